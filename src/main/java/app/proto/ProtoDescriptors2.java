/*
 * Holds a protobuf file descriptor, built once in the static initializer from serialized
 * descriptor data that depends on the descriptor.proto types. It binds BOOLEAN_EXTENSION, a
 * file-scoped Boolean extension, to the first extension that descriptor declares, and
 * getDescriptor returns the built descriptor.
 */
package app.proto;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public abstract class ProtoDescriptors2 {
  public static final GeneratedMessage.GeneratedExtension BOOLEAN_EXTENSION = GeneratedMessage
          .newFileScopedGeneratedExtension(Boolean.class, null);
  ;

  private static Descriptors.FileDescriptor DESCRIPTOR;

  static {
    String[] descriptorData = {
            "" };

    Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{
            DescriptorProtos.getDescriptor()
    };

    DESCRIPTOR = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
    // Must run after DESCRIPTOR is assigned, since it reads getDescriptor(); until this call the
    // extension has no descriptor attached.
    BOOLEAN_EXTENSION.internalInit(getDescriptor().getExtensions().get(0));
    DescriptorProtos.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

}
