package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A name-on-cake template: the cake image and its thumbnail. Its text layers are in text_spaces
 * under the same id.
 */
@Entity(tableName = "cakes")
public class Cake {

    @PrimaryKey
    private int id;
    private String cakePath;
    private String cakeThumbPath;

    /**
     * Room reads rows through this constructor, so parameter names must stay equal to the field
     * names.
     */
    public Cake(int id, String cakePath, String cakeThumbPath) {
        this.id = id;
        this.cakePath = cakePath;
        this.cakeThumbPath = cakeThumbPath;
    }

    public int getId() { return id; }

    public String getCakePath() { return cakePath; }

    public String getCakeThumbPath() { return cakeThumbPath; }

    // The template lists load the cake image under this name.
    public String getImageUrl() { return cakePath; }
}
