/*
 * Shows a fixed catalogue of decorative frames as thumbnails and keeps one of them selected.
 * buildFrameList builds the catalogue once, with entry 0 standing for no frame. A tap goes through
 * onFrameClick to selectFrame, which picks the size variant matching
 * BirthMyApplication.screenHeight, hands it to the activity and writes a resized PNG copy to
 * BirthdayFileUtils.frameFile. selectedIndex is the state shared by binding, clicks and file
 * export, and every real selection change triggers a full rebind. Premium entries show an animated
 * badge while PreferenceStore reports no premium access.
 */
package photo.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.VideoPreviewActivity;

import util.BitmapUtils;

import app.imagefilter.FrameItem;
import app.ui.PreferenceStore;

import birthday.util.BirthdayFileUtils;
import birthday.util.DrawableIds;
import birthday.util.IdRes;
import birthday.util.LayoutRes;
import birthday.util.StringRes;

public class FrameAdapter extends RecyclerView.Adapter {
    private final BirthMyApplication app;
    /**
     * Raw list of FrameItem built once by buildFrameList; a position in this list is both the
     * adapter position and the value stored in selectedIndex.
     */
    private final ArrayList frames;
    /**
     * Queried on every bind and click to decide whether a premium frame is still locked.
     */
    private final PreferenceStore helper;
    private final FrameSelectListener listener;
    private ProgressDialog progressDialog;
    private boolean pending;
    private int selectedIndex;
    private final Context context;

    private final VideoPreviewActivity activity;
    private final LayoutInflater inflater;

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        private final ImageView checkImage;
        private final ImageView frameImage;
        private final LottieAnimationView lottieView;
        private final ImageView thumbImage;

