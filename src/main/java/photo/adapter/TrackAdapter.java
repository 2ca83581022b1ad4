/*
 * Lists music tracks with play state, favorite toggling and lock or download markers, and passes
 * user actions to a TrackActionListener. allItems keeps every track added through addItem,
 * deduplicated by title through seenIds, and filter rebuilds visibleItems from it by category or
 * favorite flag. The playing track is recorded as both a visible index and a title, and filter
 * recovers the index from the title after the visible list changes. A premium track counts as
 * locked while PreferenceStore reports no premium access.
 */
package photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.birthday.dao.BirthdayDao;

import model.BirthdayMusic;

import app.ui.PreferenceStore;

import birthday.util.DrawableIds;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TrackAdapter extends RecyclerView.Adapter {
    /**
     * Index into visibleItems of the playing track, or -1 when nothing is playing or that track is
     * filtered out.
     */
    private int playingIndex;
    private final boolean showMark;
    /**
     * Title of the last track started; unlike playingIndex it survives filtering, and it starts
     * empty so no row matches.
     */
    private String playingTitle;
    private final List visibleItems;
    private final BirthdayDao store;
    private final TrackActionListener listener;
    private final List allItems;
    private final PreferenceStore helper;
    private boolean expanded;
    int iconCycle;
    private final Context context;
    /**
     * Holds titles rather than ids; addItem uses it to reject a second track with the same title.
     */
    HashSet seenIds;

    public TrackAdapter(Context context, BirthdayDao store, boolean showMark, TrackActionListener listener) {
        this.playingIndex = -1;
        this.playingTitle = "";
        this.expanded = false;
        this.seenIds = new HashSet();
        this.iconCycle = -1;
        this.helper = new PreferenceStore(context);
        this.allItems = new ArrayList();
        this.visibleItems = new ArrayList();
        this.store = store;
        this.listener = listener;

        // allItems was created just above and is empty, so this copy and the loop below add
        // nothing; both lists and the title set start empty.
        this.visibleItems.addAll(this.allItems);

        Iterator it = this.allItems.iterator();

        while (it.hasNext()) {
            this.seenIds.add(((BirthdayMusic) it.next()).getTitle());
        }

        this.context = context;
        this.showMark = showMark;
    }

    // Cycles through the music icons for successive rows
    private int nextIcon() {

        // Slots run 0, 1, 2, 3, 4 and then back to 0: slot 1 gives the second icon, 3 the third, 4
        // the fourth, and 0 and 2 the default. The counter advances on every bind, so a row's icon
        // follows bind order and can change when the row is bound again.
        this.iconCycle++;

        if (this.iconCycle > 4) {
            this.iconCycle = 0;
        }

        int iconLevel = this.iconCycle;

        if (iconLevel != 1) {
            if (iconLevel != 3) {
                return iconLevel != 4 ? DrawableIds.icMusicDefault : DrawableIds.icMusicFourth;
            } else {
                return DrawableIds.icMusicThird;
            }
        } else {
            return DrawableIds.icMusicSecond;
        }
    }

    /**
     * isDownloaded is the value computed at bind time. A locked premium track goes to
     * onLockedItemClick even if it is playing. A tap on the playing row does nothing. A downloaded
     * track starts playing, and any other track gets a toast asking for a download.
     */
    private void onItemClick(int position, boolean isDownloaded, View ignored) {

        if (((BirthdayMusic) this.visibleItems.get(position)).isPremium() && !this.helper.isPremium()) {
            this.listener.onLockedItemClick((BirthdayMusic) this.visibleItems.get(position));
        } else if (position == this.playingIndex) {
            return;
        } else{
            if (isDownloaded) {

                this.listener.onPlay((BirthdayMusic) this.visibleItems.get(position), position);
                // The old row is notified before playingIndex changes and the new row after, so
                // each call targets the right position.
                notifyItemChanged(this.playingIndex);
                this.playingIndex = position;
                this.playingTitle = ((BirthdayMusic) this.visibleItems.get(position)).getTitle();
                notifyItemChanged(this.playingIndex);
                return;
            }

            Toast.makeText(this.context, "Please download it before you begin playing.", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Flips the flag in memory, saves it through store.updateMusic and rebinds only this row;
     * under a favorite filter the row stays listed until filter runs again.
     */
    private void onFavoriteClick(int position, View ignored) {
        ((BirthdayMusic) this.visibleItems.get(position)).setFavorite(!((BirthdayMusic) this.visibleItems.get(position)).isFavorite());
        this.store.updateMusic((BirthdayMusic) this.visibleItems.get(position));
        notifyItemChanged(position);
    }

    private void onMoreClick(View ignored) {
        this.listener.onMore();
    }

    private void onDetailsClick(int position, View ignored) {
        this.listener.onDetails((BirthdayMusic) this.visibleItems.get(position), position);
    }

    /**
     * Keeps tracks whose lowercased category contains the query and, when the query equals
     * favorite in any case, every favorited track. Example: Fav keeps categories containing fav,
     * but only the full word favorite also adds favorited tracks from other categories. A null
     * query throws.
     */
    public void filter(String query) {
        String lowerQuery = query.toLowerCase();
        this.visibleItems.clear();
        if (lowerQuery.isEmpty()) {
            this.visibleItems.addAll(this.allItems);
        } else {
            Iterator iterator = this.allItems.iterator();
            while (iterator.hasNext()) {
                BirthdayMusic track = (BirthdayMusic) iterator.next();

                if (track.getCategory().toLowerCase().contains(lowerQuery) || (lowerQuery.equalsIgnoreCase("favorite") && track.isFavorite())) {
                    this.visibleItems.add(track);
                }
            }
        }
        // Positions shift after filtering, so playingIndex is rebuilt from playingTitle; it stays
        // -1 when the playing track was filtered out.
        this.playingIndex = -1;
        for (int i = 0; i < this.visibleItems.size(); i++) {
            if (this.playingTitle.equals(((BirthdayMusic) this.visibleItems.get(i)).getTitle())) {
                this.playingIndex = i;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The track is appended to both lists even while a filter is active, and the insert is
     * reported at the last visible index.
     */
    public void addItem(BirthdayMusic item) {
        if (!this.seenIds.contains(item.getTitle())) {
            this.seenIds.add(item.getTitle());
            this.allItems.add(item);
            this.visibleItems.add(item);
            notifyItemInserted(this.visibleItems.size() - 1);
        }
    }

    public void bindTrack(TrackViewHolder holder, int position) {

        // A track counts as downloaded when it has a raw resource id, or a non-null file path that
        // exists on disk.
        boolean isDownloaded = ((BirthdayMusic) this.visibleItems.get(position)).getRawResId() != -1 || (((BirthdayMusic) this.visibleItems.get(position)).getFilePath() != null && new File(((BirthdayMusic) this.visibleItems.get(position)).getFilePath()).exists());

        holder.titleView.setText(((BirthdayMusic) this.visibleItems.get(position)).getTitle());
        holder.thumbnail.setImageResource(nextIcon());
        holder.itemRoot.setOnClickListener(v -> onItemClick(position, isDownloaded, v));

        // With UTC the local time zone cannot shift the millisecond duration: 95000 gives 01:35.
        // Hours are dropped, so 3725000 gives 02:05.
        DateFormat formatter = new SimpleDateFormat("mm:ss", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDuration = formatter.format(new Date(((BirthdayMusic) this.visibleItems.get(position)).getDuration()));

        holder.durationView.setText("" + formattedDuration);
        // Matching on title rather than playingIndex keeps the highlight on the right row after
        // filtering moves positions.
        if (this.playingTitle.equals(((BirthdayMusic) this.visibleItems.get(position)).getTitle())) {
            if (this.showMark) {
                holder.playButton.setVisibility(View.VISIBLE);
            }
            holder.itemRoot.setBackground(this.context.getResources().getDrawable(DrawableIds.bgMusicSelected));
        } else {
            holder.playButton.setVisibility(View.INVISIBLE);
            holder.itemRoot.setBackground(this.context.getResources().getDrawable(DrawableIds.bgMusicNormal));
        }

        holder.playButton.setOnClickListener(this::onMoreClick);

        // A locked premium track shows downloadIcon, a free track not on disk shows lockIcon, and
        // a downloaded one shows the favorite toggle, filled or outlined.
        if (((BirthdayMusic) this.visibleItems.get(position)).isPremium() && !this.helper.isPremium()) {

            holder.downloadIcon.setVisibility(View.VISIBLE);
            holder.favoriteIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        } else if (!isDownloaded) {

            holder.downloadIcon.setVisibility(View.GONE);
            holder.favoriteIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            holder.downloadIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
            if (((BirthdayMusic) this.visibleItems.get(position)).isFavorite()) {
                holder.favoriteIcon.setImageResource(DrawableIds.icFavoriteFilled);
            } else {
                holder.favoriteIcon.setImageResource(DrawableIds.icFavoriteOutline);
            }
        }

        // These listeners are set on every bind whether or not the icon is visible; tapping
        // lockIcon reaches the listener's onDetails.
        holder.lockIcon.setOnClickListener(v -> onDetailsClick(position, v));
        holder.favoriteIcon.setOnClickListener(v -> onFavoriteClick(position, v));
    }

    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemMusic, parent, false);
        return new TrackViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTrack((TrackViewHolder) holder, position);
    }

    public int getItemCount() {
        return this.visibleItems.size();
    }

    /**
     * Each position passed to these callbacks is an index in visibleItems.
     */
    public interface TrackActionListener {
        void onDetails(BirthdayMusic item, int position);
        void onLockedItemClick(BirthdayMusic item);
        void onPlay(BirthdayMusic item, int position);
        void onMore();
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {
        public Button playButton;
        public ImageView lockIcon;
        public View itemRoot;
        public TextView titleView;
        public ImageView downloadIcon;
        public ImageView thumbnail;
        public ImageView favoriteIcon;
        public TextView durationView;

        /**
         * lockIcon is bound to the imgDownload view and downloadIcon to imgLock, so bindTrack
         * shows the imgDownload view for tracks not on disk and the imgLock view for locked
         * premium tracks.
         */
        public TrackViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(IdRes.imgMusicIcon);
            this.titleView = itemView.findViewById(IdRes.txtMusicTitle);
            this.durationView = itemView.findViewById(IdRes.txtMusicDuration);
            this.itemRoot = itemView.findViewById(IdRes.cardItem);
            this.playButton = itemView.findViewById(IdRes.btnMusicAction);
            this.lockIcon = itemView.findViewById(IdRes.imgDownload);
            this.downloadIcon = itemView.findViewById(IdRes.imgLock);
            this.favoriteIcon = itemView.findViewById(IdRes.imgFavorite);
        }
    }
}
