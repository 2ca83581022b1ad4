/*
 * Lists saved video files, each row showing a Glide thumbnail, duration, title, date and readable
 * size, with a share button that opens VideosShareActivity for that file. The FileRecord fields
 * are used as follows: title holds the file path used for the thumbnail, the size lookup and the
 * share extra; uri is shown as the row title; startTime is formatted as the duration and endTime
 * as the date.
 */
package photo.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.imagefilter.FileRecord;

import welnorel.birthday.videomaker.photoframe.activities.VideosShareActivity;

import app.ui.PreferenceStore;

import birthday.util.BirthdayFileUtils;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

public class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    private final ArrayList videos;
    private final PreferenceStore prefs;

    public VideoListAdapter(Context context, ArrayList videos) {
        this.prefs = new PreferenceStore(context);
        this.videos = videos;
        this.context = context;
    }

    /**
     * Returns a formatted string representing the file size, using available units (Bytes, KB, MB, GB, TB).
     */
    public static String formatFileSize(long size) {
        // Each unit is the previous one divided by 1024, and the first unit whose value exceeds 1
        // is used, with one decimal place. Example: 1536 gives k = 1.5, so "1.5 KB"; exactly 1024
        // gives k = 1.0, which is not greater than 1, so the result is "1024.0 Bytes".
        double fileSize = (double) size;
        double k = size / 1024.0;
        double m = k / 1024.0;
        double g = m / 1024.0;
        double t = g / 1024.0;

        // DecimalFormat follows the default locale, so the decimal separator may be a comma.
        DecimalFormat fileSizeFormat = new DecimalFormat("0.0");

        if (t > 1) {
            return fileSizeFormat.format(t).concat(" TB");
        } else if (g > 1) {
            return fileSizeFormat.format(g).concat(" GB");
        } else if (m > 1) {
            return fileSizeFormat.format(m).concat(" MB");
        } else if (k > 1) {
            return fileSizeFormat.format(k).concat(" KB");
        } else {
            return fileSizeFormat.format(fileSize).concat(" Bytes");
        }
    }

    private void shareVideo(int position, View view) {
        Log.e("filepath", ((FileRecord) videos.get(position)).title);
        Intent intent = new Intent(this.context, VideosShareActivity.class);
        intent.putExtra("isSvd", false);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, and
        // CLEAR_TOP removes activities above an existing VideosShareActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The share screen receives the file path through EXTRA_TEXT, with isSvd set to false.
        intent.putExtra(Intent.EXTRA_TEXT, ((FileRecord) videos.get(position)).title);
        safeStartActivity(this.context, intent);
    }

    public void bindVideo(VideoViewHolder holder, int position) {
        holder.durationText.setText(BirthdayFileUtils.formatDuration(((FileRecord) videos.get(position)).startTime));
        Glide.with(this.context).load(((FileRecord) videos.get(position)).title).into(holder.thumbnail);
        holder.titleText.setText(((FileRecord) videos.get(position)).uri);
        // endTime is treated as epoch milliseconds and formatted in the locale's default date
        // style.
        holder.dateText.setText(DateFormat.getDateInstance().format(Long.valueOf(((FileRecord) videos.get(position)).endTime)));
        // File.length returns 0 for a missing file, which formats as "0.0 Bytes".
        holder.sizeText.setText(formatFileSize(new File(((FileRecord) videos.get(position)).title).length()));
        holder.shareButton.setOnClickListener(view -> shareVideo(position, view));
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped silently after the log line; a non-null one is started
        // directly.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideo((VideoViewHolder) holder, position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context rather than the parent's.
        return new VideoViewHolder(LayoutInflater.from(this.context)
                .inflate(LayoutRes.itemVideo, parent, false));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Holder for the video list, containing video information and interactive controls.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final TextView sizeText;
        private final TextView dateText;
        private final TextView durationText;
        private final TextView titleText;
        private final View shareButton;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(IdRes.videoThumbnail);
            this.sizeText = itemView.findViewById(IdRes.videoSize);
            this.dateText = itemView.findViewById(IdRes.videoDate);
            this.durationText = itemView.findViewById(IdRes.videoDuration);
            this.titleText = itemView.findViewById(IdRes.videoTitle);
            this.shareButton = itemView.findViewById(IdRes.videoShareButton);
        }
    }
}
