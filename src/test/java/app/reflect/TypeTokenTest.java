/*
 * Checks that TypeToken equality follows the generic type, not which field the type came from.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void tokensOfTheSameGenericTypeAreEqual() throws Exception {
        // Two distinct fields declared List<String> give two Type objects for the same type.
        TypeToken fromField = TypeToken.fromType(Holder.class.getDeclaredField("names").getGenericType());
        TypeToken fromOther = TypeToken.fromType(Holder.class.getDeclaredField("others").getGenericType());

        assertEquals(fromField, fromOther);
        assertEquals(List.class, fromField.getRawType());
        // toString spells out the raw type and the argument type in full.
        assertEquals("java.util.List<java.lang.String>", fromField.toString());
    }

    static class Holder {
        List<String> names;
        List<String> others;
    }
}
