/*
 * Lists songs from the local database, seeding ten bundled tracks when it is empty, and asks the
 * server for more only when online and the stored next-refresh time has passed. A tap on a track
 * is prepared on a worker thread: bundled tracks are copied to temp_ad.mp3 first, downloaded ones
 * play from their path, and both end in playAudioPath on the UI thread, which replaces the one
 * shared MediaPlayer. The last preview is recorded in selectedRawId or selectedPath, which
 * saveTempAudioFromRaw reads once the reward ad closes, so a preview must come before a choice.
 * Downloads run in DownloadLoader, keyed by song id, and report percent to a full-screen dialog.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.BaseActivity;

import app.birthday.dao.BirthdayDao;

import app.imagefilter.ImageFile;

import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

import birthday.util.BirthdayFileUtils;
import birthday.util.CategoryIds;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import model.BirthdayMusic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import photo.adapter.MusicCategoryAdapter;
import photo.adapter.TrackAdapter;

import billing.AdError2;

/**
 * Lists stored songs, refreshes the list from the server, plays one preview at a time through a
 * single MediaPlayer, downloads a song on request through a Loader and hands the last previewed
 * track back to the caller.
 */
public class MusicsActivity extends BaseActivity implements TrackAdapter.TrackActionListener, AdManager.AdCallback {
    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView durationView;
    private ImageView playButton;
    private LottieAnimationView animationView;
    private View loadingView;
    private RecyclerView musicRecycler;
    /**
     * The only player used for preview, pause, resume and seeking; null before the first preview
     * and after releasePlayer, so every use checks it except resumePlayback, whose caller checks.
     */
    private MediaPlayer player;

