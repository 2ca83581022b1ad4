/*
 * Robolectric tests of WishingCardActivity, which asks for a wish in a dialog on entry and shows
 * it on each styled card of a pager. One test saves the chosen card and checks that
 * SavePreviewActivity is started with an image of the card frame's size; the other checks that
 * submitting an empty wish keeps the earlier text. The helpers open the screen, type into
 * whichever dialog is newest, and read a card's quote text.
 */
package wishcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.SavePreviewActivity;
import com.lorneto.photoframes.activities.WishingCardActivity;
import com.lorneto.photoframes.slider.smoolider.SmoothViewpager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WishingCardTest {

    /** Opens the screen as Home does; its wish dialog shows on entry. */
    private static WishingCardActivity open() {
        return Robolectric.buildActivity(WishingCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), WishingCardActivity.class)).setup().get();
    }

    private static void typeWish(String wish) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput)).setText(wish);
        dialog.findViewById(R.id.submitButton).performClick();
        // Runs whatever the submit click posted, so the cards show the new text before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cardText(ViewGroup card) {
        return ((TextView) card.findViewById(R.id.txtQuotes)).getText().toString();
    }

    @Test
    public void typedWishSavedAsCardImage() throws Exception {
        WishingCardActivity screen = open();
        typeWish("Happy birthday, Ann!");
        SmoothViewpager pager = screen.findViewById(R.id.viewpager);
        // The pager offers ten card styles.
        assertEquals(10, pager.getAdapter().getCount());
        // the second style, whose font is font3.ttf
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the pages the pager has created are children, so just those are checked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals("Happy birthday, Ann!", cardText((ViewGroup) pager.getChildAt(i)));
        }

        screen.findViewById(R.id.imgSave).performClick();
        // Polls for up to 250 rounds of 20 ms, about five seconds of real time, since saving ends
        // with the screen finishing.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SavePreviewActivity.class.getName(), next.getComponent().getClassName());

        // the chosen card, copied over the pager, is what the image shows
        FrameLayout frame = screen.findViewById(R.id.frameLayout);
        // Index 1 of the frame holds the copy of the chosen card placed over the pager.
        assertEquals("Happy birthday, Ann!", cardText((ViewGroup) frame.getChildAt(1)));
        File image = new File(SavePreviewActivity.sharedImagePath);
        assertEquals(new File(screen.getFilesDir(), "wishing_image.png"), image);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the image's size is read, not its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), size);
        // The saved image matches the frame's measured size in both directions.
        assertEquals(frame.getWidth(), size.outWidth);
        assertEquals(frame.getHeight(), size.outHeight);
    }

    @Test
    public void emptyWishKeepsTheCardText() {
        WishingCardActivity screen = open();
        typeWish("Many happy returns");
        // The edit button reopens the wish dialog; an empty submission must leave the earlier wish
        // on every card.
        screen.findViewById(R.id.imgEdit).performClick();
        typeWish("");
        SmoothViewpager pager = screen.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals("Many happy returns", cardText((ViewGroup) pager.getChildAt(i)));
        }
    }
}
