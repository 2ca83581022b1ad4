package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One text of a cake template. Position is the text centre as a fraction of the cake image,
 * rotation is in radians, scaling is the text width as a fraction of the image width. text_id
 * points at its font style (texts) and its strokes.
 */
@Entity(tableName = "text_spaces")
public class TextLayer {

    /**
     * Assigned by Room on insert; the constructor leaves it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Must equal the id of a row in cakes.
     */
    @ColumnInfo(name = "cake_id")
    private int cakeId;
    /**
     * Joins to texts.id for the font and to strokes.text_id for the outlines; several layers can
     * share one style.
     */
    @ColumnInfo(name = "text_id")
    private int textId;
    /**
     * A fraction of the image: 0.5 on an 800 px wide image puts the centre at x = 400.
     */
    private float positionX;
    private float positionY;
    private float textSize;
    /**
     * In radians: about 1.571 is a quarter turn.
     */
    private float rotation;
    /**
     * Fraction of the image width: 0.6 on a 1000 px image gives text 600 px wide.
     */
    private float scaling;
    private String textName;

    /**
     * textId comes before cakeId, and both are ints, so swapping them still compiles.
     */
    public TextLayer(int textId, int cakeId, String textName, float positionX, float positionY, float textSize, float rotation, float scaling) {
        this.textId = textId;
        this.cakeId = cakeId;
        this.textName = textName;
        this.positionX = positionX;
        this.positionY = positionY;
        this.textSize = textSize;
        this.rotation = rotation;
        this.scaling = scaling;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getCakeId() { return cakeId; }

    public int getTextId() { return textId; }

    public float getPositionX() { return positionX; }

    public float getPositionY() { return positionY; }

    public float getTextSize() { return textSize; }

    public float getRotation() { return rotation; }

    public float getScaling() { return scaling; }

    public String getTextName() { return textName; }

    // The names the text view and the cake editor use.

    public String getText() { return textName; }

    public float getCenterX() { return positionX; }

    public float getCenterY() { return positionY; }

    public float getWidthRatio() { return scaling; }
}
