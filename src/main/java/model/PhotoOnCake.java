/*
 * Room row for one photo-on-cake template in photo_on_cake, holding the image name, the x and y
 * point for the user's photo, and two lock flags. Rows are built through the single constructor.
 * The generated photo_id is written afterwards through setPhotoId, and apart from that id the row
 * has no setters. The unique index on photo_name allows each image name once.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A photo-on-cake template: the image name on the server, where the photo sits on it, and its
 * lock flags.
 */
@Entity(tableName = "photo_on_cake", indices = {@Index(value = {"photo_name"}, unique = true)})
public class PhotoOnCake {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "photo_id")
    private int photoId;
    @ColumnInfo(name = "photo_name")
    private String photoName;
    @ColumnInfo(name = "photo_x_axis")
    private float photoXAxis;
    @ColumnInfo(name = "photo_y_axis")
    private float photoYAxis;
    // These two flags have no ColumnInfo, so their columns take the field names isCakeLock and
    // isLockAdShown.
    private boolean isCakeLock;
    private boolean isLockAdShown;

    public PhotoOnCake(String photoName, float photoXAxis, float photoYAxis, boolean isCakeLock, boolean isLockAdShown) {
        this.photoName = photoName;
        this.photoXAxis = photoXAxis;
        this.photoYAxis = photoYAxis;
        this.isCakeLock = isCakeLock;
        this.isLockAdShown = isLockAdShown;
    }

    public int getPhotoId() { return photoId; }

    public void setPhotoId(int photoId) { this.photoId = photoId; }

    public String getPhotoName() { return photoName; }

    public float getPhotoXAxis() { return photoXAxis; }

    public float getPhotoYAxis() { return photoYAxis; }

    public boolean isCakeLock() { return isCakeLock; }

    public boolean isLockAdShown() { return isLockAdShown; }
}
