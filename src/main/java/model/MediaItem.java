package model;

import java.io.Serializable;

/**
 * A sticker, GIF or cake picture offered in a list: its name, thumbnail and full image paths and
 * its two lock flags (premium lock icon, unlock-by-ad lock).
 */
public class MediaItem implements Serializable {

    /**
     * Serializable, so every field must stay serializable; today they are only Strings and
     * booleans.
     */
    private final String name;
    private final String thumbUrl;
    private final String path;
    private boolean premium;
    private boolean locked;

    /**
     * Both flags false: shown with no lock icon and no ad lock.
     */
    public MediaItem(String name, String thumbUrl, String path) {
        this(name, thumbUrl, path, false, false);
    }

    public MediaItem(String name, String thumbUrl, String path, boolean lockIcon, boolean lockAd) {
        this.name = name;
        this.thumbUrl = thumbUrl;
        this.path = path;
        // The names change here: lockIcon becomes premium and lockAd becomes locked.
        this.premium = lockIcon;
        this.locked = lockAd;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getPath() {
        return path;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
