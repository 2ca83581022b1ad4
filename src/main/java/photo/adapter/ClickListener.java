/*
 * Callback that receives a clicked view together with the item it shows.
 */
package photo.adapter;

import android.view.View;

public interface ClickListener {

    void onItemClick(View view, Object item);

}
