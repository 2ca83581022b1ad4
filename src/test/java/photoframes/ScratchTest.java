package photoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    @Test
    public void collage() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        store.addPhoto("Camera", "a.png", 300, 200, Color.RED);
        store.addPhoto("Camera", "b.png", 200, 300, Color.BLUE);
        store.addPhoto("Trips", "c.png", 200, 200, Color.GREEN);
        HomeActivity home = Screens.home();
        SelectPhotoActivity sel = Screens.open(home, R.id.llCollages, SelectPhotoActivity.class);
        RecyclerView rv = sel.findViewById(R.id.recyclerViewPhotos);
        Screens.tapRow(rv, 0, R.id.lnbg);
        Screens.tapRow(rv, 1, R.id.lnbg);
        System.out.println("COUNT " + ((android.widget.TextView) sel.findViewById(R.id.imageCountView)).getText() + " done vis " + sel.findViewById(R.id.imgDone).getVisibility());
        CollageDetailActivity col = Screens.open(sel, R.id.imgDone, CollageDetailActivity.class);
        android.widget.RelativeLayout cont = col.findViewById(R.id.containerLayout);
        System.out.println("CONT " + cont.getWidth() + "x" + cont.getHeight() + " children " + cont.getChildCount() + " " + (cont.getChildCount() > 0 ? cont.getChildAt(0) : null));
        RecyclerView templ = col.findViewById(R.id.templateView);
        System.out.println("TEMPLATES " + templ.getAdapter().getItemCount());
        col.findViewById(R.id.btnBgColor).performClick();
        Screens.settle();
        RecyclerView bgs = col.findViewById(R.id.recyclerViewBGs);
        System.out.println("BGS " + bgs.getAdapter().getItemCount());
        Screens.tapRow(bgs, 0, 0);
        col.findViewById(R.id.imgDone).performClick();
        SavePreviewActivity prev = Screens.next(col, SavePreviewActivity.class);
        Bitmap saved = BitmapFactory.decodeFile(SavePreviewActivity.sharedImagePath);
        System.out.println("SAVED " + saved.getWidth() + "x" + saved.getHeight() + " centre " + Integer.toHexString(saved.getPixel(saved.getWidth()/2, saved.getHeight()/2)) + " corner " + Integer.toHexString(saved.getPixel(1,1)));
        System.out.println("ROWS " + store.rows.size());
    }
}
