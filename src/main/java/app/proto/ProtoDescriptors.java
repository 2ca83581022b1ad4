/*
 * Builds a protobuf file descriptor once, in the static block, with ProtoDescriptors2's descriptor
 * as its dependency. It then takes the first two message types and gives each a field-accessor
 * table, and re-reads the descriptor with a registry holding ProtoDescriptors2's boolean
 * extension. getDescriptor returns the result.
 */
package app.proto;

public abstract class ProtoDescriptors {
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  private static final com.google.protobuf.Descriptors.Descriptor firstMessageDescriptor;

  private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      firstFieldAccessors;

  private static final com.google.protobuf.Descriptors.Descriptor secondMessageDescriptor;

  private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      secondFieldAccessors;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  static {
    String[] descriptorData = {""};
    descriptor =
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        ProtoDescriptors2.getDescriptor()
        });
    // Indexes 0 and 1 follow the order of message types in the descriptor; get throws if there are
    // fewer.
    firstMessageDescriptor =
        getDescriptor().getMessageTypes().get(0);
    // The empty name array gives this table no field accessors.
    firstFieldAccessors =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        firstMessageDescriptor,
        new String[] { });
    secondMessageDescriptor =
        getDescriptor().getMessageTypes().get(1);
    secondFieldAccessors =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        secondMessageDescriptor,
        new String[] { });
    com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(ProtoDescriptors2.BOOLEAN_EXTENSION);
    // Re-reading with this registry resolves custom options that use BOOLEAN_EXTENSION as typed
    // extensions instead of unknown fields.
    com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    ProtoDescriptors2.getDescriptor();
  }
}
