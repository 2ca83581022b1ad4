package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Font (a file under assets/fonts) and colour of the texts whose text_id is this id.
 */
@Entity(tableName = "texts")
public class FontStyle {

    /**
     * Supplied, not generated; text_spaces.text_id and strokes.text_id point at it.
     */
    @PrimaryKey
    private int id;
    private String font;
    private String color;
    private int gradient;

    /**
     * Room uses this constructor, so parameter names must match the fields.
     */
    public FontStyle(int id, String font, String color, int gradient) {
        this.id = id;
        this.font = font;
        this.color = color;
        this.gradient = gradient;
    }

    public int getId() { return id; }

    public String getFont() { return font; }

    public String getColor() { return color; }

    public int getGradient() { return gradient; }

    // The names the text view uses.

    public String getFontFile() { return font; }

    public String getTextColor() { return color; }
}
