package model;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A name-on-cake template from the server: its image name (the url part after the assets
 * folder) and its lock flags.
 */
@Entity(tableName = "name_on_cake", indices = {@Index(value = {"cakeName"}, unique = true)})
public class NameOnCake {

    // Left at 0 by the @Ignore constructor, so Room assigns it on insert.
    @PrimaryKey(autoGenerate = true)
    private int cakeId;
    // The unique index on this column makes a second insert of the same image name conflict.
    private String cakeName;
    private boolean cakeLock;
    private boolean cakeLockAd;

    // Room builds rows through this constructor and the setters.
    public NameOnCake() {
    }

    // The pickers name the parts url, lockIcon and lockAd.
    @Ignore
    public NameOnCake(String url, boolean lockIcon, boolean lockAd) {
        this.cakeName = url;
        this.cakeLock = lockIcon;
        this.cakeLockAd = lockAd;
    }

    public int getCakeId() { return cakeId; }

    public void setCakeId(int cakeId) { this.cakeId = cakeId; }

    public String getCakeName() { return cakeName; }

    public void setCakeName(String cakeName) { this.cakeName = cakeName; }

    public boolean isCakeLock() { return cakeLock; }

    public void setCakeLock(boolean cakeLock) { this.cakeLock = cakeLock; }

    public boolean isCakeLockAd() { return cakeLockAd; }

    public void setCakeLockAd(boolean cakeLockAd) { this.cakeLockAd = cakeLockAd; }

    public String getUrl() { return cakeName; }

    // Named get rather than is, unlike isCakeLock; both return the same flag.
    public boolean getLockIcon() { return cakeLock; }

    public boolean getLockAd() { return cakeLockAd; }
}
