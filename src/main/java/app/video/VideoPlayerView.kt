/*
 * Video view that wraps a media2 MediaPlayer with its controls removed and reports prepare,
 * progress, completion and failure to a listener. setUri configures and prepares the player and
 * registers the state callback on the main executor. play starts a timer that polls position at
 * roughly the display refresh rate and posts each poll to the UI thread. Completion sets a flag
 * that keeps later play calls paused until restart clears it. Every completed seek calls play, so
 * seekTo and restart resume playback on their own. release stops polling and closes the player.
 */
package app.video

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media.AudioAttributesCompat
import androidx.media2.common.SessionPlayer
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.player.PlaybackParams
import androidx.media2.widget.VideoView
import liftoff.ads.Logger
import app.util.SdkVersion
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor

internal class VideoPlayerView constructor(context: Context, private val listener: VideoPlayerListener) : VideoView(context) {

    interface VideoPlayerListener {
        fun onPrepared()
        fun onProgress(current: Long, duration: Long)
        fun onComplete()
        fun onFailure()
    }

    private val playerCallback: PlayerStateCallback = PlayerStateCallback()
    private val mediaPlayer: MediaPlayer = MediaPlayer(context)
    private val progressTimer = Timer()
    private var progressTimerTask: TimerTask? = null
    private var completed = false // Flag for completed video

    init {
        id = View.generateViewId()
        setPlayer(mediaPlayer)
        // Removes the default media control view so no playback controls are shown.
        removeView(mediaControlView)
    }

    fun getDuration(): Long {
        return mediaPlayer.duration
    }

    private fun cancelProgressTimer() {
        progressTimerTask?.cancel()
    }

    private fun startProgressTimer() {
        // The period is 1000 ms divided by the rate and truncated. A 120 Hz display gives 8 ms,
        // while the 60f fallback gives 16 ms.
        val refreshRate = if (SdkVersion.isAtLeast(30)) {
            // display is null when the view is not attached to a window, so the 60f fallback
            // applies.
            display?.refreshRate ?: 60f
        } else {
            60f
        }

        // Cancels any earlier task so that repeated play calls never leave two polling tasks
        // running.
        cancelProgressTimer()
        val task = object : TimerTask() {
            override fun run() {
                // Timer tasks run on the timer's own thread, so post moves the listener call onto
                // the view's UI thread.
                post(ProgressRunnable(this@VideoPlayerView))
            }
        }
        progressTimerTask = task
        progressTimer.schedule(task, 0, (1000 / refreshRate).toLong())
    }

    fun release() {
        cancelProgressTimer()
        mediaPlayer.close()
    }

    fun pauseIfPlaying() {
        // Already paused means there is nothing to do. Otherwise polling stops before the player
        // is paused.
        if (mediaPlayer.playerState == SessionPlayer.PLAYER_STATE_PAUSED) return
        cancelProgressTimer()
        mediaPlayer.pause()
    }

    fun play() {
        mediaPlayer.play()

        // Stay paused once playback has completed
        if (completed) {
            mediaPlayer.pause()
            return
        }
        // Reached only while not completed, so progress polling runs only during playback that can
        // still advance.
        startProgressTimer()
    }

    fun setUri(uri: Uri) {
        val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
        mediaPlayer.apply {
            setPlaybackParams(
                PlaybackParams.Builder()
                    .setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_DEFAULT)
                    .setSpeed(1.0f)
                    .build()
            )
            setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                    .build()
            )
            setMediaItem(UriMediaItem.Builder(uri).build())
            // onPrepared fires on the main thread once the prepare future completes.
            prepare().addListener({ listener.onPrepared() }, mainExecutor)
            registerPlayerCallback(mainExecutor, playerCallback)
        }
    }

    fun restart() {
        mediaPlayer.seekTo(0, MediaPlayer.SEEK_CLOSEST)
        // The flag is cleared right after the seek is issued. The seek-completed callback runs
        // later on the main executor, so its play call sees false and starts polling again.
        completed = false
    }

    fun seekTo(time: Long) {
        mediaPlayer.seekTo(time, MediaPlayer.SEEK_CLOSEST)
    }

    /**
     * Reads position and duration at run time on the UI thread, not when the task was scheduled.
     */
    private class ProgressRunnable constructor(private val view: VideoPlayerView) : Runnable {
        override fun run() {
            view.listener.onProgress(view.mediaPlayer.currentPosition, view.mediaPlayer.duration)
        }
    }

    inner class PlayerStateCallback : MediaPlayer.PlayerCallback() {
        override fun onPlayerStateChanged(player: SessionPlayer, state: Int) {
            super.onPlayerStateChanged(player, state)
            when (state) {
                SessionPlayer.PLAYER_STATE_IDLE -> Logger.debug("VideoPlayerView", "state changed to IDLE")
                SessionPlayer.PLAYER_STATE_PAUSED -> Logger.debug("VideoPlayerView", "state changed to PAUSED")
                SessionPlayer.PLAYER_STATE_PLAYING -> Logger.debug("VideoPlayerView", "state changed to PLAYING")
                // On error, polling stops so no further progress is reported after the failure.
                SessionPlayer.PLAYER_STATE_ERROR -> {
                    Logger.debug("VideoPlayerView", "state changed to ERROR")
                    cancelProgressTimer()
                    listener.onFailure()
                }
            }
        }

        override fun onPlaybackCompleted(player: SessionPlayer) {
            super.onPlaybackCompleted(player)
            completed = true
            cancelProgressTimer()
            // A final tick at duration/duration gives the listener an end position even if the
            // last poll fell short of it.
            listener.onProgress(mediaPlayer.duration, mediaPlayer.duration)
            listener.onComplete()
        }

        /**
         * Fires for every completed seek, whether it came from seekTo or restart, so seeking
         * always resumes playback.
         */
        override fun onSeekCompleted(player: SessionPlayer, position: Long) {
            play()
        }
    }

}
