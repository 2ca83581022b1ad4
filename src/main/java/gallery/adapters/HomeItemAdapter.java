/*
 * Feeds a list of preview cells whose content is chosen by an integer type. Types 0 to 4 fill
 * resourceIds with drawable ids, and types 5 and 6 fill urlItems with asset URLs loaded through
 * Glide. Each list ends with a marker entry, -1 for drawables and null for URLs, which bindItem
 * renders as the get-more tile instead of a thumbnail. Only one list is filled, and both
 * getItemCount and bindItem branch on whether resourceIds is non-empty. Every cell, thumbnail or
 * tile alike, reports a tap through onGetMoreClicked without its position.
 */
package gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.ArrayList;

public class HomeItemAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final GetMoreListener listener;
    /**
     * Both lists start empty rather than null, so size() can be called on whichever list the
     * chosen type leaves unused.
     */
    private ArrayList resourceIds = new ArrayList<>();
    private ArrayList urlItems = new ArrayList<>();


    public HomeItemAdapter(Context context, int type, GetMoreListener listener) {
        this.context = context;
        this.listener = listener;

        // Type values outside 0 to 6 leave both lists empty, so getItemCount returns 0 and nothing
        // is shown. Example: type 3 gives six frame previews plus the marker, seven cells in all.
        if (type == 0)
            resourceIds = loadCakeThumbs();
        else if (type == 1)
            resourceIds = loadCakePreviews();
        else if (type == 2)
            resourceIds = loadCollageItems();
        else if (type == 3)
            resourceIds = loadFramePreviews();
        else if (type == 4)
            resourceIds = loadWishingCards();
        else if (type == 5)
            urlItems = loadStickerUrls();
        else if (type == 6)
            urlItems = loadGifUrls();


    }


    private ArrayList loadFramePreviews() {

        ArrayList arrayList = new ArrayList<>();

        arrayList.add(R.drawable.ic_0_20_frame_preview);
        arrayList.add(R.drawable.ic_0_21_frame_preview);
        arrayList.add(R.drawable.ic_0_22_frame_preview);
        arrayList.add(R.drawable.ic_0_24_frame_preview);
        arrayList.add(R.drawable.ic_0_25_frame_preview);
        arrayList.add(R.drawable.ic_0_29_frame_preview);
        // bindItem checks for exactly -1, so this marker must stay last to show the get-more tile
        // at the end of the row.
        arrayList.add(-1);

        return arrayList;
    }

    private ArrayList loadCollageItems() {

        ArrayList arrayList = new ArrayList<>();

        arrayList.add(R.drawable.ic_home_n_collage1);
        arrayList.add(R.drawable.ic_home_n_collage2);
        arrayList.add(R.drawable.ic_home_n_collage3);
        arrayList.add(R.drawable.ic_home_n_collage4);
        arrayList.add(R.drawable.ic_home_n_collage5);
        arrayList.add(R.drawable.ic_home_n_collage6);
        arrayList.add(R.drawable.ic_home_n_collage7);
        arrayList.add(R.drawable.ic_home_n_collage8);
        arrayList.add(R.drawable.ic_home_n_collage9);
        arrayList.add(-1);

        return arrayList;
    }

    private ArrayList loadGifUrls() {

        ArrayList arrayList = new ArrayList<>();

        arrayList.add("file:///android_asset/bd_gifs/5.gif");
        arrayList.add("file:///android_asset/bd_gifs/8 (5).gif");
        arrayList.add("file:///android_asset/bd_gifs/8 (6).gif");
        arrayList.add("file:///android_asset/bd_gifs/8 (7).gif");
        // null marks the get-more tile in URL lists, the counterpart of -1 in the drawable lists.
        arrayList.add(null);

        return arrayList;
    }

    private ArrayList loadCakeThumbs() {

        ArrayList arrayList = new ArrayList<>();

        arrayList.add(R.drawable.ic_cake_thumb1_home);
        arrayList.add(R.drawable.ic_cake_thumb2_home);
        arrayList.add(R.drawable.ic_cake_thumb3_home);
        arrayList.add(-1);

        return arrayList;
    }

    private ArrayList loadCakePreviews() {

        ArrayList arrayList = new ArrayList<>();

        arrayList.add(R.drawable.ic_cake_prv_1);
        arrayList.add(R.drawable.ic_cake_prv_8);
        arrayList.add(R.drawable.ic_cake_prv_9);
        arrayList.add(R.drawable.ic_cake_prv_10);
        arrayList.add(R.drawable.ic_cake_prv_11);
        arrayList.add(R.drawable.ic_cake_prv_13);
        arrayList.add(-1);

        return arrayList;
    }

    private ArrayList loadStickerUrls() {

        ArrayList arrayList = new ArrayList<>();

        arrayList.add("file:///android_asset/home_stickers/1 (1).webp");
        arrayList.add("file:///android_asset/home_stickers/1 (2).webp");
        arrayList.add("file:///android_asset/home_stickers/1 (3).webp");
        arrayList.add("file:///android_asset/home_stickers/1 (13).webp");
        arrayList.add(null);

        return arrayList;
    }


    private ArrayList loadWishingCards() {

        ArrayList arrayList = new ArrayList<>();

        arrayList.add(R.drawable.ic_wishing_card_1);
        arrayList.add(R.drawable.ic_wishing_card_2);
        arrayList.add(R.drawable.ic_wishing_card_3);
        arrayList.add(R.drawable.ic_wishing_card_4);
        arrayList.add(R.drawable.ic_wishing_card_5);
        arrayList.add(R.drawable.ic_wishing_card_6);
        arrayList.add(R.drawable.ic_wishing_card_7);
        arrayList.add(R.drawable.ic_wishing_card_8);
        arrayList.add(R.drawable.ic_wishing_card_9);
        arrayList.add(R.drawable.ic_wishing_card_10);
        arrayList.add(-1);

        return arrayList;
    }


    @Override
    public int getItemCount() {

        // The count comes from whichever list is non-empty; when resourceIds is empty the URL list
        // decides, even if it is empty too. Example: type 5 gives four stickers plus the null
        // marker, five cells.
        if (resourceIds.size() > 0) {
            return resourceIds.size() ;
        } else
            return urlItems.size() ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeItemViewHolder vHolder = (HomeItemViewHolder) holder;
        bindItem(vHolder, position);
    }

    @Override
    public HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_adpter, parent, false);
        HomeItemViewHolder vHolder = new HomeItemViewHolder(itemView);
        return vHolder ;
    }



    public void bindItem(HomeItemViewHolder vHolder, int position) {


        // This branches exactly like getItemCount, so a position always indexes the list that was
        // counted. Each branch sets both visibilities because a recycled holder may arrive showing
        // the other state.
        if (resourceIds.size() > 0) {
            // The cast unboxes the Integer that autoboxing stored, so the comparison with -1 is
            // numeric.
            if ((Integer) resourceIds.get(position) != -1) {
                vHolder.thumbnail.setImageResource((Integer) resourceIds.get(position));
                vHolder.getMoreView.setVisibility(View.GONE);
                vHolder.thumbnail.setVisibility(View.VISIBLE);
            } else {
                vHolder.getMoreView.setVisibility(View.VISIBLE);
                vHolder.thumbnail.setVisibility(View.GONE);
            }
        } else {

            if (urlItems.get(position) != null) {
                // Glide replaces whatever image the recycled holder showed; setImageResource does
                // the same in the drawable branch.
                Glide.with(context).load((String) urlItems.get(position)).into(vHolder.thumbnail);
                vHolder.getMoreView.setVisibility(View.GONE);
                vHolder.thumbnail.setVisibility(View.VISIBLE);
            } else {
                vHolder.getMoreView.setVisibility(View.VISIBLE);
                vHolder.thumbnail.setVisibility(View.GONE);
            }
        }


        // The same handler is set on every cell, so tapping a thumbnail and tapping the get-more
        // tile both call onGetMoreClicked.
        vHolder.cardView.setOnClickListener(this::onMoreClicked);


    }

    private void onMoreClicked(View v) {
        listener.onGetMoreClicked();
    }


    public interface GetMoreListener {
        void onGetMoreClicked();
    }

    /**
     * Holds the views of one cell; cardView is the click target and getMoreView is the tile shown
     * for the marker entry.
     */
    public static class HomeItemViewHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView lottieView;
        public View cardView;
        public View getMoreView;
        public ImageView thumbnail;


        public HomeItemViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imgThumb);
            getMoreView = view.findViewById(R.id.llGetMore);
            cardView = view.findViewById(R.id.cardView);
            lottieView = view.findViewById(R.id.llLoties);

        }
    }


}