        public FrameViewHolder(View itemView) {
            super(itemView);

            this.frameImage = itemView.findViewById(IdRes.imgFrameSelected);
            this.thumbImage = itemView.findViewById(IdRes.imgFrame);
            this.checkImage = itemView.findViewById(IdRes.imgFrameCheck);
            this.lottieView = itemView.findViewById(IdRes.lottiePremium);
        }
    }

    public interface FrameSelectListener {
        void onFrameSelected(int position);
    }

    /**
     * selectedIndex starts at 0, so the no-frame entry is highlighted until selectFrame runs;
     * nothing is exported to a file during construction.
     */
    public FrameAdapter(VideoPreviewActivity activity, Context context, FrameSelectListener listener) {
        this.pending = false;
        this.selectedIndex = 0;
        this.listener = listener;
        this.activity = activity;
        this.app = BirthMyApplication.getInstance();
        this.context = context;
        this.inflater = LayoutInflater.from(activity);
        this.helper = new PreferenceStore(context);
        this.frames = buildFrameList();
        showProgress(activity);
    }

    // Frame variant matching the output height; -1 for unsupported heights
    private int getSelectedFrameResId() {
        // Example: screenHeight 640 with selectedIndex 2 gives frame2Medium; a height of 720 takes
        // the -1 branch, and entry 0 yields -1 at any height because all its sizes are -1.
        int screen = BirthMyApplication.screenHeight;
        if (screen == 480) {
            return ((FrameItem) frames.get(selectedIndex)).getSmallFrame();
        } else if (screen == 640) {
            return ((FrameItem) frames.get(selectedIndex)).getMediumFrame();
        } else if (screen != 960) {
            return -1;
        }
        return ((FrameItem) frames.get(selectedIndex)).getLargeFrame();
    }

    /**
     * The fourth argument marks a frame premium, true here only for frames 3 through 7. Order
     * matters because list positions become selectedIndex values.
     */
    private ArrayList buildFrameList() {
        ArrayList items = new ArrayList();
        items.add(new FrameItem(-1, -1, -1, false));
        items.add(new FrameItem(DrawableIds.frame1Small, DrawableIds.frame1Medium, DrawableIds.frame1Large, false));
        items.add(new FrameItem(DrawableIds.frame2Small, DrawableIds.frame2Medium, DrawableIds.frame2Large, false));
        items.add(new FrameItem(DrawableIds.frame3Small, DrawableIds.frame3Medium, DrawableIds.frame3Large, true));
        items.add(new FrameItem(DrawableIds.frame4Small, DrawableIds.frame4Medium, DrawableIds.frame4Large, true));
        items.add(new FrameItem(DrawableIds.frame5Small, DrawableIds.frame5Medium, DrawableIds.frame5Large, true));
        items.add(new FrameItem(DrawableIds.frame6Small, DrawableIds.frame6Medium, DrawableIds.frame6Large, true));
        items.add(new FrameItem(DrawableIds.frame7Small, DrawableIds.frame7Medium, DrawableIds.frame7Large, true));
        items.add(new FrameItem(DrawableIds.frame8Small, DrawableIds.frame8Medium, DrawableIds.frame8Large, false));
        items.add(new FrameItem(DrawableIds.frame9Small, DrawableIds.frame9Medium, DrawableIds.frame9Large, false));
        items.add(new FrameItem(DrawableIds.frame10Small, DrawableIds.frame10Medium, DrawableIds.frame10Large, false));
        items.add(new FrameItem(DrawableIds.frame11Small, DrawableIds.frame11Medium, DrawableIds.frame11Large, false));
        items.add(new FrameItem(DrawableIds.frame12Small, DrawableIds.frame12Medium, DrawableIds.frame12Large, false));
        items.add(new FrameItem(DrawableIds.frame13Small, DrawableIds.frame13Medium, DrawableIds.frame13Large, false));
        items.add(new FrameItem(DrawableIds.frame14Small, DrawableIds.frame14Medium, DrawableIds.frame14Large, false));
        items.add(new FrameItem(DrawableIds.frame15Small, DrawableIds.frame15Medium, DrawableIds.frame15Large, false));
        items.add(new FrameItem(DrawableIds.frame16Small, DrawableIds.frame16Medium, DrawableIds.frame16Large, false));
        items.add(new FrameItem(DrawableIds.frame17Small, DrawableIds.frame17Medium, DrawableIds.frame17Large, false));
        items.add(new FrameItem(DrawableIds.frame18Small, DrawableIds.frame18Medium, DrawableIds.frame18Large, false));
        items.add(new FrameItem(DrawableIds.frame19Small, DrawableIds.frame19Medium, DrawableIds.frame19Large, false));
        items.add(new FrameItem(DrawableIds.frame20Small, DrawableIds.frame20Medium, DrawableIds.frame20Large, false));
        items.add(new FrameItem(DrawableIds.frame21Small, DrawableIds.frame21Medium, DrawableIds.frame21Large, false));
        items.add(new FrameItem(DrawableIds.frame22Small, DrawableIds.frame22Medium, DrawableIds.frame22Large, false));
        items.add(new FrameItem(DrawableIds.frame23Small, DrawableIds.frame23Medium, DrawableIds.frame23Large, false));
        items.add(new FrameItem(DrawableIds.frame24Small, DrawableIds.frame24Medium, DrawableIds.frame24Large, false));
        items.add(new FrameItem(DrawableIds.frame25Small, DrawableIds.frame25Medium, DrawableIds.frame25Large, false));
        return items;
    }

    /**
     * A premium frame without premium access is still selected, and its position is reported to
     * the listener. Any other frame first advances the activity's ad counter and reports -1
     * instead. Both branches select before notifying.
     */
    private void onFrameClick(FrameItem frame, int position, View ignored) {
        if (frame.isPremium() && !this.helper.isPremium()) {

            selectFrame(position);
            listener.onFrameSelected(position);

        } else {

            activity.advanceAdCounter();
            selectFrame(position);
            listener.onFrameSelected(-1);

        }
    }

    /**
     * The index is stored before the resource id is derived, because getSelectedFrameResId reads
     * selectedIndex. When the derived id equals activity.getImageCount(), nothing else happens,
     * not even the rebind.
     */
    public void selectFrame(int index) {
        this.selectedIndex = index;
        int frameResId = getSelectedFrameResId();
        if (frameResId != this.activity.getImageCount()) {
            this.activity.setFrameImage(frameResId);
            if (frameResId != -1) {
                // Save the frame scaled to the output size as a PNG
                File frameFile = BirthdayFileUtils.frameFile;
                // The previous export is removed before writing. This whole block is skipped for
                // the no-frame entry, so an id of -1 never reaches decodeResource.
                BirthdayFileUtils.deleteRecursive(frameFile);
                try {
                    // Scales to screenWidth by screenHeight so the saved overlay matches the
                    // output size whichever variant was decoded.
                    Bitmap decodedBitmap = BitmapUtils.resize(BitmapFactory.decodeResource(this.activity.getResources(), frameResId), BirthMyApplication.screenWidth, BirthMyApplication.screenHeight);
                    FileOutputStream outputStream = new FileOutputStream(frameFile);
                    // PNG is lossless and keeps the frame's transparency; the quality value 100
                    // has no effect for this format.
                    decodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    decodedBitmap.recycle();
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A full refresh, because both the old and the new selected rows need their badges
            // redrawn.
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a spinner dialog showing the progress message string; this method only configures the
     * dialog and does not display it.
     */
    public void showProgress(Activity activity) {
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getResources().getString(StringRes.progressMessage));
        // The dialog cannot be cancelled by the user.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(false);
    }

    public void bindFrame(FrameViewHolder holder, int position) {
        FrameItem frame = getFrame(position);
        // The check image is shown on every row.
        holder.checkImage.setVisibility(View.VISIBLE);
        holder.thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Thumbnails always load the medium variant, whatever the screen height.
        Glide.with(this.app).load(frame.getMediumFrame()).into(holder.thumbImage);

        // The selected row shows the locked badge while its frame is still locked and the selected
        // badge otherwise. Other rows hide the badge.
        if (this.selectedIndex == position) {
            holder.frameImage.setImageResource(frame.isPremium() && !this.helper.isPremium() ? DrawableIds.icFrameLocked : DrawableIds.icFrameSelected);
            holder.frameImage.setVisibility(View.VISIBLE);
        } else {
            holder.frameImage.setVisibility(View.GONE);
        }

        // The lambda captures the bind-time position and frame; the next bind of this holder
        // replaces it.
        holder.thumbImage.setOnClickListener(v -> onFrameClick(frame, position, v));

        // Same lock test as onFrameClick and the badge above, so the animation plays only while
        // the frame is locked; pausing on other rows stops a recycled holder from carrying on an
        // earlier animation.
        if (frame.isPremium() && !this.helper.isPremium()) {
            holder.lottieView.setVisibility(View.VISIBLE);
            holder.lottieView.playAnimation();
        } else {
            holder.lottieView.setVisibility(View.GONE);
            holder.lottieView.pauseAnimation();
        }
    }

    /**
     * No bounds check; an index outside 0 to 25 throws from ArrayList.get.
     */
    public FrameItem getFrame(int index) {
        return (FrameItem) this.frames.get(index);
    }

    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(this.inflater.inflate(LayoutRes.itemFrame, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrame((FrameViewHolder) holder, position);
    }

    /**
     * Always 26, since the list is not changed after construction.
     */
    public int getItemCount() {
        return this.frames.size();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
