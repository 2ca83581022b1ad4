package proto;

import io.liftoff.google.protobuf.Descriptors;

public abstract class AdMarkupProto {
    // File descriptor built from the serialized descriptor data and its dependency descriptors.
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{
                    Placement.getDescriptor(),
                    ProtoDescriptors.getDescriptor(),
                    BidLogProto.getDescriptor()
            });
}
