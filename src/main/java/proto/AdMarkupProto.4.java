/*
 * Defines AdExtras, a message type with eight string fields and one repeated list of Item
 * messages, plus the descriptor and accessor tables it is looked up through. Data reaches an
 * AdExtras in two ways: the parsing constructor reads wire-tagged values straight into the fields,
 * or a Builder collects values and buildPartial copies them into a new instance. Each string field
 * holds either a String or a g_2, and the getters convert between the two on demand and store the
 * result back. The items list is kept unmodifiable once it belongs to a message, and the Builder
 * tracks with a bit whether its own list may be written in place. hashCode is computed once and
 * cached, and unknown fields kept in c are merged, hashed and exposed through f().
 */
package proto;
import io.liftoff.google.protobuf.c_2;
import io.liftoff.google.protobuf.e0_2;
import io.liftoff.google.protobuf.g_2;
import io.liftoff.google.protobuf.h0_2;
import io.liftoff.google.protobuf.h_2;
import io.liftoff.google.protobuf.j0_2;
import io.liftoff.google.protobuf.k_2;
import io.liftoff.google.protobuf.m0_2;
import io.liftoff.google.protobuf.q_2;
import io.liftoff.google.protobuf.u0_2;
import io.liftoff.google.protobuf.u_2;
import io.liftoff.google.protobuf.x_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AdMarkupProto {
    // Message descriptors and their field accessor tables.
    private static final k_2.b_2 rootDescriptor = (k_2.b_2) getDescriptor().j().get(0);
    private static final u_2.f_2 rootAccessors;
    private static final k_2.b_2 firstDescriptor;
    private static final u_2.f_2 firstAccessors;
    private static final k_2.b_2 secondDescriptor;
    private static final u_2.f_2 secondAccessors;
    private static final k_2.b_2 thirdDescriptor;
    private static final u_2.f_2 thirdAccessors;
    private static final k_2.b_2 fourthDescriptor;
    private static final u_2.f_2 fourthAccessors;
    private static final k_2.b_2 fifthDescriptor;
    private static final u_2.f_2 fifthAccessors;
    private static final k_2.b_2 sixthDescriptor;
    private static final u_2.f_2 sixthAccessors;
    private static final k_2.b_2 seventhDescriptor;
    private static final k_2.b_2 ninthDescriptor;
    private static final u_2.f_2 ninthAccessors;
    private static final u_2.f_2 tenthAccessors;
    private static final k_2.b_2 eleventhDescriptor;
    private static final k_2.b_2 thirteenthDescriptor;
    private static final u_2.f_2 thirteenthAccessors;
    private static final k_2.b_2 fourteenthDescriptor;
    private static final u_2.f_2 fifteenthAccessors;
    private static final k_2.b_2 sixteenthDescriptor;
    private static final k_2.b_2 seventeenthDescriptor;
    private static final u_2.f_2 seventeenthAccessors;
    private static final k_2.b_2 nineteenthDescriptor;
    private static final k_2.b_2 twentiethDescriptor;
    private static final k_2.b_2 twentyFirstDescriptor;
    private static final u_2.f_2 twentyFirstAccessors;
    private static final k_2.b_2 twentySecondDescriptor;
    private static final u_2.f_2 twentySecondAccessors;
    /**
     * AdExtras reports slotDescriptor from getDescriptor and Builder.s, and Builder.O binds
     * nativeSlotAccessors to AdExtras and its Builder, so these two fields must describe the same
     * message.
     */
    private static final k_2.b_2 slotDescriptor;
    private static final u_2.f_2 nativeSlotAccessors;
    private static final k_2.b_2 twentyFourthDescriptor;
    private static final k_2.b_2 twentySeventhDescriptor;
    private static final k_2.b_2 twentyEighthDescriptor;
    private static final u_2.f_2 twentyEighthAccessors;
    private static final k_2.b_2 twentyNinthDescriptor;

    /**
     * Immutable once built, apart from caching in the string fields and in the hash field a_5; new
     * values are made with Builder or by parsing.
     */
    public static final class AdExtras extends u_2 implements
            h0_2 {
        /**
         * Field numbers do not follow declaration order. Each one also fixes the tag the parser
         * matches, field number times 8 plus 2, so changing a number here without changing the
         * matching case breaks parsing.
         */
        public static final int LABEL_FIELD_NUMBER = 1;
        public static final int DESCRIPTION_FIELD_NUMBER = 10;
        public static final int HOST_FIELD_NUMBER = 2;
        public static final int PATH_FIELD_NUMBER = 7;
        public static final int QUERY_FIELD_NUMBER = 8;
        public static final int ITEMS_FIELD_NUMBER = 9;

        public static final int METHOD_FIELD_NUMBER = 4;
        public static final int VERSION_FIELD_NUMBER = 5;
        public static final int SCHEME_FIELD_NUMBER = 6;

        /**
         * Uses -1 for not yet computed, 1 for true and 0 for false, so the answer is worked out at
         * most once per instance.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field is checked, so the first call stores 1 and every call returns true; build
         * therefore never fails here for AdExtras.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Holds a String or a g_2 value, like every other string field of this class; volatile so
         * that a form cached by one thread is seen whole by others.
         */
        private volatile Object label;

        private volatile Object description;

        /**
         * If the field holds a g_2, it is turned into a String with v() and written back, so later
         * calls return the String directly without converting again.
         */
        public String getDescription() {
            final Object ref = this.description;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                g_2 bs = (g_2) ref;
                String s = bs.v();
                this.description = s;
                return s;
            }
        }

        /**
         * The reverse of getDescription: a held String is converted with g_2.h and cached, so
         * after this call the field holds the g_2 form until getDescription switches it back.
         */
        public g_2 getDescriptionBytes() {
            final Object ref = this.description;
            if (ref instanceof String) {
                g_2 b = g_2
                        .h((String) ref);
                this.description = b;
                return b;
            } else {
                return (g_2) ref;
            }
        }

        private volatile Object host;

        /**
         * Same caching scheme as getDescription, applied to host.
         */
        public String getHost() {
            Object ref = this.host;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                g_2 bs = (g_2) ref;
                String s = bs.v();
                this.host = s;
                return s;
            }
        }

        public g_2 getHostBytes() {
            Object ref = this.host;
            if (ref instanceof String) {
                g_2 b = g_2
                        .h((String) ref);
                this.host = b;
                return b;
            } else {
                return (g_2) ref;
            }
        }

        private volatile Object path;

        private volatile Object query;

        /**
         * Same caching scheme as getDescription, applied to query.
         */
        public String getQuery() {
            final Object ref = this.query;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                g_2 bs = (g_2) ref;
                String s = bs.v();
                this.query = s;
                return s;
            }
        }

        public g_2 getQueryBytes() {
            final Object ref = this.query;
            if (ref instanceof String) {
                g_2 b = g_2
                        .h((String) ref);
                this.query = b;
                return b;
            } else {
                return (g_2) ref;
            }
        }

        /**
         * After parsing or buildPartial this list is either Collections.emptyList or an
         * unmodifiable list, so callers of getItemsList cannot change it.
         */
        private List items;

        public int getItemsCount() {
            return this.items.size();
        }

        /**
         * Returns the stored list itself, not a copy; it is safe to share only because it is never
         * modifiable here.
         */
        public List getItemsList() {
            return this.items;
        }

        private volatile Object method;

        /**
         * Same caching scheme as getDescription, applied to method.
         */
        public String getMethod() {
            final Object ref = this.method;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                g_2 bs = (g_2) ref;
                String s = bs.v();
                this.method = s;
                return s;
            }
        }

        private volatile Object version;

        private volatile Object scheme;

        /**
         * Leaves every field unset; buildPartial assigns all of them right after calling this.
         */
        private AdExtras(u_2.b_2<?> builder) {
            super(builder);
        }

        /**
         * Every string starts as "" and items as the shared empty list, so getters never return
         * null on a default or partly parsed message.
         */
        private AdExtras() {
            this.label = "";
            this.description = "";
            this.host = "";
            this.path = "";
            this.query = "";
            this.items = Collections.emptyList();
            this.method = "";
            this.version = "";
            this.scheme = "";
        }

        // Reads fields by wire tag; tags not handled here go to the unknown field set.
        private AdExtras(h_2 input, q_2 extensionRegistry) throws x_2 {
            this();
            // Rejects a null registry before any input is read, so no partial state is built.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 1 records that items has been replaced by a fresh ArrayList during this parse;
            // without it every repeated record would start a new list.
            int mutable_bitField0_ = 0;

            u0_2.b_2 unknownFields = u0_2.m();
            boolean done = false;
            try {
                while (!done) {
                    // A tag of 0 means the input has ended, which stops the loop.
                    int tag = input.C();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Tags with no case here go to Q with the unknown field builder;
                            // parsing stops when Q returns false.
                            if (!this.Q(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is field 1 (label) with wire type 2: 1 * 8 + 2 = 10. The other cases
                        // follow the same rule, for example 18 is field 2 (host) and 58 is field 7
                        // (path).
                        case 10: {
                            String s = input.B();

                            this.label = s;
                            break;
                        }
                        case 18: {
                            String s = input.B();

                            this.host = s;
                            break;
                        }

                        case 34: {
                            String s = input.B();

                            this.method = s;
                            break;
                        }

                        case 42: {
                            String s = input.B();

                            this.version = s;
                            break;
                        }

                        case 50: {
                            String s = input.B();

                            this.scheme = s;
                            break;
                        }

                        case 58: {
                            String s = input.B();

                            this.path = s;
                            break;
                        }

                        case 66: {
                            String s = input.B();

                            this.query = s;
                            break;
                        }


                        // 74 is field 9 (items): 9 * 8 + 2. The first such record swaps the empty
                        // list for an ArrayList; two records yield a list of two Items in input
                        // order, each read with Item.parser().
                        case 74: {
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.items = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.items.add(input.t(
                                    Item.parser(), extensionRegistry));
                            break;
                        }

                        // 82 is field 10 (description): 10 * 8 + 2, placed last although its field
                        // number comes between others.
                        case 82: {
                            String s = input.B();

                            this.description = s;
                            break;
                        }
                    }
                }
            } catch (x_2 e) {
                // The exception is passed this partly filled instance through i before being
                // rethrown, and IOExceptions are first wrapped in x_2, so callers deal with one
                // exception type.
                throw e.i(this);
            } catch (IOException e) {
                throw new x_2(e)
                        .i(this);
            } finally {
                // Runs on success and on failure alike, so even a half-parsed message ends with an
                // unmodifiable items list and its unknown fields stored in c.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                this.c = unknownFields.build();
                this.M();
            }
        }

        /**
         * The single parser shared by parser() and getParserForType; each call to a creates a new
         * AdExtras through the parsing constructor.
         */
        private static final j0_2 PARSER = new c_2() {
            @Override
            public AdExtras a(h_2 input, q_2 extensionRegistry)
                    throws x_2 {
                return new AdExtras(input, extensionRegistry);
            }
        };

        public static j0_2 parser() {
            return PARSER;
        }

        @Override
        public j0_2 getParserForType() {
            return PARSER;
        }

        @Override
        public final u0_2 f() {
            return this.c;
        }

        /**
         * Starts from the default instance, so a new builder begins with all fields empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype through mergeFrom, so only its non-empty strings, its items and its
         * unknown fields carry over.
         */
        public static Builder newBuilder(AdExtras prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Makes a builder tied to a parent context, used when AdExtras is built as part of another
         * message.
         */
        @Override
        protected Builder O(
                u_2.c_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Built with the no-argument constructor, so all fields are empty; mergeFrom compares
         * against this exact instance to skip needless work.
         */
        private static final AdExtras DEFAULT_INSTANCE = new AdExtras();

        public static AdExtras getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        @Override
        public AdExtras getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same descriptor the Builder reports from s().
         */
        public static final k_2.b_2 getDescriptor() {
            return slotDescriptor;
        }

        public static final class Builder extends
                u_2.b_2<Builder> implements h0_2 {
            /**
             * Bit 0x1 set means items is an ArrayList owned by this builder and may be changed in
             * place; clear means it may be shared with a message or be the empty list, and must be
             * copied before any change.
             */
            private int bitField0_;

            private Object label = "";

            private Object description = "";

            private Object host = "";

            private Object path = "";

            private Object query = "";

            private List items = Collections.emptyList();

            /**
             * When non-null, the items live here and the items field is set to null, so each path
             * below checks this field first.
             */
            private m0_2 itemsBuilder;

            private Object method = "";

            private Object version = "";

            private Object scheme = "";

            @Override
            public k_2.b_2 s() {
                return slotDescriptor;
            }

            /**
             * Links the shared accessor table to AdExtras and its Builder classes for reflective
             * field access.
             */
            @Override
            protected u_2.f_2 O() {
                return nativeSlotAccessors
                        .d(AdExtras.class, AdExtras.Builder.class);
            }

            /**
             * Builds, then refuses a result whose isInitialized is false by throwing through G.
             */
            @Override
            public AdExtras build() {
                AdExtras result = buildPartial();
                if (!result.isInitialized()) {
                    throw io.liftoff.google.protobuf.a_2.a_3.G(result);
                }
                return result;
            }

            /**
             * Copies every field into a new message; string fields are shared as they are, either
             * String or g_2.
             */
            @Override
            public AdExtras buildPartial() {
                AdExtras result = new AdExtras(this);
                result.label = this.label;
                result.description = this.description;
                result.host = this.host;
                result.path = this.path;
                result.query = this.query;
                // Freezes the owned list and clears bit 0x1, so the built message and the builder
                // share one read-only list and the builder's next change to items copies it first.
                if (this.itemsBuilder == null) {
                    if ((this.bitField0_ & 0x00000001) != 0) {
                        this.items = Collections.unmodifiableList(this.items);
                        this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    }
                    result.items = this.items;
                } else {
                    result.items = this.itemsBuilder.d();
                }
                result.method = this.method;
                result.version = this.version;
                result.scheme = this.scheme;
                // T is called after every field has been copied into the result.
                this.T();
                return result;
            }

            @Override
            public Builder b(k_2.g_2 field, Object value) {
                return super.I(field, value);
            }

            @Override
            public Builder t(k_2.g_2 field, Object value) {
                return super.V(field, value);
            }

            /**
             * Takes the typed mergeFrom when the other message is an AdExtras, otherwise falls
             * back to the general merge in the base class.
             */
            @Override
            public Builder A(e0_2 other) {
                if (other instanceof AdExtras) {
                    return mergeFrom((AdExtras) other);
                } else {
                    super.A(other);
                    return this;
                }
            }

            /**
             * Merging the default instance changes nothing, so it returns at once.
             */
            public Builder mergeFrom(AdExtras other) {
                if (other == AdExtras.getDefaultInstance()) {
                    return this;
                }

                // Only non-empty strings overwrite, so an empty value in other never clears a
                // value already set here; U is called after each change.
                if (!other.getLabel().isEmpty()) {
                    this.label = other.label;
                    this.U();
                }
                if (!other.getDescription().isEmpty()) {
                    this.description = other.description;
                    this.U();
                }
                if (!other.getHost().isEmpty()) {
                    this.host = other.host;
                    this.U();
                }
                if (!other.getPath().isEmpty()) {
                    this.path = other.path;
                    this.U();
                }
                if (!other.getQuery().isEmpty()) {
                    this.query = other.query;
                    this.U();
                }
                // Items are appended, never replaced. If this list is empty, other's list is
                // shared without a copy and bit 0x1 is cleared; otherwise it is copied and
                // extended, for example [a] merged with [b, c] gives [a, b, c].
                if (this.itemsBuilder == null) {
                    if (!other.items.isEmpty()) {
                        if (this.items.isEmpty()) {
                            this.items = other.items;
                            this.bitField0_ = (this.bitField0_ & ~0x00000001);
                        } else {
                            this.ensureItemsIsMutable();
                            this.items.addAll(other.items);
                        }
                        this.U();
                    }
                } else {
                    // When the field builder's i() is true it is released with e() and other's
                    // list is adopted as shared; a field builder is made again only when u_2.d is
                    // set.
                    if (!other.items.isEmpty()) {
                        if (this.itemsBuilder.i()) {
                            this.itemsBuilder.e();
                            this.itemsBuilder = null;
                            this.items = other.items;
                            this.bitField0_ = (this.bitField0_ & ~0x00000001);
                            this.itemsBuilder = u_2.d ? this.getItemsFieldBuilder() : null;
                        } else {
                            this.itemsBuilder.b(other.items);
                        }
                    }
                }
                if (!other.getMethod().isEmpty()) {
                    this.method = other.method;
                    this.U();
                }
                if (!other.getVersion().isEmpty()) {
                    this.version = other.version;
                    this.U();
                }
                if (!other.getScheme().isEmpty()) {
                    this.scheme = other.scheme;
                    this.U();
                }
                // Unknown fields from other are merged through F, which hands them to S on the
                // base builder.
                this.F(other.c);
                this.U();
                return this;
            }

            /**
             * Parses a whole AdExtras and then merges it into this builder.
             */
            @Override
            public Builder h(h_2 input, q_2 extensionRegistry)
                    throws IOException {

                AdExtras parsedMessage = null;
                try {
                    parsedMessage = (AdExtras) AdExtras.PARSER
                            .a(input, extensionRegistry);
                } catch (x_2 e) {
                    // On failure the message taken from e.a() is still merged in the finally
                    // block, so fields read before the error are kept before e.k() is thrown.
                    parsedMessage = (AdExtras) e
                            .a();
                    throw e.k();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write: the first change after sharing makes a private ArrayList and sets bit
             * 0x1; later calls do nothing until the bit is cleared again.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField0_ & 0x00000001) == 0) {
                    this.items = new ArrayList(this.items);
                    this.bitField0_ |= 0x00000001;
                }
            }

            /**
             * Moves the current list and its ownership bit into a new m0_2 and sets items to null,
             * so from then on only itemsBuilder holds the items.
             */
            private m0_2 getItemsFieldBuilder() {
                if (this.itemsBuilder == null) {
                    this.itemsBuilder = new m0_2(this.items, (this.bitField0_ & 0x00000001) != 0, this.M(), this.R());
                    this.items = null;
                }
                return this.itemsBuilder;
            }

            @Override
            public final Builder F(
                    final u0_2 unknownFields) {
                return super.S(unknownFields);
            }

            @Override
            public final Builder W(
                    final u0_2 unknownFields) {
                return super.W(unknownFields);
            }

            @Override
            public Builder clone() {
                return super.J();
            }

            @Override
            public AdExtras getDefaultInstanceForType() {
                return AdExtras.getDefaultInstance();
            }

            private Builder(u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the items field builder in advance only when u_2.d is set; otherwise it is
             * left null.
             */
            private void maybeForceBuilderInitialization() {
                if (u_2.d) {
                    getItemsFieldBuilder();
                }
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

        }

        /**
         * The result is cached in a_5, with 0 meaning not computed yet; a hash that works out to 0
         * is therefore recomputed on each call.
         */
        @Override
        public int hashCode() {
            if (this.a_5 != 0) {
                return this.a_5;
            }
            // Mixes in the descriptor, then each field's number and value, with one multiplier for
            // field numbers and another for values, so equal values in different fields still
            // affect the hash differently.
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + LABEL_FIELD_NUMBER;
            hash = 53 * hash + getLabel().hashCode();
            hash = 37 * hash + DESCRIPTION_FIELD_NUMBER;
            hash = 53 * hash + getDescription().hashCode();
            hash = 37 * hash + HOST_FIELD_NUMBER;
            hash = 53 * hash + getHost().hashCode();
            hash = 37 * hash + PATH_FIELD_NUMBER;
            hash = 53 * hash + getPath().hashCode();
            hash = 37 * hash + QUERY_FIELD_NUMBER;
            hash = 53 * hash + getQuery().hashCode();
            // Items count only when the list is non-empty, so an empty list and an unset one hash
            // alike.
            if (getItemsCount() > 0) {
                hash = 37 * hash + ITEMS_FIELD_NUMBER;
                hash = 53 * hash + getItemsList().hashCode();
            }
            hash = 37 * hash + METHOD_FIELD_NUMBER;
            hash = 53 * hash + getMethod().hashCode();
            hash = 37 * hash + VERSION_FIELD_NUMBER;
            hash = 53 * hash + getVersion().hashCode();
            hash = 37 * hash + SCHEME_FIELD_NUMBER;
            hash = 53 * hash + getScheme().hashCode();
            // Unknown fields are mixed in last, so two messages with equal known fields but
            // different unknown fields usually hash differently.
            hash = 29 * hash + this.c.hashCode();
            this.a_5 = hash;
            return hash;
        }
    }
}
