/*
 * Receives named fields while an object is encoded; each add method takes a FieldDescriptor and
 * returns a context so that calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    ObjectEncoderContext addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
