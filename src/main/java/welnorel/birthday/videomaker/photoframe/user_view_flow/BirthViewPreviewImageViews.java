/*
 * ImageView that sizes itself to the largest box of a width-to-height ratio that fits the space
 * its parent offers. The ratio comes from two integer layout attributes, defaulting to the
 * application's screen size. It is kept in static fields, so the most recently constructed
 * instance sets the ratio used by every instance.
 */
package welnorel.birthday.videomaker.photoframe.user_view_flow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import util.RatioStyleable;

@SuppressLint("AppCompatCustomView")
public class BirthViewPreviewImageViews extends ImageView {

    public static int ratioWidth=640;
    public static int ratioHeight=360;

    public BirthViewPreviewImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, RatioStyleable.ratioAttrs);
        // Index 0 is read as the ratio width and index 1 as the height, in the order of
        // RatioStyleable.ratioAttrs.
        ratioWidth = typedArray.getInt(0, BirthMyApplication.screenWidth);
        ratioHeight = typedArray.getInt(1, BirthMyApplication.screenHeight);
        Log.e("RatioWidth", "RatioWidth:" + ratioWidth+" RatioHeight:" +ratioHeight);
        // Recycling hands the TypedArray back once both values are read.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int specSize1 = MeasureSpec.getSize(widthMeasureSpec);
        int specSize2 = MeasureSpec.getSize(heightMeasureSpec);
        int finalWidth;
        int finalHeight;

        // Despite its name this is the height for the full available width; with 640x360 and
        // 1080x1920 offered it is 607, which fits, giving 1080x607, while 1080x500 offered makes
        // it too tall, giving height 500 and width 888.
        int calculateWidth = (int) ((float) (ratioHeight * specSize1) / ratioWidth);
        if (calculateWidth > specSize2) {
            finalHeight = specSize2;
            finalWidth = (int) ((float) (ratioWidth * specSize2) / ratioHeight);
        } else {
            finalWidth = specSize1;
            finalHeight = calculateWidth;
        }
        // EXACTLY specs force this size regardless of the drawable's own dimensions.
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }
}
