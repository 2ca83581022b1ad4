/*
 * Displays the photos held in the application-wide queue from BirthMyApplication, loading each
 * image path with Glide, and lets the user delete, reorder or edit them. The adapter keeps no list
 * of its own: getItemCount and getItem read app.getQueue() on every call. Deletes and moves also
 * update app.history so it stays in step with the queue. Edit opens PhotoEditorActivity with the
 * tapped index, and a delete notifies the optional ClickListener after the shared lists have
 * already changed.
 */
package photo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;

import app.imagefilter.ImageData;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.PhotoEditorActivity;

import res.IdRes;
import res.LayoutRes;

public class PhotoListAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final RequestManager requestManager;
    private final BirthMyApplication app = BirthMyApplication.getInstance();
    /**
     * May be null; onItemRemoved checks it before calling.
     */
    private ClickListener clickListener;
    private final Context context;

    public PhotoListAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        requestManager = Glide.with(ctx);
        context = ctx;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        private final ImageView photoView;
        private final ImageView deleteButton;
        private final ImageView editButton;

        public PhotoViewHolder(View root) {
            super(root);
            rootView = root;
            photoView = root.findViewById(IdRes.photoImage);
            deleteButton = root.findViewById(IdRes.photoDelete);
            editButton = root.findViewById(IdRes.photoEdit);
        }
    }

    /**
     * Clamps processLimit, removes the photo from the queue and its path from history, reports the
     * removal, then redraws. Example: with processLimit 4, removing position 2 gives min(4, max(0,
     * 1)) = 1; removing position 0 gives min(4, 0) = 0.
     */
    private void onItemRemoved(int position, ImageData item, View v) {
        // Keep the current index inside the shortened list
        app.processLimit = Math.min(app.processLimit, Math.max(0, position-1));
        BirthMyApplication.sIsAdShowing = true;

        app.removeItem(position);
        app.history.remove(item.imagePath);

        if (clickListener != null) {
            clickListener.onItemClick(v, item);
        }

        // A full refresh rather than notifyItemRemoved also rebinds the remaining rows, so their
        // delete buttons are re-evaluated against the new count.
        notifyDataSetChanged();
    }

    /**
     * An index at or past the end of the queue returns a new, empty ImageData instead of throwing.
     */
    public ImageData getItem(int position) {
        ArrayList slides = app.getQueue();
        if (slides.size() <= position) {
            return new ImageData();
        } else {
            return (ImageData) slides.get(position);
        }
    }

    public void bindPhoto(final PhotoViewHolder holder, int position) {
        // Reset on every bind because a recycled view may have been hidden when it was created.
        holder.rootView.setVisibility(View.VISIBLE);
        ImageData item = getItem(position);

        requestManager.load(item.imagePath).into(holder.photoView);

        // Hides delete when two or fewer photos remain, so this screen cannot shrink the queue
        // below two; three photos show the button, two hide it.
        if (getItemCount() <= 2) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        holder.deleteButton.setOnClickListener(v -> {
            // Reads the holder's current position at click time, so moves and removals since
            // binding do not send an outdated index; NO_POSITION means the holder is no longer
            // tied to an item.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            onItemRemoved(pos, getItem(pos), v);
        });

        holder.editButton.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            openEditor(pos, v);
        });
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = inflater.inflate(LayoutRes.photoItem, viewGroup, false);

        PhotoViewHolder holder = new PhotoViewHolder(view);

        if (getItemViewType(i) == 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        return holder;
    }

    /**
     * Swaps the two slots rather than removing and reinserting, so a direct move from 0 to 2
     * exchanges the first and third photos and leaves the second in place; synchronized serializes
     * calls on this adapter instance.
     */
    public synchronized void movePhoto(int fromPos, int toPos) {
        ArrayList slides = app.getQueue();
        Collections.swap(slides, fromPos, toPos);
        // The paths list keeps the queue's order (the editor reads a photo's path by its index)
        Collections.swap(app.history, fromPos, toPos);
        notifyItemMoved(fromPos, toPos);
    }

    // Logs the call through SafeDK, then starts the activity if there is an intent
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Read live from the shared queue, so changes made elsewhere are counted at once, but the
        // rows only redraw after a notify call.
        return app.getQueue().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindPhoto((PhotoViewHolder) viewHolder, i);
    }

    private void openEditor(int position, View v) {
        // Passes the queue index as the "pos" extra; no FLAG_ACTIVITY_NEW_TASK is added, so the
        // context must be able to start an activity on its own, such as an Activity.
        safedkStartActivity(context, new Intent(context, PhotoEditorActivity.class).putExtra("pos", position));
    }
}
