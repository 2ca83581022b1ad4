/*
 * Room row for one outline in the strokes table, holding the stroke colour and width, and a
 * shadow's colour, width, radius, x/y offset and a gradient value. text_id is the join key:
 * TextSpaceWithDetails gathers every stroke whose text_id equals a text layer's text_id. Several
 * rows with one text_id give that text several outlines. Colours are kept as the strings stored.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One outline pass (with its shadow) drawn under the texts whose text_id matches; a text may
 * have several.
 */
@Entity(tableName = "strokes")
public class Stroke {

    /**
     * The constructor leaves id at 0, so an insert generates it, and Room writes it back through
     * setId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "text_id")
    private int textId;
    private String strokeColor;
    private float strokeWidth;
    private String shadowColor;
    private float shadowWidth;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int gradient;

    public Stroke(int textId, String strokeColor, float strokeWidth, String shadowColor, float shadowWidth, float shadowRadius, float shadowDx, float shadowDy, int gradient) {
        this.textId = textId;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shadowColor = shadowColor;
        this.shadowWidth = shadowWidth;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.gradient = gradient;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getTextId() { return textId; }

    public String getStrokeColor() { return strokeColor; }

    public float getStrokeWidth() { return strokeWidth; }

    public String getShadowColor() { return shadowColor; }

    public float getShadowWidth() { return shadowWidth; }

    public float getShadowRadius() { return shadowRadius; }

    public float getShadowDx() { return shadowDx; }

    public float getShadowDy() { return shadowDy; }

    public int getGradient() { return gradient; }

    // The names the text view uses.

    public String getColor() { return strokeColor; }

    /**
     * getColor above and this alias return the stroke's own colour and width, never the shadow's.
     */
    public float getWidth() { return strokeWidth; }
}
