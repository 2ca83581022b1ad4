/*
 * Shows a list of image Uris as thumbnails and opens ImageShareActivity for the tapped one. Only
 * the reference to the caller's list is kept, and each bind reads it by position. A tap sends the
 * Uri's path string, not its index, as the "pos" extra to the share screen, using the SafeDK
 * logging wrapper to start the activity.
 */
package photo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import welnorel.birthday.videomaker.photoframe.activities.ImageShareActivity;

import res.IdRes;
import res.LayoutRes;

public class ShareImageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList<Uri> uris;

    public ShareImageAdapter(Context context, ArrayList imageUriList) {
        uris = imageUriList;
        this.context = context;
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(IdRes.shareImage);
        }
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(LayoutRes.shareImageItem, viewGroup, false);

        return new ImageViewHolder(view);
    }

    public void bindImage(final ImageViewHolder holder, int position) {
        // Glide starts an asynchronous load from the path string, while the next line decodes the
        // Uri right away on the main thread; when Glide finishes, it sets its own result on the
        // same view.
        Glide.with(context).load(uris.get(position).getPath()).into(holder.thumbnail);
        holder.thumbnail.setImageURI(uris.get(position));

        // Captures the bind-time position, which indexes uris when the thumbnail is tapped.
        holder.thumbnail.setOnClickListener(v -> openImage(position, v));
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
        return uris.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates ImageViewHolder instances, so this cast matches every
        // holder bound here.
        bindImage((ImageViewHolder) viewHolder, i);
    }

    private void openImage(int position, View v) {
        Intent intent = new Intent(context, ImageShareActivity.class);
        // Sends only the path part of the Uri as a String under "pos", so the receiving screen
        // gets neither the full Uri nor the list index.
        intent.putExtra("pos", uris.get(position).getPath());
        safedkStartActivity(context, intent);
    }

}
