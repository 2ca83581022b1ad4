package model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A text layer with its font style and its strokes, as read with a cake template.
 */
public class TextSpaceWithDetails {

    @Embedded
    public TextLayer textLayer;

    /**
     * Room leaves this null when no texts row has this id.
     */
    @Relation(parentColumn = "text_id", entityColumn = "id")
    public FontStyle fontStyle;

    /**
     * An empty list when no stroke has this text_id.
     */
    @Relation(parentColumn = "text_id", entityColumn = "text_id")
    public List<Stroke> strokes;
}
