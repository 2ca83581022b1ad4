package cake;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

import model.Cake;
import model.TextLayer;
import model.TextSpaceWithDetails;

/**
 * A cake template with all its text layers.
 */
public class CakeWithTexts {

    @Embedded
    public Cake cake;

    /**
     * Room fills this with the TextLayer rows whose cake_id equals the cake's id.
     */
    @Relation(entity = TextLayer.class, parentColumn = "id", entityColumn = "cake_id")
    public List<TextSpaceWithDetails> texts;
}
