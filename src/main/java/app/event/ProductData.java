package app.event;

/**
 * Product an event belongs to; ProductDataValue is the value type.
 */
public abstract class ProductData {
    /**
     * A boxed Integer, so compare ids with equals rather than ==.
     */
    public abstract Integer productId();
}
