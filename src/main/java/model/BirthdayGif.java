/*
 * Room row for one server gif; the unique index on gifName means a given name can be stored in
 * only one row.
 */
package model;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A gif from the server: its file name and its lock flags (lock icon, unlock by ad).
 */
@Entity(tableName = "birthday_gifs", indices = {@Index(value = {"gifName"}, unique = true)})
public class BirthdayGif {

    @PrimaryKey(autoGenerate = true)
    private int gifId;
    private String gifName;
    private boolean gifLock;
    private boolean gifLockAd;

    public BirthdayGif() {
    }

    // Room builds rows through the empty constructor; this one is for code and leaves gifId at 0,
    // so an insert gets a generated id.
    @Ignore
    public BirthdayGif(String url, boolean lockI, boolean lockA) {
        this.gifName = url;
        this.gifLock = lockI;
        this.gifLockAd = lockA;
    }

    public int getGifId() { return gifId; }

    public void setGifId(int gifId) { this.gifId = gifId; }

    public String getGifName() { return gifName; }

    public void setGifName(String gifName) { this.gifName = gifName; }

    public boolean isGifLock() { return gifLock; }

    public void setGifLock(boolean gifLock) { this.gifLock = gifLock; }

    public boolean isGifLockAd() { return gifLockAd; }

    public void setGifLockAd(boolean gifLockAd) { this.gifLockAd = gifLockAd; }

    // getUrl, isLockI and isLockA read the same fields as getGifName, isGifLock and isGifLockAd,
    // so the stored name serves as the url.
    public String getUrl() { return gifName; }

    public boolean isLockI() { return gifLock; }

    public boolean isLockA() { return gifLockAd; }
}
