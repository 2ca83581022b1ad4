package listeners;

/**
 * Callback that receives the position of the row the user picked (a language, a colour, a
 * background or an album).
 */
public interface LanguageChangeListener {
    /**
     * One callback serves several pickers, so position only means something against the list the
     * caller showed.
     */
    void onItemSelected(int position);
}
