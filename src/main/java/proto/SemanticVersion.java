/*
 * Builds a protocol buffer file descriptor and takes ten message descriptors from it, each with a
 * reflective accessor table, then defines AdDetails, a message holding one double in field 1.
 * AdDetails does not change once built; its nested Builder collects the value, and buildPartial
 * copies it into a new message. PARSER reads the wire format through a private constructor that
 * sets the field directly. Both serialization and size omit the field when it is zero, and size
 * and hash code are cached on the message after the first call. Static state must be set in order:
 * the file descriptor first, then the descriptors indexed from it, then the tables that AdDetails
 * uses.
 */
package proto;

import io.liftoff.google.protobuf.AbstractMessage;
import io.liftoff.google.protobuf.AbstractMessageLite;
import io.liftoff.google.protobuf.AbstractParser;
import io.liftoff.google.protobuf.CodedInputStream;
import io.liftoff.google.protobuf.CodedOutputStream;
import io.liftoff.google.protobuf.Descriptors;
import io.liftoff.google.protobuf.ExtensionRegistryLite;
import io.liftoff.google.protobuf.GeneratedMessageV3;
import io.liftoff.google.protobuf.InvalidProtocolBufferException;
import io.liftoff.google.protobuf.Internal;
import io.liftoff.google.protobuf.Message;
import io.liftoff.google.protobuf.MessageOrBuilder;
import io.liftoff.google.protobuf.Parser;
import io.liftoff.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public abstract class SemanticVersion {
    /**
     * descriptor is assigned before the static block runs, because static initializers execute in
     * textual order and the block reads it through getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor=
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);

    private static final Descriptors.Descriptor doubleValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable doubleValueFieldAccessorTable;
    private static final Descriptors.Descriptor floatValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable floatValueFieldAccessorTable;
    private static final Descriptors.Descriptor int64ValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable int64ValueFieldAccessorTable;
    private static final Descriptors.Descriptor uInt64ValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable uInt64ValueFieldAccessorTable;
    private static final Descriptors.Descriptor int32ValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable int32ValueFieldAccessorTable;
    private static final Descriptors.Descriptor uInt32ValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable uInt32ValueFieldAccessorTable;
    private static final Descriptors.Descriptor boolValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable boolValueFieldAccessorTable;
    private static final Descriptors.Descriptor stringValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable stringValueFieldAccessorTable;
    private static final Descriptors.Descriptor bytesValueDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable bytesValueFieldAccessorTable;
    private static final Descriptors.Descriptor fieldlessDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldlessFieldAccessorTable;

    static {
        // Each descriptor is picked by its position in the file's message list, so index 0 must
        // stay paired with the table and descriptor AdDetails uses; reordering the list would bind
        // AdDetails to a different type.
        doubleValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // The names array lists field names for the accessor table, which finds getter and setter
        // methods by these names, so "Value" ties the table to getValue and setValue.
        String[] strArr = {"Value"};
        doubleValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(doubleValueDescriptor, strArr);
        floatValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        String[] strArr2 = {"Value"};
        floatValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(floatValueDescriptor, strArr2);
        int64ValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        String[] strArr3 = {"Value"};
        int64ValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(int64ValueDescriptor, strArr3);
        uInt64ValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        String[] strArr4 = {"Value"};
        uInt64ValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(uInt64ValueDescriptor, strArr4);
        int32ValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        String[] strArr5 = {"Value"};
        int32ValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(int32ValueDescriptor, strArr5);
        uInt32ValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        String[] strArr6 = {"Value"};
        uInt32ValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(uInt32ValueDescriptor, strArr6);
        boolValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        String[] strArr7 = {"Value"};
        boolValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(boolValueDescriptor, strArr7);
        stringValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(7);
        String[] strArr8 = {"Value"};
        stringValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(stringValueDescriptor, strArr8);
        bytesValueDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(8);
        String[] strArr9 = {"Value"};
        bytesValueFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(bytesValueDescriptor, strArr9);
        // The tenth type gets an empty names array, so its accessor table has no field accessors.
        fieldlessDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(9);
        String[] strArr10 = new String[0];
        fieldlessFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(fieldlessDescriptor, strArr10);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Message whose only field is a double numbered 1; instances come from the Builder, from
     * PARSER, or are the shared DEFAULT_INSTANCE, and only the cached size, hash and
     * initialization flag change after construction.
     */
    public static final class AdDetails extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * -1 means not yet checked and 1 means checked and initialized; both constructors start it
         * at -1.
         */
        private byte memoizedIsInitialized;
        private double value;
        /**
         * The empty message with value 0.0, which toBuilder and mergeFrom detect by identity.
         */
        private static final AdDetails DEFAULT_INSTANCE = new AdDetails();

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the accessor table to this class and its Builder on first use; the Builder's
            // override binds the same table, so both sides reflect over one table.
            return doubleValueFieldAccessorTable.ensureFieldAccessorsInitialized(AdDetails.class, Builder.class);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // A zero value is not written, so a message holding 0.0 serializes to only its unknown
            // fields; -0.0 compares equal to 0.0 and is dropped too, while NaN is written.
            double d = this.value;
            if (d != 0.0d) {
                codedOutputStream.writeDouble(1, d);
            }
            // Unknown fields kept from parsing are written after the known field, so they survive
            // a read and write.
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdDetails)) {
                // Objects of other types are left to the base class comparison.
                return super.equals(obj);
            }
            AdDetails adDetails = (AdDetails) obj;
            // Comparing bit patterns makes NaN equal to NaN and tells 0.0 from -0.0, unlike the ==
            // operator; the unknown fields must match as well.
            if (Double.doubleToLongBits(getValue()) == Double.doubleToLongBits(adDetails.getValue()) && this.unknownFields.equals(adDetails.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets an empty builder; any other
            // message is merged into a new one.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; caching is sound because the message does not
            // change.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            double d = this.value;
            // A nonzero value costs a one-byte tag plus eight fixed bytes, so 2.5 gives 9 plus the
            // unknown fields' size, while 0.0 gives only the unknown fields' size.
            int serializedSize = (d != 0.0d ? 0 + CodedOutputStream.computeDoubleSize(1, d) : 0) + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public int hashCode() {
            // 0 marks an uncomputed hash, so a hash that comes out as 0 is computed again on each
            // call.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Mixes the descriptor, the field number 1, the value's bit pattern and the unknown
            // fields, using the same bit comparison as equals so that equal messages hash alike.
            int hashCode = (((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(Double.doubleToLongBits(getValue()))) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            // Nothing here ever sets the flag to 0, so the first call stores 1 and every call
            // returns true.
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Mutable holder for the value; buildPartial copies it into a new AdDetails.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            private double value;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder A(Message message) {
                if (message instanceof AdDetails) {
                    return mergeFrom((AdDetails) message);
                }
                super.A(message);
                return this;
            }

            @Override
            public AbstractMessageLite.Builder l(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                // Forwards to h, so both entry points read input the same way.
                return h(codedInputStream, extensionRegistryLite);
            }

            @Override
            public Builder h(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdDetails parsedMessage = null;
                try {
                    // On failure the partly read message is taken from the exception so the
                    // finally block can still merge it, and the error is rethrown through
                    // unwrapIOException.
                    parsedMessage = (AdDetails) AdDetails.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdDetails) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Whatever was read, even partially, is merged into this builder
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SemanticVersion.doubleValueDescriptor;
            }

            /**
             * Used by newBuilderForType(parent) so that the base builder can report changes to an
             * enclosing builder.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }


            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Message.Builder w(Message message) {
                return A(message);
            }

            /**
             * Sets any value including 0.0 and reports the change through onChanged; unlike
             * mergeFrom, it does not skip zero.
             */
            public Builder setValue(double value) {
                this.value = value;
                onChanged();
                return this;
            }

            @Override
            public Message.Builder v(UnknownFieldSet unknownFields) {
                return W(unknownFields);
            }

            @Override
            public Builder b(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.I(field, value);
            }

            @Override
            public Builder t(Descriptors.FieldDescriptor oneof, Object value) {
                return (Builder) super.V(oneof, value);
            }

            @Override
            public Builder clone() {
                return (Builder) super.J();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return doubleValueFieldAccessorTable.ensureFieldAccessorsInitialized(AdDetails.class, Builder.class);
            }

            @Override
            public AdDetails getDefaultInstanceForType() {
                return AdDetails.getDefaultInstance();
            }

            @Override
            public final Builder F(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.S(unknownFieldSet);
            }

            @Override
            public AdDetails build() {
                // Since isInitialized returns true for every AdDetails, this returns the
                // buildPartial result and the exception is not reached.
                AdDetails result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public AdDetails buildPartial() {
                // Passing the builder to the constructor lets the base class read its shared state
                // before the value is copied across; onBuilt then informs the base builder that a
                // message was produced.
                AdDetails result = new AdDetails(this);
                result.value = this.value;
                onBuilt();
                return result;
            }

            @Override
            public final Builder W(UnknownFieldSet unknownFields) {
                return (Builder) super.W(unknownFields);
            }

            public Builder mergeFrom(AdDetails other) {
                // Merging the default instance changes nothing.
                if (other == AdDetails.getDefaultInstance()) {
                    return this;
                }
                // A zero value in other leaves this builder's value alone: a builder holding 3.0
                // merged with a message holding 0.0 keeps 3.0, while merging 4.0 sets 4.0.
                if (other.getValue() != 0.0d) {
                    setValue(other.getValue());
                }
                // The other message's unknown fields go to F, which hands them to the base class's
                // S.
                F(other.unknownFields);
                onChanged();
                return this;
            }
        }

        private AdDetails(GeneratedMessageV3.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private AdDetails() {
            this.memoizedIsInitialized = (byte) -1;
        }


        private AdDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // getClass throws NullPointerException on a null registry, so that case fails before
            // any input is read.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag != 9) {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // field 1, 64-bit wire type
                        this.value = input.readDouble();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so callers such as
                // Builder.h can recover what was read; other I/O errors are wrapped and tagged the
                // same way.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message has its unknown
                // fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Builder newBuilder() {
            // Starts from the default instance, which toBuilder turns into an empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdDetails prototype) {
            // The prototype goes through mergeFrom, so a zero value in it leaves the builder at
            // its default.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static AdDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SemanticVersion.doubleValueDescriptor;
        }

        public static Parser parser() {
            return PARSER;
        }

        @Override
        public AdDetails getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public double getValue() {
            return this.value;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Parser getParserForType() {
            return PARSER;
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Gives the base class a builder attached to an enclosing parent.
            return new Builder(parent);
        }

        /**
         * Each parse builds a new AdDetails through the reading constructor; parsePartialFrom does
         * not check initialization itself.
         */
        private static final Parser PARSER = new AbstractParser<AdDetails>() {
            @Override
            public AdDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AdDetails(input, extensionRegistry);
            }
        };
    }
}
