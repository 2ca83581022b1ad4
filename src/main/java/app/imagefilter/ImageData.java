/*
 * Holds one image path together with a folder name, an image count that starts at 0 and a checked
 * flag that starts as true.
 */
package app.imagefilter;

import android.text.TextUtils;

public class ImageData {

    public int imageCount = 0;
    public String folderName;
    public boolean checked = true;
    public String imagePath;

    @Override
    public String toString() {
        // With no path set, it falls back to Object's identity string instead of listing the
        // fields.
        if (TextUtils.isEmpty(imagePath)) {
            return super.toString();
        }
        return "ImageData { imagePath=" + imagePath + ",folderName=" + folderName +
                ",imageCount=" + imageCount + " }";
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
