package volume;

/**
 * Receives the music volume as a 0 to 1 ratio.
 */
public interface VolumeListener {

    /**
     * 0 means the music is silent and 1 means full volume.
     */
    void onVolumeChanged(float volume);
}
