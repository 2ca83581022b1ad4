/*
 * Checks that Event compares by value, product data included, and that each factory sets what its
 * name says.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EventTest {

    @Test
    public void eventsWrapPayloadWithPriorityAndProduct() {
        Event withProduct = Event.createWithProduct("saved", new ProductDataValue(7));

        assertEquals(withProduct, Event.createWithProduct("saved", new ProductDataValue(7)));
        assertEquals(withProduct.hashCode(), Event.createWithProduct("saved", new ProductDataValue(7)).hashCode());
        // Same name but no product, so the two events are expected to differ.
        assertNotEquals(withProduct, Event.createDefault("saved"));
        assertEquals(Priority.HIGHEST, Event.createHighest("saved").priority());
        // productId comes back as the boxed 7 that was put in.
        assertEquals(Integer.valueOf(7), withProduct.productData().productId());
    }
}
