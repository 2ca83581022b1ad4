package app.proto;

public abstract class ProtoDescriptors {
  private static io.liftoff.google.protobuf.Descriptors.FileDescriptor descriptor;

  private static final io.liftoff.google.protobuf.Descriptors.Descriptor firstMessageDescriptor;

  private static final io.liftoff.google.protobuf.u_2.FieldAccessorTable
      firstFieldAccessors;

  private static final io.liftoff.google.protobuf.Descriptors.Descriptor secondMessageDescriptor;

  private static final io.liftoff.google.protobuf.u_2.FieldAccessorTable
      secondFieldAccessors;

  public static io.liftoff.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  static {
    String[] descriptorData = {""};
    descriptor =
        io.liftoff.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new io.liftoff.google.protobuf.Descriptors.FileDescriptor[] {
        ExtensionProto.getDescriptor()
        });
    firstMessageDescriptor =
        getDescriptor().j().get(0);
    firstFieldAccessors =
        new io.liftoff.google.protobuf.u_2.FieldAccessorTable(
        firstMessageDescriptor,
        new String[] { });
    secondMessageDescriptor =
        getDescriptor().j().get(1);
    secondFieldAccessors =
        new io.liftoff.google.protobuf.u_2.FieldAccessorTable(
        secondMessageDescriptor,
        new String[] { });
    io.liftoff.google.protobuf.ExtensionRegistry registry = io.liftoff.google.protobuf.ExtensionRegistry.i();
    registry.e(ExtensionProto.extension);
    io.liftoff.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileFrom(descriptor, registry);
    ExtensionProto.getDescriptor();
  }
}