    private Handler handler;
    /**
     * Built in playAudioPath; each run of updateProgress posts it again after 100 ms while player
     * is non-null, and pause, completion and releasePlayer remove it to end that loop.
     */
    private Runnable progressUpdater;
    private MusicCategoryAdapter categoryAdapter;
    private BirthdayDao songDao;
    private TrackAdapter musicAdapter;
    /**
     * Points at the text of the most recently built download dialog; it stays null until the first
     * download, which is why showDownloadProgress checks it.
     */
    private TextView downloadText;
    /**
     * Raw resource id of the last bundled preview; it stays 0 until one is previewed, and
     * saveTempAudioFromRaw opens it only when selectedPath is null.
     */
    private int selectedRawId = 0;
    // The path of the last previewed downloaded song; null when the last preview was bundled.
    private String selectedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_music_list);
        // initViews must run first: it creates songDao and musicAdapter, which initCategoryList
        // and the rest of onCreate use.
        initViews();
        loadBannerAd(findViewById(R.id.ll_ad_mobView), findViewById(R.id.ll_ads_adivew));
        initCategoryList();

        initBillingInBackground();


        // The next-refresh time is written only in parseSongListJson after a response parses, so a
        // failed or unparsable response leaves it unchanged and the next launch asks again.
        if (AdManager.isNetworkAvailable(this) && userStore.getLong(AppConfig.musicReq) < System.currentTimeMillis()) {
            fetchRemoteSongs();
        }

        // Seeding runs only on an empty table, so the bundled entries are inserted once and later
        // launches read them back from the database.
        if (songDao.getAllMusics().size() == 0) {
            seedSampleSongs();
        }


        // This fills the list synchronously; songs from the network request arrive later, on the
        // main thread, and parseSongListJson appends them then.
        for (BirthdayMusic song : (List<BirthdayMusic>) songDao.getAllMusics()) {
            musicAdapter.addItem(song);
        }
    }

    private void initViews() {
        songDao = BirthdayDatabase.getInstance(this).getBirthdayDao();
        handler = new Handler();

        currentTimeView = findViewById(R.id.current_time);
        durationView = findViewById(R.id.end_time);
        seekBar = findViewById(R.id.seek_bar);
        playButton = findViewById(R.id.btn_play);
        animationView = findViewById(R.id.lav_music);
        loadingView = findViewById(R.id.loading_progress);

        bindListeners();
        // Only the video-maker flow, flagged by the isVid extra, shows the edit and choose
        // controls, and the same flag is handed to TrackAdapter.
        if (getIntent().getBooleanExtra("isVid", false)) {
            findViewById(R.id.btn_edit).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_music_Selector).setVisibility(View.VISIBLE);
            Analytics.getInstance(this).logEvent("Musics_Screen_Video_Maker");
            initMusicList(true);
        } else {
            Analytics.getInstance(this).logEvent("Musics_Screen");
            initMusicList(false);
        }
    }

    // Method to bind click or change listeners to views
    private void bindListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress sets the progress itself every 100 ms; the fromUser check stops
                // those updates from seeking the player back to where it already is.
                if (player != null && fromUser) {
                    player.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        playButton.setOnClickListener(view -> onPlayPauseClick(view));
        findViewById(R.id.tv_music_Selector).setOnClickListener(v -> onChooseSongClick(v));
        findViewById(R.id.btn_edit).setOnClickListener(v -> openEditor(v));
        findViewById(R.id.imgvw_back).setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Before the first preview player is null, so the button does nothing.
     */
    private void onPlayPauseClick(View v) {
        if (player != null && player.isPlaying()) {
            pausePlayback();
        } else if (player != null) {
            resumePlayback();
        }

    }

    private void onChooseSongClick(View v) {
        // Preview audio is paused before the reward dialog appears; the choice itself is saved
        // later in onAdClosed.
        pausePlayback();
        AdManager.getInstance(this).showRewardDialog(this, this, findViewById(R.id.reward_layout), findViewById(R.id.reward_Btn));
    }

    private void openEditor(View v) {
        Intent intent = new Intent(this, MusicEditorActivity.class);
        // Request code 101 is matched in onActivityResult, which passes RESULT_OK on to this
        // screen's caller and closes it.
        startActivityForResultSafe(this, intent, 101);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initCategoryList() {
        categoryAdapter = new MusicCategoryAdapter(this, songDao.getMusicCategories(), this::onCategorySelected);
        RecyclerView categoryRecycler = findViewById(R.id.rv_music_categories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(layoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
    }

    private void onCategorySelected(String category) {
        // The "All Musics" category is sent to the adapter as an empty string; any other name is
        // sent as is.
        musicAdapter.filter(category.equals("All Musics") ? "" : category);
    }

    private void initMusicList(boolean isVideo) {
        musicRecycler = findViewById(R.id.rv_tracks);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        musicRecycler.setLayoutManager(layoutManager);
        musicAdapter = new TrackAdapter(this, songDao, isVideo, this);
        musicRecycler.setAdapter(musicAdapter);
    }

    private void fetchRemoteSongs() {
        // Downloaded songs are stored under files/BirthdayMusics; the folder is made here so the
        // paths set in parseSongListJson point into an existing directory.
        File songFolder = new File(getFilesDir() + File.separator + "BirthdayMusics");
        if (!songFolder.exists()) {
            songFolder.mkdir();
        }


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Volley delivers the response on the main thread, so parseSongListJson can update both
        // adapters directly; errors are only logged.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, ApiConfig.BDAY_VIDEO_URL + "scripts/select_data.php?tname=birthday_musics" + "&" + "data=*", in -> parseSongListJson(songFolder, in), MusicsActivity::logVolleyError);
        requestQueue.add(stringRequest);

    }

    private void parseSongListJson(File songFolder, String in) {
        try {
            JSONArray array = new JSONArray(in);
            // The refresh time is written before the items are read, so a JSON error partway
            // through the array still counts as a completed refresh.
            userStore.putLong(AppConfig.musicReq, System.currentTimeMillis() + AppConfig.REFRESH_INTERVAL_MS); // Update timestamp
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String songName = obj.getString("name");
                // A name that resolves outside the folder, for example one with ".." parts, is
                // dropped, so neither the stored path nor a later download can point elsewhere.
                if (!isInsideFolder(songFolder, new File(songFolder, songName))) {
                    continue;
                }
                // is_lock is read as a string and only "1" marks the song locked; a missing key
                // throws JSONException, which ends the whole loop.
                BirthdayMusic song = new BirthdayMusic(obj.getInt("id"), songName, obj.getString("category"), obj.getLong("size"), obj.getString("is_lock").equals("1"));
                song.setDuration(obj.getLong("duration"));
                song.setPath(songFolder.getPath() + File.separator + songName);
                // The database row id returned by insertMusic is narrowed to int and kept on the
                // song.
                song.setBirthMusicId((int) songDao.insertMusic(song));
                musicAdapter.addItem(song);
                categoryAdapter.addCategory(song.getCategory());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator makes the check exact: with base ".../BirthdayMusics/", a
            // file in ".../BirthdayMusicsX/" fails, and so does the folder itself.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder.
            return false;
        }
    }

    @Override
    public void onPlay(BirthdayMusic item, int position) {
        // The spinner shown here is hidden again in startPlaybackOnPrepared.
        loadingView.setVisibility(View.VISIBLE);
        musicRecycler.scrollToPosition(position);
        // The thread exists for the raw-resource copy; the downloaded-song branch goes straight
        // back to the UI thread, so playAudioPath always runs there.
        new Thread(() -> prepareAndPlay(item)).start();
    }

    private void prepareAndPlay(BirthdayMusic item) {
        // Bundled tracks are copied from raw resources, downloaded ones play from their path
        if (item.getRawRes() != -1) {
            copyRawToTempAd(item.getRawRes());
        } else {
            runOnUiThread(() -> playDownloadedSong(item));

        }
    }

    private void playDownloadedSong(BirthdayMusic song) {
        // selectedRawId is left as it was; saveTempAudioFromRaw checks selectedPath first, so the
        // stale id is ignored while a path is set.
        selectedPath = song.getPath();
        playAudioPath(song.getPath());
    }

    private void copyRawToTempAd(int rawRes) {

        try {
            selectedRawId = rawRes;
            // Clearing the path makes a later save read this raw resource instead of an earlier
            // downloaded song.
            selectedPath = null;
            File tempDir = BirthdayFileUtils.tempAudioDir;
            tempDir.mkdirs();
            // Every bundled preview reuses temp_ad.mp3, kept apart from temp.mp3, which
            // saveTempAudioFromRaw writes for the final choice.
            File tempFile = new File(tempDir, "temp_ad.mp3");

            if (tempFile.exists()) {
                BirthdayFileUtils.deleteRecursive(tempFile);
            }

            InputStream in = getResources().openRawResource(rawRes);
            FileOutputStream out = new FileOutputStream(tempFile);
            byte[] buf = new byte[1024];
            int len;
            // The copy ends when read returns 0 or -1; any exception in this method is swallowed,
            // so the spinner stays up and nothing plays.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            // playAudioPath updates views, so it is posted back to the UI thread.
            runOnUiThread(() -> playLocalFile(tempFile));

        } catch (Exception ignored) {
        }
    }

    private void playLocalFile(File file) {
        playAudioPath(file.getAbsolutePath());
    }

    private void playAudioPath(String path) {
        // Releasing first keeps a single player alive and stops the progress loop of the previous
        // track.
        releasePlayer();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            // Playback itself starts in startPlaybackOnPrepared, registered here as the prepared
            // listener.
            player.setOnPreparedListener(mp -> startPlaybackOnPrepared(mp));
            player.setOnCompletionListener(mp -> onPlaybackCompleted(mp));

            // getDuration is valid after prepare; only the end label is set here, while the seek
            // bar maximum is set in startPlaybackOnPrepared.
            int duration = player.getDuration();
            durationView.setText(formatTime(duration));
            progressUpdater = () -> updateProgress();
            // This first run starts the 100 ms loop, since updateProgress posts the same runnable
            // again.
            progressUpdater.run();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
            // Without this the posted runnable would keep running but, with player null, would
            // simply stop reposting.
            if (handler != null && progressUpdater != null) {
                handler.removeCallbacks(progressUpdater);
            }
        }
    }

    private void pausePlayback() {
        playButton.setImageResource(R.drawable.ic_m_Play);
        if (player != null) {
            player.pause();
        }
        animationView.pauseAnimation();
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Callers must ensure player is non-null; onPlayPauseClick does.
     */
    private void resumePlayback() {
        playButton.setImageResource(R.drawable.ic_m_Pause);
        player.start();
        animationView.playAnimation();
        if (progressUpdater != null) {
            progressUpdater.run();
        }

    }

    private String formatTime(long duration) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.US);
        // UTC keeps the millisecond count from being shifted by the device time zone. Example:
        // 37000 gives "00:37"; minutes wrap past 59, so 3,600,000 gives "00:00".
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(duration);
        return dateFormat.format(date);
    }

    private void updateProgress() {
        if (player != null) {
            seekBar.setProgress(player.getCurrentPosition());
            currentTimeView.setText(formatTime(player.getCurrentPosition()));
            // The seek bar range is the duration in milliseconds, so the current position can be
            // used as progress without scaling.
            handler.postDelayed(progressUpdater, 100);
        }
    }

    private void seedSampleSongs() {
        // Ten entries are added; each takes its first argument from a CategoryIds constant.
        songDao.insertMusic(new BirthdayMusic(CategoryIds.birthday_1, "Birthday 1", "english", 37000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.birthday_2, "Birthday 2", "english", 33000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.birthday_3, "Birthday 3", "english", 25000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.birthday_4, "Birthday 4", "english", 14000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.birthday_5, "Birthday 5", "english", 11000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.happiness, "Happiness", "english", 38000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.happy_mood, "Happy Mood", "english", 19000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.inspirational, "Inspirational", "english", 16000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.love, "Love", "english", 20000L));
        songDao.insertMusic(new BirthdayMusic(CategoryIds.softener, "Softener", "english", 12000L));
    }

    @Override
    public void onDetails(BirthdayMusic item, int position) {
        Bundle args = new Bundle();
        // The song and its list position travel to onCreateLoader, which keeps the position to
        // redraw that row after the download.
        args.putSerializable("obj", item);
        args.putInt("pos", position);
        // The loader id is the song id. LoaderManager.restartLoader replaces any existing loader
        // with that id, so onCreateLoader runs again and each tap starts a fresh download.
        LoaderManager.getInstance(this).restartLoader(item.getId(), args, loaderCallbacks);
    }

    private void showDownloadProgress(int status) {
        if (downloadText != null) {
            downloadText.setText("Downloading(" + status + "%)...");
        }
    }

    @Override
    public void onLockedItemClick(BirthdayMusic item) {
        // Locked songs open the purchase flow instead of previewing or downloading.
        onPurchaseClicked();
    }

    private final LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks() {
        // These hold the position and dialog of the most recently created loader, and
        // onDownloadFinished acts on whatever they hold when it runs.
        int savedPosition = 0;
        Dialog downloadDialog;

        private void reportProgress(int status) {
            // DownloadLoader reports from its worker thread, so the text update is posted to the
            // UI thread.
            runOnUiThread(() -> showDownloadProgress(status));
        }

        @NonNull
        @Override
        public Loader onCreateLoader(int id, @Nullable Bundle args) {
            BirthdayMusic item = null;
            if (args != null) {
                item = (BirthdayMusic) args.getSerializable("obj");
                savedPosition = args.getInt("pos");
            }
            // Each created loader gets a new full-screen dialog, which also repoints downloadText
            // at that dialog's label.
            downloadDialog = createDownloadDialog();
            downloadDialog.show();
            return new DownloadLoader(MusicsActivity.this, item, (ProgressListener) status -> reportProgress(status));
        }

        @Override
        public void onLoadFinished(@NonNull Loader loader, Object data) {
            // The result is the Boolean returned by loadInBackground or redelivered by
            // onStartLoading.
            onDownloadFinished(loader, (Boolean) data);
        }

        public void onDownloadFinished(@NonNull Loader loader, Boolean data) {
            // Only a successful download redraws the row; the dialog is dismissed either way.
            if (data) {
                musicAdapter.notifyItemChanged(savedPosition);
            }

            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader loader) {
        }
    };

    private Dialog createDownloadDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.progressbar_fullscreen, null);
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog fills the screen over a translucent theme with dimming turned off.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setContentView(view);
        downloadText = view.findViewById(R.id.text_download);
        return dialog;
    }

    private static void logVolleyError(VolleyError e) {
        // Failed song-list requests are only logged; the next-refresh time stays as it was.
        Log.i("TAG", "Error :" + e.toString());
    }


    @Override
    protected void onBillingReady() {
    }

    @Override
    protected void onPurchased(String originalJson, AdError2 billingResult) {
    }

    @Override
    protected void onOwnedSkuFound() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale from LocaleContextWrapper is applied to the base context before the activity
        // uses its resources.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    @Override
    public void onMore() {
        // Same flow as the choose button: pause, then offer the reward dialog, whose closing saves
        // the choice.
        pausePlayback();
        AdManager.getInstance(this).showRewardDialog(this, this, findViewById(R.id.reward_layout), findViewById(R.id.reward_Btn));
    }

    /**
     * Copies the last previewed track, bundled or downloaded, to temp.mp3 and publishes it through
     * the application with mimeType "temp". It then returns RESULT_OK and closes. If nothing was
     * previewed or the copy fails, the screen stays open and says so.
     */
    private void saveTempAudioFromRaw() {
        try {
            File tempDir = BirthdayFileUtils.tempAudioDir;
            tempDir.mkdirs();
            File tempFile = new File(tempDir, "temp.mp3");

            if (tempFile.exists()) {
                BirthdayFileUtils.deleteRecursive(tempFile);
            }
            // With no preview at all selectedRawId is 0, openRawResource throws
            // Resources.NotFoundException, and the catch below shows the "not chosen" toast.
            InputStream in = selectedPath != null ? new FileInputStream(selectedPath) : getResources().openRawResource(selectedRawId);

            FileOutputStream out = new FileOutputStream(tempFile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            // A second player is made only to read the duration of temp.mp3; onTempPrepared stores
            // it and releases this player.
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(tempFile.getAbsolutePath());
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepare();

            ImageFile musicFile = new ImageFile();
            musicFile.path = tempFile.getAbsolutePath();
            mp.setOnPreparedListener(ad -> onTempPrepared(musicFile, ad));
            musicFile.mimeType = "temp";
            // The file is published on the application before RESULT_OK and finish, so the caller
            // can read it when its result arrives.
            BirthMyApplication.getInstance().setThemeConfig(musicFile);
            this.setResult(Activity.RESULT_OK);

            finish();
        } catch (Exception e) {
            Toast.makeText(this, R.string.music_not_chosen, Toast.LENGTH_SHORT).show();
        }
    }

    private static void onTempPrepared(ImageFile musicFile, MediaPlayer ad) {
        // The duration in milliseconds is kept in the id field of the ImageFile.
        musicFile.id = ad.getDuration();
        ad.stop();
        ad.release();
    }

    private void startPlaybackOnPrepared(MediaPlayer mp) {
        // onPlay shows the spinner while the song is made ready; it is ready now.
        loadingView.setVisibility(View.GONE);
        // Seek bar units are milliseconds, matching what seekTo and updateProgress use.
        seekBar.setMax(mp.getDuration());
        updateProgress();
        mp.start();
        playButton.setImageResource(R.drawable.ic_m_Pause);
        animationView.playAnimation();

    }

    private void onPlaybackCompleted(MediaPlayer mp) {
        // The player is kept after completion; pressing play calls resumePlayback, and
        // MediaPlayer.start after completion plays again from the beginning.
        currentTimeView.setText(formatTime(0));
        seekBar.setProgress(0);
        playButton.setImageResource(R.drawable.ic_m_Play);
        handler.removeCallbacks(progressUpdater);
        animationView.pauseAnimation();
    }

    @Override
    public void onAdClosed() {
        pausePlayback();
        // Closing the reward ad is what commits the choice; the preview is paused before the file
        // is copied and this screen closes.
        saveTempAudioFromRaw();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the editor (request 101) ends this screen too, forwarding
        // RESULT_OK without data.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            setResult(Activity.RESULT_OK, null);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clean up player and handler
        releasePlayer();
    }

    /**
     * A null intent is ignored; otherwise the call is logged and passed on to
     * startActivityForResult.
     */
    public static void startActivityForResultSafe(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Static, so it keeps no hidden reference to the activity; progress reaches the activity only
     * through the listener.
     */
    private static class DownloadLoader extends AsyncTaskLoader {
        private final ProgressListener progressListener;
        private BirthdayMusic song;
        /**
         * Remembers a completed download so onStartLoading can hand back the result instead of
         * downloading again.
         */
        private boolean downloaded;

        public DownloadLoader(Context context, BirthdayMusic item, ProgressListener progressListener) {
            super(context);
            this.progressListener = progressListener;
            this.song = item;
        }

        @Override
        public Boolean loadInBackground() {
            File musicFolder = new File(getContext().getFilesDir() + File.separator + "BirthdayMusics");
            // The stored path is checked against the music folder again before anything is written
            // to it.
            if (!isInsideFolder(musicFolder, new File(song.getPath()))) {
                downloaded = false;
                return downloaded;
            }
            // The file is fetched from the server's bd_musics folder by category and name, the
            // same pair that identifies the song.
            Request request = new Request.Builder().url(ApiConfig.BDAY_VIDEO_URL + "assets/bd_musics/" + song.getCategory() + "/" + song.getName()).build();
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(request);

            try {
                Response response = call.execute();
                if (response.isSuccessful()) {
                    File outputFile = new File(song.getPath());
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    ResponseBody body = response.body();
                    // The size from the server is the percent denominator: with size 2,000,000,
                    // after 500,000 bytes the listener gets 25.
                    long totalBytes = song.getSize();
                    long savedBytes = 0;

                    if (body != null) {
                        byte[] buffer = new byte[8192];
                        int bytesRead;

                        while ((bytesRead = body.byteStream().read(buffer)) != -1) {
                            savedBytes += bytesRead;
                            fileOutputStream.write(buffer, 0, bytesRead);
                            int progress = (int) ((savedBytes * 100) / totalBytes);
                            progressListener.onProgressUpdate(progress);
                        }
                    }

                    fileOutputStream.close();
                    body.close();
                    // A response that is not successful skips this block, so the method returns
                    // false.
                    downloaded = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                downloaded = false;
            }

            return downloaded;
        }

        @Override
        protected void onStartLoading() {
            // A finished download is delivered again instead of being repeated
            if (downloaded) {
                deliverResult(downloaded);
            } else {
                // forceLoad runs loadInBackground on a worker thread and delivers its result to
                // onLoadFinished.
                forceLoad();
            }
        }
    }

    /**
     * Receives the download percent from the loader's worker thread.
     */
    public interface ProgressListener {
        void onProgressUpdate(int status);
    }
}
