/*
 * Abstract value for an event payload with a priority and optional product data. Every factory
 * here builds an EventValue with a null code, using DEFAULT priority except createHighest.
 */
package app.event;

public abstract class Event {
    public static Event createDefault(Object obj) {
        return new EventValue(null, obj, Priority.DEFAULT, null);
    }

    public static Event createWithProduct(Object obj, ProductData productData) {
        return new EventValue(null, obj, Priority.DEFAULT, productData);
    }

    public static Event createHighest(Object obj) {
        return new EventValue(null, obj, Priority.HIGHEST, null);
    }

    public abstract Integer code();

    public abstract Object payload();

    public abstract Priority priority();

    public abstract ProductData productData();
}
