package app.listener;

/**
 * Callback that receives the position of the item the user picked.
 */
public interface ItemSelectListener {
    /**
     * Receives only the position; look the item up in the same list.
     */
    void onItemSelected(int position);
}
