/*
 * Parcelable holder for video playback progress: whether the video was watched once, whether it
 * completed, and the current position. writeToParcel writes the two booleans as ints and then the
 * long. The creator reads them back in that same order.
 */
package app.video

import android.os.Parcel
import android.os.Parcelable

data class VideoPlaybackState(var watchedOnce: Boolean, var videoComplete: Boolean, var currentPosition: Long) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0. Their order must match createFromParcel.
        parcel.writeInt(if (watchedOnce) 1 else 0)
        parcel.writeInt(if (videoComplete) 1 else 0)
        parcel.writeLong(currentPosition)
    }

    internal class VideoPlaybackStateCreator : Parcelable.Creator<VideoPlaybackState> {

        override fun createFromParcel(input: Parcel): VideoPlaybackState {
            // Any nonzero int reads back as true.
            return VideoPlaybackState(input.readInt() != 0, input.readInt() != 0, input.readLong())
        }

        override fun newArray(size: Int): Array<VideoPlaybackState?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlaybackState> = VideoPlaybackStateCreator()
    }

}
