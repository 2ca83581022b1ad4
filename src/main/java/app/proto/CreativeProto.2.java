/*
 * Defines protocol-buffer message classes on the protobuf runtime: an enum of creative kinds, a
 * Creative2 message with four strings, a repeated string list and three nested message fields, and
 * a nested Tracking message with one string and three long fields. Each message is immutable once
 * built. A Builder collects values, merges other messages field by field, and its buildPartial
 * hands that state to a new message. Builders and messages read their descriptor and field
 * accessor table from static fields of CreativeProto. Parsing goes through each class's PARSER; a
 * builder's h merges the parsed message, and on a parse error it first merges whatever partial
 * message the exception yields, then rethrows.
 */
package app.proto;

import io.liftoff.google.protobuf.AbstractMessage;
import io.liftoff.google.protobuf.AbstractMessageLite;
import io.liftoff.google.protobuf.AbstractParser;
import io.liftoff.google.protobuf.ByteString;
import io.liftoff.google.protobuf.CodedInputStream;
import io.liftoff.google.protobuf.CodedOutputStream;
import io.liftoff.google.protobuf.Descriptors;
import io.liftoff.google.protobuf.ExtensionRegistryLite;
import io.liftoff.google.protobuf.GeneratedMessageV3;
import io.liftoff.google.protobuf.Internal;
import io.liftoff.google.protobuf.InvalidProtocolBufferException;
import io.liftoff.google.protobuf.LazyStringArrayList;
import io.liftoff.google.protobuf.LazyStringList;
import io.liftoff.google.protobuf.Message;
import io.liftoff.google.protobuf.MessageOrBuilder;
import io.liftoff.google.protobuf.Parser;
import io.liftoff.google.protobuf.ProtocolMessageEnum;
import io.liftoff.google.protobuf.ProtocolStringList;
import io.liftoff.google.protobuf.SingleFieldBuilderV3;
import io.liftoff.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public abstract class CreativeProto {
	
	// Descriptors and field accessor tables of the message types in this file.
	private static final Descriptors.Descriptor FIRST_MESSAGE_DESCRIPTOR = (Descriptors.Descriptor) getDescriptor().j().get(0);
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_1;
	
	private static final Descriptors.Descriptor DESCRIPTOR_1;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_2;
	
	private static final Descriptors.Descriptor DESCRIPTOR_2;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_3;
	
	private static final Descriptors.Descriptor DESCRIPTOR_3;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_4;
	
	private static final Descriptors.Descriptor DESCRIPTOR_4;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_5;
	
	private static final Descriptors.Descriptor DESCRIPTOR_5;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_6;
	
	private static final Descriptors.Descriptor DESCRIPTOR_6;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_7;
	
	private static final Descriptors.Descriptor DESCRIPTOR_7;
	
	private static final Descriptors.Descriptor DESCRIPTOR_8;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_8;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_9;
	
	private static final Descriptors.Descriptor DESCRIPTOR_9;
	
	private static final Descriptors.Descriptor DESCRIPTOR_10;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_10;
	
	private static final Descriptors.Descriptor DESCRIPTOR_11;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_11;
	
	private static final Descriptors.Descriptor DESCRIPTOR_12;
	
	private static final Descriptors.Descriptor DESCRIPTOR_13;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_12;
	
	private static final Descriptors.Descriptor DESCRIPTOR_14;
	
	private static final Descriptors.Descriptor DESCRIPTOR_15;
	
	private static final Descriptors.Descriptor DESCRIPTOR_16;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_13;
	
	private static final Descriptors.Descriptor DESCRIPTOR_17;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_14;
	
	private static final Descriptors.Descriptor DESCRIPTOR_18;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_15;
	
	private static final Descriptors.Descriptor DESCRIPTOR_19;
	
	private static final Descriptors.Descriptor DESCRIPTOR_20;
	
	private static final Descriptors.Descriptor DESCRIPTOR_21;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_16;
	
	private static final Descriptors.Descriptor DESCRIPTOR_22;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_17;
	
	private static final Descriptors.Descriptor DESCRIPTOR_23;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_18;
	
	/**
	 * Returned by Creative2.Builder.s(); its accessor table, CREATIVE_FIELD_ACCESSORS, is bound to
	 * Creative2 and its Builder in Builder.O().
	 */
	private static final Descriptors.Descriptor CREATIVE_DESCRIPTOR;
	
	private static final GeneratedMessageV3.FieldAccessorTable CREATIVE_FIELD_ACCESSORS;
	
	private static final Descriptors.Descriptor DESCRIPTOR_24;
	
	private static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSORS_19;
	
	/**
	 * Returned by Tracking.getDescriptor() and Tracking.Builder.s(), and mixed into every Tracking
	 * hash through getDescriptor().hashCode().
	 */
	private static final Descriptors.Descriptor TRACKING_DESCRIPTOR;
	
	private static final GeneratedMessageV3.FieldAccessorTable TRACKING_FIELD_ACCESSORS;
	
	/**
	 * Each constant carries its wire number. UNRECOGNIZED holds -1 and has no real number, so
	 * getNumber throws for it instead of returning -1.
	 */
	public static enum CreativeType implements ProtocolMessageEnum {
		UNKNOWN_PUBLISHER_CREATIVE_TYPE(0),
		
		HTML(1),
		
		HTML_VIDEO(2),
		
		VAST_VIDEO(3),
		
		NATIVE(4),
		
		UNRECOGNIZED(-1);
		
		private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {};
		
		private static final CreativeType[] VALUES = values();
		
		private final int value;
		
		private CreativeType(int value) {
			this.value = value;
		}
		
		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED)
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			return value;
		}
	}
	
	/**
	 * The three message-typed fields use null for unset, but their getters return the matching
	 * default instance instead. Callers therefore need hasMaxSize, hasMinSize or hasType to tell
	 * an unset field from one set to default values.
	 */
	public static final class Creative2 extends GeneratedMessageV3 implements MessageOrBuilder {
		private static final Creative2 DEFAULT_INSTANCE = new Creative2();
		
		/**
		 * Shared by every Creative2; a() returns a new message built from the given stream and
		 * registry.
		 */
		private static final Parser PARSER = new AbstractParser() {
			@Override
			public Creative2 a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return new Creative2(input, extensionRegistry);
			}
		};
		
		private byte memoizedIsInitialized = -1;
		
		/**
		 * Each of the four string fields holds either a String or a ByteString, and each private
		 * getter below accepts both forms.
		 */
		private volatile Object name;
		
		private volatile Object description;
		
		private volatile Object clickUrl;
		
		private volatile Object imageUrl;
		
		/**
		 * Backs getLinksCount and getLinksList. buildPartial sets it to the builder's links, and
		 * mergeCreative reads it directly.
		 */
		private LazyStringList extensions;
		
		private Tracking type;
		
		private Dimensions maxSize;
		
		/**
		 * Backs getMinSize and hasMinSize; null means unset.
		 */
		private Dimensions fallbackVideo;
		
		@Override
		public Parser getParserForType() {
			return PARSER;
		}
		
		public int getLinksCount() {
			return this.extensions.size();
		}
		
		/**
		 * Returns the stored list object itself, not a copy.
		 */
		public ProtocolStringList getLinksList() {
			return this.extensions;
		}
		
		@Override
		public Creative2 getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}
		
		public Dimensions getMaxSize() {
			// Never returns null: an unset maxSize reads as Dimensions.getDefaultInstance(), so
			// hasMaxSize is the only way to see that it is unset.
			return (maxSize == null) ? Dimensions.getDefaultInstance() : maxSize;
		}
		
		public Dimensions getMinSize() {
			return (fallbackVideo == null) ? Dimensions.getDefaultInstance() : fallbackVideo;
		}
		
		public Tracking getType() {
			return (type == null) ? Tracking.getDefaultInstance() : type;
		}
		
		public boolean hasMaxSize() {
			return maxSize != null;
		}
		
		public boolean hasMinSize() {
			return fallbackVideo != null;
		}
		
		private boolean hasType() {
			return type != null;
		}
		
		private static Creative2 getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
		
		private String getName() {
			Object ref = this.name;
			// A ByteString value is turned into a String by v() on every call. The result is not
			// stored back, unlike Tracking.getLabel.
			return (ref instanceof String) ? (String) ref : ((ByteString) ref).v();
		}
		
		private String getDescription() {
			Object ref = this.description;
			return (ref instanceof String) ? (String) ref : ((ByteString) ref).v();
		}
		
		private String getUrl() {
			Object ref = this.clickUrl;
			return (ref instanceof String) ? (String) ref : ((ByteString) ref).v();
		}
		
		private String getTemplate() {
			Object ref = this.imageUrl;
			return (ref instanceof String) ? (String) ref : ((ByteString) ref).v();
		}
		
		private Creative2(GeneratedMessageV3.Builder builder) {
			super(builder);
		}
		
		/**
		 * A fresh message gets empty strings and the static LazyStringArrayList.d list. That list
		 * is shared by every instance built this way, so nothing may add to it in place.
		 */
		private Creative2() {
			this.name = "";
			this.description = "";
			this.clickUrl = "";
			this.imageUrl = "";
			this.extensions = LazyStringArrayList.d;
		}
		
		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
		
		/**
		 * Collects field values until buildPartial copies them into a Creative2. Names differ from
		 * the message's: url becomes clickUrl, template becomes imageUrl and links becomes
		 * extensions. Each nested message lives in its plain field, or in its SingleFieldBuilderV3
		 * when the matching ...Builder_ field is non-null. buildPartial and the merge methods
		 * check that builder first.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
			/**
			 * Bit 0x1 is set only while links is a private copy that this builder may change.
			 */
			private int bitField0;
			
			private Dimensions fallbackVideo;
			
			private SingleFieldBuilderV3 fallbackVideoBuilder_;
			
			private Dimensions maxSize;
			
			private SingleFieldBuilderV3 maxSizeBuilder_;
			
			private Tracking type;
			
			private SingleFieldBuilderV3 typeBuilder_;
			
			private Object name = "";
			
			private Object description = "";
			
			private Object url = "";
			
			private Object template = "";
			
			private LazyStringList links = LazyStringArrayList.d;
			
			/**
			 * Copies links into a new LazyStringArrayList before the first change. links may still
			 * be the shared constant, another message's list or a view handed to a built message.
			 * Once the bit is set, later calls skip the copy.
			 */
			private void ensureLinksIsMutable() {
				if ((this.bitField0 & 0x1) == 0) {
					this.links = new LazyStringArrayList(this.links);
					this.bitField0 |= 0x1;
				}
			}
			
			@Override
			protected GeneratedMessageV3.FieldAccessorTable O() {
				return CreativeProto.CREATIVE_FIELD_ACCESSORS.d(Creative2.class, Creative2.Builder.class);
			}
			
			@Override
			public Creative2 build() {
				Creative2 result = buildPartial();
				if (!result.isInitialized())
					throw AbstractMessage.Builder.G(result);
				return result;
			}
			
			@Override
			public Creative2 buildPartial() {
				// Values are handed over by reference, so strings, nested messages and the links
				// list are shared between this builder and the result.
				Creative2 result = new Creative2(this);
				result.name = this.name;
				result.description = this.description;
				result.clickUrl = this.url;
				// When a nested builder exists, its b() result is used and the plain field is
				// ignored.
				if (this.fallbackVideoBuilder_ == null) {
					result.fallbackVideo = this.fallbackVideo;
				} else {
					result.fallbackVideo = (Dimensions) this.fallbackVideoBuilder_.b();
				}
				if (this.maxSizeBuilder_ == null) {
					result.maxSize = this.maxSize;
				} else {
					result.maxSize = (Dimensions) this.maxSizeBuilder_.b();
				}
				if (this.typeBuilder_ == null) {
					result.type = this.type;
				} else {
					result.type = (Tracking) this.typeBuilder_.b();
				}
				result.imageUrl = this.template;
				// An owned links copy is frozen with getUnmodifiableView and the bit is cleared,
				// so the next change copies again. Example: the builder has 1 link and merges a
				// message with 2, so the list is copied and grows to 3. After a build, it merges a
				// message with 1 more link: a fresh copy grows to 4, and the built message keeps
				// 3.
				if ((this.bitField0 & 0x1) != 0) {
					this.links = this.links.getUnmodifiableView();
					this.bitField0 &= 0xFFFFFFFE;
				}
				result.extensions = this.links;
				T();
				return result;
			}
			
			/**
			 * A non-empty string in other replaces the current one, and an empty one leaves it as
			 * is, so merging can set a string but never clear it. Nested messages set in other are
			 * merged recursively, and links are appended. The default instance returns at once.
			 */
			public Builder mergeCreative(Creative2 other) {
				if (other == Creative2.getDefaultInstance())
					return this;
				if (!other.getName().isEmpty()) {
					// Copies the raw field, String or ByteString, rather than the decoded text
					// from getName.
					this.name = other.name;
					U();
				}
				if (!other.getDescription().isEmpty()) {
					this.description = other.description;
					U();
				}
				if (!other.getUrl().isEmpty()) {
					this.url = other.clickUrl;
					U();
				}
				if (other.hasMinSize())
					mergeMinSize(other.getMinSize());
				if (other.hasMaxSize())
					mergeMaxSize(other.getMaxSize());
				if (other.hasType())
					mergeType(other.getType());
				if (!other.getTemplate().isEmpty()) {
					this.template = other.imageUrl;
					U();
				}
				if (!other.extensions.isEmpty()) {
					// An empty builder list adopts other's list object without copying. Clearing
					// bit 0x1 marks it as not owned, so a later change copies it first and other's
					// list is left untouched.
					if (this.links.isEmpty()) {
						this.links = other.extensions;
						this.bitField0 &= 0xFFFFFFFE;
					} else {
						ensureLinksIsMutable();
						this.links.addAll(other.extensions);
					}
					U();
				}
				// Unknown fields from other's c go last, through F, which passes them to the
				// superclass S.
				F(other.c);
				U();
				return this;
			}
			
			@Override
			public Builder h(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				try {
					Creative2 unfinishedMessage = null;
					Creative2 parsedMessage;
					try {
						try {
							// keeps the checked-exception handler below valid for the compiler
							if (false) {
								throw (InvalidProtocolBufferException) null;
							}
							parsedMessage = (Creative2) Creative2.PARSER.a(input, extensionRegistry);
						} catch (InvalidProtocolBufferException e) {
							unfinishedMessage = (Creative2) e.a();
							throw e.k();
						}
					} catch (Throwable e) {
						if (unfinishedMessage != null)
							mergeCreative(unfinishedMessage);
						throw e;
					}
					if (parsedMessage != null)
						mergeCreative(parsedMessage);
					return this;
				} catch (Throwable t) {
					// The throw keyword only tells the compiler this path ends. sneakyThrow itself
					// throws t unchanged, checked or not.
					throw sneakyThrow(t);
				}
			}
			
			@Override
			public Builder A(Message other) {
				// A Creative2 takes the field-by-field path in mergeCreative; any other Message
				// goes to the superclass A.
				if (other instanceof Creative2)
					return mergeCreative((Creative2) other);
				super.A(other);
				return this;
			}
			
			/**
			 * With no nested builder, an existing maxSize is combined with value through a
			 * Dimensions builder and buildPartial, and an unset one simply takes value. With a
			 * builder, value goes to its e() instead. mergeMinSize and mergeType repeat these
			 * steps for their fields.
			 */
			public Builder mergeMaxSize(Dimensions value) {
				if (this.maxSizeBuilder_ == null) {
					if (this.maxSize != null) {
						this.maxSize = Dimensions.newBuilder(this.maxSize).mergeDimensions(value).buildPartial();
					} else {
						this.maxSize = value;
					}
					U();
				} else {
					this.maxSizeBuilder_.e(value);
				}
				return this;
			}
			
			public Builder mergeMinSize(Dimensions value) {
				if (this.fallbackVideoBuilder_ == null) {
					if (this.fallbackVideo != null) {
						this.fallbackVideo = Dimensions.newBuilder(this.fallbackVideo).mergeDimensions(value).buildPartial();
					} else {
						this.fallbackVideo = value;
					}
					U();
				} else {
					this.fallbackVideoBuilder_.e(value);
				}
				return this;
			}
			
			public Builder mergeType(Tracking value) {
				if (this.typeBuilder_ == null) {
					if (this.type != null) {
						// Tracking's merge rules apply: only a non-empty label and non-zero longs
						// in value replace the current ones.
						this.type = Tracking.newBuilder(this.type).mergeTracking(value).buildPartial();
					} else {
						this.type = value;
					}
					U();
				} else {
					this.typeBuilder_.e(value);
				}
				return this;
			}
			
			private Builder() {
				maybeForceBuilderInitialization();
			}
			
			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.d) {
				}
			}
			
			@Override
			public Builder b(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.I(field, value);
			}
			
			@Override
			public Builder clone() {
				return (Builder) super.J();
			}
			
			@Override
			public Creative2 getDefaultInstanceForType() {
				return Creative2.getDefaultInstance();
			}
			
			@Override
			public final Builder F(UnknownFieldSet unknownFields) {
				return (Builder) super.S(unknownFields);
			}
			
			@Override
			public AbstractMessageLite.Builder l(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return h(input, extensionRegistry);
			}
			
			@Override
			public Builder t(Descriptors.FieldDescriptor field, Object value) {
				return (Builder) super.V(field, value);
			}
			
			@Override
			public final Builder W(UnknownFieldSet unknownFields) {
				return (Builder) super.W(unknownFields);
			}
			
			@Override
			public Descriptors.Descriptor s() {
				return CreativeProto.CREATIVE_DESCRIPTOR;
			}
			
			/**
			 * v and w forward to W and A, the typed overrides above.
			 */
			@Override
			public Message.Builder v(UnknownFieldSet unknownFields) {
				return W(unknownFields);
			}
			
			@Override
			public Message.Builder w(Message other) {
				return A(other);
			}
			
			// Rethrows any throwable without declaring it.
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
		
		/**
		 * Immutable message with string field 1 (label) and long fields 2, 3 and 4 (startMillis,
		 * endMillis, stepMillis). An empty string or 0 is neither written nor counted in the size,
		 * so an all-default Tracking serializes to its unknown fields alone.
		 */
		public static final class Tracking extends GeneratedMessageV3 implements MessageOrBuilder {
			private static final Tracking DEFAULT_INSTANCE = new Tracking();
			
			private static final Parser PARSER = new AbstractParser() {
				@Override
				public Tracking a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
					return new Tracking(input, extensionRegistry);
				}
			};
			
			private byte memoizedIsInitialized = -1;
			
			/**
			 * Holds a String or a ByteString. getLabel and getLabelBytes each store back the form
			 * they return, so repeated calls convert only once.
			 */
			private volatile Object label;
			
			private long stepMillis;
			
			private long endMillis;
			
			private long startMillis;
			
			@Override
			protected GeneratedMessageV3.FieldAccessorTable J() {
				return CreativeProto.TRACKING_FIELD_ACCESSORS.d(Tracking.class, Tracking.Builder.class);
			}
			
			@Override
			public void c(CodedOutputStream output) throws CodedOutputStream.c_2 {
				// Checks the bytes form, so a String label is converted and cached here before it
				// is written.
				if (!getLabelBytes().isEmpty())
					GeneratedMessageV3.R(output, 1, this.label);
				if (this.startMillis != 0L)
					output.r0(2, this.startMillis);
				if (this.endMillis != 0L)
					output.r0(3, this.endMillis);
				if (this.stepMillis != 0L)
					output.r0(4, this.stepMillis);
				c.c(output);
			}
			
			@Override
			public boolean equals(Object obj) {
				// Compares decoded label text, so a label held as a String equals the same label
				// held as a ByteString. The c fields must match too, and a non-Tracking argument
				// goes to super.equals.
				if (obj == this)
					return true;
				if (!(obj instanceof Tracking))
					return super.equals(obj);
				Tracking other = (Tracking) obj;
				if (!getLabel().equals(other.getLabel()))
					return false;
				if (getStartMillis() != other.getStartMillis())
					return false;
				if (getEndMillis() != other.getEndMillis())
					return false;
				if (getStepMillis() != other.getStepMillis())
					return false;
				if (!c.equals(other.c))
					return false;
				return true;
			}
			
			public String getLabel() {
				Object ref = this.label;
				if (ref instanceof String)
					return (String) ref;
				ByteString bs = (ByteString) ref;
				String s = bs.v();
				this.label = s;
				return s;
			}
			
			public ByteString getLabelBytes() {
				Object ref = this.label;
				if (ref instanceof String) {
					// The ByteString from ByteString.h replaces the String in label.
					ByteString b = ByteString.h((String) ref);
					this.label = b;
					return b;
				}
				return (ByteString) ref;
			}
			
			@Override
			public int getSerializedSize() {
				// After the first computation the size is kept in b. Any value other than -1 is
				// returned as is, since field values do not change once the message is built.
				int size = this.b;
				if (size != -1)
					return size;
				size = 0;
				if (!getLabelBytes().isEmpty())
					size += GeneratedMessageV3.A(1, this.label);
				if (this.startMillis != 0L)
					size += CodedOutputStream.v(2, this.startMillis);
				if (this.endMillis != 0L)
					size += CodedOutputStream.v(3, this.endMillis);
				if (this.stepMillis != 0L)
					size += CodedOutputStream.v(4, this.stepMillis);
				size += c.getSerializedSize();
				this.b = size;
				return size;
			}
			
			@Override
			public int hashCode() {
				// Cached in a_5, where 0 stands for not yet computed, so a hash that comes out as
				// 0 is recomputed on every call. Each field mixes in its field number with factor
				// 37, then its value with factor 53.
				if (this.a_5 != 0)
					return this.a_5;
				int hash = 779 + getDescriptor().hashCode();
				hash = 37 * hash + 1;
				hash = 53 * hash + getLabel().hashCode();
				hash = 37 * hash + 2;
				hash = 53 * hash + Internal.g(getStartMillis());
				hash = 37 * hash + 3;
				hash = 53 * hash + Internal.g(getEndMillis());
				hash = 37 * hash + 4;
				hash = 53 * hash + Internal.g(getStepMillis());
				hash = 29 * hash + c.hashCode();
				this.a_5 = hash;
				return hash;
			}
			
			@Override
			public final boolean isInitialized() {
				// Only 1 and 0 are checked; any other value, such as the initial -1, is replaced
				// by 1 and true is returned. Nothing in this class stores 0, so the check in
				// Builder.build never fails.
				byte isInitialized = this.memoizedIsInitialized;
				if (isInitialized == 1)
					return true;
				if (isInitialized == 0)
					return false;
				this.memoizedIsInitialized = 1;
				return true;
			}
			
			@Override
			public Builder toBuilder() {
				// The default instance gets a fresh builder without a merge. Any other message is
				// merged into a fresh builder, which copies its non-default fields and its unknown
				// fields.
				return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeTracking(this);
			}
			
			private Tracking(GeneratedMessageV3.Builder builder) {
				super(builder);
			}
			
			private Tracking() {
				this.label = "";
			}
			
			/**
			 * Reads fields until the value 0 appears, or until Q returns false for an unlisted
			 * tag. A null registry is rejected with NullPointerException before anything is read.
			 * If a field appears twice, the later value wins, because each case simply assigns.
			 */
			private Tracking(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				this();
				try {
					if (extensionRegistry == null)
						throw new NullPointerException();
					UnknownFieldSet.Builder unknownFields = UnknownFieldSet.m();
					boolean done = false;
					while (!done) {
						try {
							try {
								// keeps the checked-exception handlers below valid for the compiler
								if (false) {
									throw (InvalidProtocolBufferException) null;
								}
								int tag = input.C();
								// Each case value is (field number << 3) | wire type. For example,
								// 10 = (1 << 3) | 2 is the length-delimited label, and 16, 24 and
								// 32 are fields 2, 3 and 4 with wire type 0.
								switch (tag) {
									case 0:
										done = true;
										break;
									case 10:
										this.label = input.B();
										break;
									case 16:
										this.startMillis = input.s();
										break;
									case 24:
										this.endMillis = input.s();
										break;
									case 32:
										this.stepMillis = input.s();
										break;
									// Unlisted values are handed to Q together with unknownFields;
									// a false result ends the loop.
									default:
										if (!Q(input, unknownFields, extensionRegistry, tag))
											done = true;
										break;
								}
							} catch (InvalidProtocolBufferException e) {
								// Both kinds leave as InvalidProtocolBufferException with this
								// partly read message passed to i(); an IOException is wrapped
								// first.
								throw e.i(this);
							} catch (IOException e) {
								throw (new InvalidProtocolBufferException(e)).i(this);
							}
						} catch (Throwable e) {
							// On any failure, the unknown fields gathered so far are still built
							// into c and M() is called before the rethrow. The partial message
							// therefore has c set like a completed one.
							this.c = unknownFields.build();
							M();
							throw e;
						}
					}
					this.c = unknownFields.build();
					M();
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}
			
			public static Tracking getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}
			
			public static final Descriptors.Descriptor getDescriptor() {
				return CreativeProto.TRACKING_DESCRIPTOR;
			}
			
			/**
			 * With DEFAULT_INSTANCE as receiver, toBuilder returns a fresh builder with no merge.
			 */
			public static Builder newBuilder() {
				return DEFAULT_INSTANCE.toBuilder();
			}
			
			public static Builder newBuilder(Tracking prototype) {
				// mergeTracking returns at once when prototype is the default instance, leaving an
				// empty builder.
				return DEFAULT_INSTANCE.toBuilder().mergeTracking(prototype);
			}
			
			public static Parser getParser() {
				return PARSER;
			}
			
			@Override
			public Tracking getDefaultInstanceForType() {
				return DEFAULT_INSTANCE;
			}
			
			public long getStepMillis() {
				return this.stepMillis;
			}
			
			public long getEndMillis() {
				return this.endMillis;
			}
			
			@Override
			public final UnknownFieldSet f() {
				return this.c;
			}
			
			@Override
			public Parser getParserForType() {
				return PARSER;
			}
			
			public long getStartMillis() {
				return this.startMillis;
			}
			
			@Override
			public Builder newBuilderForType() {
				return newBuilder();
			}
			
			@Override
			protected Builder O(GeneratedMessageV3.BuilderParent parent) {
				return new Builder(parent);
			}
			
			// Rethrows any throwable without declaring it.
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
			
			/**
			 * Holds Tracking's four values until buildPartial copies them into a new Tracking.
			 * Only longs and an immutable String or ByteString are shared, so the builder can keep
			 * changing after a build.
			 */
			public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
				private long startMillis;
				
				private long endMillis;
				
				private long stepMillis;
				
				private Object label = "";
				
				@Override
				protected GeneratedMessageV3.FieldAccessorTable O() {
					return CreativeProto.TRACKING_FIELD_ACCESSORS.d(Tracking.class, Tracking.Builder.class);
				}
				
				@Override
				public Tracking build() {
					Tracking result = buildPartial();
					if (!result.isInitialized())
						throw AbstractMessage.Builder.G(result);
					return result;
				}
				
				@Override
				public Tracking buildPartial() {
					Tracking result = new Tracking(this);
					result.label = this.label;
					result.startMillis = this.startMillis;
					result.endMillis = this.endMillis;
					result.stepMillis = this.stepMillis;
					T();
					return result;
				}
				
				/**
				 * A non-empty label or a non-zero long in other replaces the current value;
				 * default values never overwrite. Example: a builder with startMillis 5 merging
				 * other with startMillis 0 and endMillis 9 ends with 5 and 9.
				 */
				public Builder mergeTracking(Tracking other) {
					if (other == Tracking.getDefaultInstance())
						return this;
					if (!other.getLabel().isEmpty()) {
						this.label = other.label;
						U();
					}
					if (other.getStartMillis() != 0L)
						setStartMillis(other.getStartMillis());
					if (other.getEndMillis() != 0L)
						setEndMillis(other.getEndMillis());
					if (other.getStepMillis() != 0L)
						setStepMillis(other.getStepMillis());
					// Unknown fields from other's c follow the known fields, through F.
					F(other.c);
					U();
					return this;
				}
				
				@Override
				public Builder h(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
					try {
						Tracking unfinishedMessage = null;
						Tracking parsedMessage;
						try {
							try {
								// keeps the checked-exception handler below valid for the compiler
								if (false) {
									throw (InvalidProtocolBufferException) null;
								}
								parsedMessage = (Tracking) Tracking.PARSER.a(input, extensionRegistry);
							} catch (InvalidProtocolBufferException e) {
								unfinishedMessage = (Tracking) e.a();
								throw e.k();
							}
						} catch (Throwable e) {
							if (unfinishedMessage != null)
								mergeTracking(unfinishedMessage);
							throw e;
						}
						if (parsedMessage != null)
							mergeTracking(parsedMessage);
						return this;
					} catch (Throwable t) {
						throw sneakyThrow(t);
					}
				}
				
				@Override
				public Builder A(Message other) {
					if (other instanceof Tracking)
						return mergeTracking((Tracking) other);
					super.A(other);
					return this;
				}
				
				/**
				 * Any long is accepted, 0 included. A 0 stored here is the default and is left out
				 * when the built message is serialized.
				 */
				public Builder setStepMillis(long value) {
					this.stepMillis = value;
					U();
					return this;
				}
				
				public Builder setEndMillis(long value) {
					this.endMillis = value;
					U();
					return this;
				}
				
				public Builder setStartMillis(long value) {
					this.startMillis = value;
					U();
					return this;
				}
				
				private Builder() {
					maybeForceBuilderInitialization();
				}
				
				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}
				
				private void maybeForceBuilderInitialization() {
					if (GeneratedMessageV3.d) {
					}
				}
				
				@Override
				public Builder b(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.I(field, value);
				}
				
				@Override
				public Builder clone() {
					return (Builder) super.J();
				}
				
				@Override
				public Tracking getDefaultInstanceForType() {
					return Tracking.getDefaultInstance();
				}
				
				@Override
				public final Builder F(UnknownFieldSet unknownFields) {
					return (Builder) super.S(unknownFields);
				}
				
				@Override
				public Builder t(Descriptors.FieldDescriptor field, Object value) {
					return (Builder) super.V(field, value);
				}
				
				@Override
				public AbstractMessageLite.Builder l(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
					return h(input, extensionRegistry);
				}
				
				@Override
				public final Builder W(UnknownFieldSet unknownFields) {
					return (Builder) super.W(unknownFields);
				}
				
				@Override
				public Descriptors.Descriptor s() {
					return CreativeProto.TRACKING_DESCRIPTOR;
				}
				
				@Override
				public Message.Builder v(UnknownFieldSet unknownFields) {
					return W(unknownFields);
				}
				
				@Override
				public Message.Builder w(Message other) {
					return A(other);
				}
				
				// Rethrows any throwable without declaring it.
				@SuppressWarnings("unchecked")
				private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
					throw (T) thrown;
				}
			}
		}
	}
}
