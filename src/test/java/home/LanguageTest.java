/*
 * Drives the language screen reached from home and checks the choice end to end: the tapped row is
 * stored as the app's language, the language screen finishes, and home comes back with that locale
 * in its configuration and texts. Reopening the list afterwards must mark only the chosen row.
 * Picking a language changes the process default locale, so the after-method resets both the
 * platform default and the wrapper's default to US English.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.LocaleList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

/** The language picked in the list is stored, and the app comes back to home in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Without this reset, the locale chosen in one test would carry into the next test's text
     * checks.
     */
    @After
    public void english() {
        LocaleList.setDefault(new LocaleList(Locale.US));
        LocaleContextWrapper.defaultLocale = Locale.US;
    }

    @Test
    public void pickedLanguageIsStoredAndHomeComesBackInIt() throws Exception {
        Hub.grantStorage();
        Activity languages = Hub.open(Hub.tap(Hub.home(false, false), R.id.navLang));
        // Row 13 of the list is French, which the name check confirms before the row is tapped.
        View french = Hub.row(languages.findViewById(R.id.rvLang), 13);
        assertEquals("Français", ((TextView) french.findViewById(R.id.languageName)).getText().toString());

        Activity home = Hub.open(Hub.tap(languages, french));
        // The language screen closes itself once a row is picked, and home is opened from the
        // intent the tap started.
        assertTrue(languages.isFinishing());
        assertEquals("fr", new PreferenceStore(home).getLanguage());
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The list marks the language in use.
        RecyclerView again = Hub.open(Hub.tap(home, R.id.navLang)).findViewById(R.id.rvLang);
        assertEquals(View.VISIBLE, Hub.row(again, 13).findViewById(R.id.languageCheck).getVisibility());
        // Row 9 is any other language; its check mark must stay hidden while French is in use.
        assertEquals(View.GONE, Hub.row(again, 9).findViewById(R.id.languageCheck).getVisibility());
    }

    @Test
    public void homeShowsItsTextsInThePickedLanguage() throws Exception {
        Hub.grantStorage();
        Activity languages = Hub.open(Hub.tap(Hub.home(false, false), R.id.navLang));
        Activity home = Hub.open(Hub.tap(languages, Hub.row(languages.findViewById(R.id.rvLang), 13)));
        assertEquals("Langue", ((TextView) home.findViewById(R.id.navLang)).getText().toString());
        // Then Bahasa Indonesia, whose code must select the values-in texts.
        languages = Hub.open(Hub.tap(home, R.id.navLang));
        home = Hub.open(Hub.tap(languages, Hub.row(languages.findViewById(R.id.rvLang), 16)));
        assertEquals("Bahasa", ((TextView) home.findViewById(R.id.navLang)).getText().toString());
    }
}
