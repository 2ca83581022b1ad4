package converter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.room.TypeConverter;

import java.io.ByteArrayOutputStream;

/**
 * Stores a Bitmap as PNG bytes in a BLOB column; null stays null both ways.
 */
public class BitmapConverter {

    @TypeConverter
    public byte[] toByteArray(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so a round trip keeps every pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @TypeConverter
    public Bitmap toBitmap(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // BitmapFactory returns null for bytes it cannot decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
