package app.proto;

import io.liftoff.google.protobuf.Descriptors;

// Protobuf outer class: holds the file descriptor, built from the serialized descriptor
// data and the descriptors of the files it depends on.
public abstract class BidLogProto {

  private static final Descriptors.Descriptor messageDescriptor;

  private static Descriptors.FileDescriptor fileDescriptor;
	
	static {
	    String[] descriptorData = {
	        "",
	        "",
	        "",
	        ""
	    };
	    
	    Descriptors.FileDescriptor[] dependencies = {ProtoDescriptors.getDescriptor(),Placement.getDescriptor()};

	    
	    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
	    messageDescriptor = fileDescriptor.getMessageTypes().get(0);
	}

}
