/*
 * Receives a single unnamed string or boolean value, with chainable calls.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext addString(String str) throws IOException;

    ValueEncoderContext addBoolean(boolean flag) throws IOException;
}
