/*
 * Room row and Serializable value for one song. A bundled song carries a raw resource id, while a
 * server song carries -1 there and keeps its server id and size, with a local path set later
 * through setMusicPath or setPath. The unique index covers music_id and music_name together, so no
 * two rows may share that pair. The second block of accessors uses other names for the same
 * fields, so a change made through one name is read back through the other.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A song for the video: either bundled (raw resource id) or from the server (server id, size,
 * local path once downloaded; raw id -1).
 */
@Entity(tableName = "birthday_musics", indices = {@Index(value = {"music_id", "music_name"}, unique = true)})
public class BirthdayMusic implements Serializable {

    // Local key generated on insert; getId returns this one, not the server's musicId.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "birth_music_id")
    private int birthMusicId;
    // Bundled songs leave this at 0, so under the unique index two bundled songs with the same
    // name cannot both be stored.
    @ColumnInfo(name = "music_id")
    private int musicId;
    @ColumnInfo(name = "music_name")
    private String musicName;
    @ColumnInfo(name = "music_size")
    private long musicSize;
    @ColumnInfo(name = "music_category")
    private String musicCategory;
    @ColumnInfo(name = "music_lock")
    private boolean musicLock;
    // -1 marks a server song; a bundled song stores its raw resource id here.
    @ColumnInfo(name = "music_raw_id")
    private int musicRawId;
    // Only the bundled constructor sets a duration; server songs keep 0 until setMusicDuration or
    // setDuration is called.
    @ColumnInfo(name = "music_duration")
    private long musicDuration;
    @ColumnInfo(name = "music_path")
    private String musicPath;
    // With no ColumnInfo, the column takes the field's own name.
    private boolean isFav;

    public BirthdayMusic() {
    }

    // A song on the server; it has no raw resource.
    @Ignore
    public BirthdayMusic(int serverId, String name, String category, long size, boolean locked) {
        this.musicId = serverId;
        this.musicName = name;
        this.musicCategory = category;
        this.musicSize = size;
        this.musicLock = locked;
        this.musicRawId = -1;
    }

    // A bundled song.
    @Ignore
    public BirthdayMusic(int rawRes, String name, String category, long duration) {
        // musicId stays 0 and musicLock false here, so a bundled song is never premium.
        this.musicRawId = rawRes;
        this.musicName = name;
        this.musicCategory = category;
        this.musicDuration = duration;
    }

    public int getBirthMusicId() { return birthMusicId; }

    public void setBirthMusicId(int birthMusicId) { this.birthMusicId = birthMusicId; }

    public int getMusicId() { return musicId; }

    public void setMusicId(int musicId) { this.musicId = musicId; }

    public String getMusicName() { return musicName; }

    public void setMusicName(String musicName) { this.musicName = musicName; }

    public long getMusicSize() { return musicSize; }

    public void setMusicSize(long musicSize) { this.musicSize = musicSize; }

    public String getMusicCategory() { return musicCategory; }

    public void setMusicCategory(String musicCategory) { this.musicCategory = musicCategory; }

    public boolean isMusicLock() { return musicLock; }

    public void setMusicLock(boolean musicLock) { this.musicLock = musicLock; }

    public int getMusicRawId() { return musicRawId; }

    public void setMusicRawId(int musicRawId) { this.musicRawId = musicRawId; }

    public long getMusicDuration() { return musicDuration; }

    public void setMusicDuration(long musicDuration) { this.musicDuration = musicDuration; }

    public String getMusicPath() { return musicPath; }

    public void setMusicPath(String musicPath) { this.musicPath = musicPath; }

    public boolean isFav() { return isFav; }

    public void setFav(boolean fav) { this.isFav = fav; }

    // The names the music screen and the track list use for the same columns.

    public int getId() { return birthMusicId; }

    public String getName() { return musicName; }

    // getName and getTitle both return musicName.
    public String getTitle() { return musicName; }

    public String getCategory() { return musicCategory; }

    public long getSize() { return musicSize; }

    // Premium is the server lock flag under another name.
    public boolean isPremium() { return musicLock; }

    // getRawRes and getRawResId both return musicRawId; a value of -1 means there is no resource
    // to open.
    public int getRawRes() { return musicRawId; }

    public int getRawResId() { return musicRawId; }

    public String getPath() { return musicPath; }

    public void setPath(String path) { this.musicPath = path; }

    public String getFilePath() { return musicPath; }

    public long getDuration() { return musicDuration; }

    public void setDuration(long duration) { this.musicDuration = duration; }

    // isFavorite and isFav read the same flag.
    public boolean isFavorite() { return isFav; }

    public void setFavorite(boolean favorite) { this.isFav = favorite; }
}
