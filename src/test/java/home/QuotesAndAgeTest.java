/*
 * Covers the quotes list, its slider, the age calculator driven through its date picker, and the
 * in-app privacy page. The quote tests compare the shown text with the birthday_wishes entry at
 * the tapped position, so list order and slider order must both follow that array. When the
 * add-reminder screen opens quotes for a result, the picked quote comes back and fills the message
 * field. The age tests set the picker's date and read the years, months and days the screen
 * writes; one pins Calendar.getInstance with a static mock to fix today.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The quotes list and slider, the age calculator and the privacy policy page. */
@RunWith(RobolectricTestRunner.class)
public class QuotesAndAgeTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedQuoteOpensInTheSlider() throws Exception {
        Hub.grantStorage();
        Activity quotes = Hub.open(Hub.tap(Hub.home(false, false), R.id.llQuotes));
        String[] wishes = quotes.getResources().getStringArray(R.array.birthday_wishes);
        Activity slider = Hub.open(Hub.tap(quotes, Hub.row(quotes.findViewById(R.id.rvQuotes), 4)));
        ViewPager pager = slider.findViewById(R.id.viewpager);
        // The slider opens at the index of the tapped row, 4 here.
        assertEquals(4, pager.getCurrentItem());
        View shown = null; // the page in view
        // A pager keeps neighbouring pages as children too, so the page in view is the child whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
        }
        // If no page lines up, shown stays null and this lookup throws rather than passing.
        assertEquals(wishes[4], ((TextView) shown.findViewById(R.id.txtQuotes)).getText().toString());
    }

    @Test
    public void pickedQuoteGoesBackToTheReminder() throws Exception {
        Hub.grantStorage();
        Activity reminders = Hub.open(Hub.tap(Hub.home(false, false), R.id.imgReminder));
        Activity addReminder = Hub.open(Hub.tap(reminders, R.id.imgAddReminder));
        addReminder.findViewById(R.id.imgMsg).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(addReminder).getNextStartedActivityForResult();
        Activity quotes = Hub.open(pick.intent);
        Hub.row(quotes.findViewById(R.id.rvQuotes), 3).performClick();
        assertTrue(quotes.isFinishing());
        // The quote screen's result is passed back by hand, because separately built activities do
        // not deliver results to each other here.
        shadowOf(addReminder).receiveResult(pick.intent, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        assertEquals(quotes.getResources().getStringArray(R.array.birthday_wishes)[3], text(addReminder, R.id.edtWishingMsg));
    }

    @Test
    public void ageOfThePickedBirthDateAndNoneFromTheFuture() throws Exception {
        Hub.grantStorage();
        Activity calculator = Hub.open(Hub.tap(Hub.home(false, false), R.id.llAgeCal));
        DatePicker picker = calculator.findViewById(R.id.datePicker);
        Calendar today = Calendar.getInstance();
        // The same month and day thirty years back gives an exact age with zero months and days.
        picker.updateDate(today.get(Calendar.YEAR) - 30, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals("30 years, 0 months, 0 days", text(calculator, R.id.txtAge));
        // A birth date after today is not taken: the picker stops at today.
        picker.updateDate(today.get(Calendar.YEAR) + 1, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The year read back is this year, so the picker's latest allowed date is today.
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals("0 years, 0 months, 0 days", text(calculator, R.id.txtAge));
    }

    @Test
    public void aBirthDayLaterThanTheBorrowedMonthHasCountsFromItsLastDay() throws Exception {
        Hub.grantStorage();
        Activity calculator = Hub.open(Hub.tap(Hub.home(false, false), R.id.llAgeCal));
        try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            // Every Calendar.getInstance call inside the block returns 1 March 2027, which the
            // calculator takes as today; the text is computed before the mock closes.
            clock.when(Calendar::getInstance).thenAnswer(call -> new GregorianCalendar(2027, Calendar.MARCH, 1));
            ((DatePicker) calculator.findViewById(R.id.datePicker)).updateDate(2026, Calendar.JANUARY, 31);
        }
        // From 31 January 2026 to 1 March 2027: one year reaches 31 January 2027, and one month
        // reaches February, whose 28 days cannot hold the 31st, so counting goes on from 28
        // February, one day before 1 March.
        assertEquals("1 years, 1 months, 1 days", text(calculator, R.id.txtAge));
    }

    @Test
    public void privacyPolicyPageLoadsInTheApp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class);
        // Resolving the intent first confirms the activity is declared, so an intent from the app
        // can reach it.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null);
        Activity policy = Hub.open(intent);
        WebView page = policy.findViewById(R.id.privacypolicyWebView);
        assertEquals("https://policy.example/privacy.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
