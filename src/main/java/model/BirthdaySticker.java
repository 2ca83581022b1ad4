/*
 * Room row for one birthday sticker in birthday_stickers, holding its name (getUrl returns the
 * same value) and two lock flags. Room builds rows through the empty constructor and the setters.
 * The unique index on stkrName allows each name in one row at most.
 */
package model;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A sticker from the server: its file name and its lock flags (lock icon, unlock by ad).
 */
@Entity(tableName = "birthday_stickers", indices = {@Index(value = {"stkrName"}, unique = true)})
public class BirthdaySticker {

    @PrimaryKey(autoGenerate = true)
    private int stkrId;
    private String stkrName;
    private boolean stkrLock;
    private boolean stkrLockAd;

    public BirthdaySticker() {
    }

    // @Ignore keeps Room from using this constructor; stkrId stays 0 here, so an insert generates
    // the key.
    @Ignore
    public BirthdaySticker(String url, boolean lockI, boolean lockA) {
        this.stkrName = url;
        this.stkrLock = lockI;
        this.stkrLockAd = lockA;
    }

    public int getStkrId() { return stkrId; }

    public void setStkrId(int stkrId) { this.stkrId = stkrId; }

    public String getStkrName() { return stkrName; }

    public void setStkrName(String stkrName) { this.stkrName = stkrName; }

    public boolean isStkrLock() { return stkrLock; }

    public void setStkrLock(boolean stkrLock) { this.stkrLock = stkrLock; }

    public boolean isStkrLockAd() { return stkrLockAd; }

    public void setStkrLockAd(boolean stkrLockAd) { this.stkrLockAd = stkrLockAd; }

    public String getUrl() { return stkrName; }

    public boolean isLockI() { return stkrLock; }

    public boolean isLockA() { return stkrLockAd; }
}
