/*
 * Wraps a reflective Type after canonicalizing it with the GsonTypes helpers, and caches its raw
 * class and hash code at construction. Equality uses GsonTypes.equals on the canonical types, so
 * tokens built from equivalent Type objects compare equal.
 */
package app.reflect;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken {
    private final int hash;
    private final Class rawType;
    private final Type type;

    private TypeToken(Type type) {
        // A null type fails here with NullPointerException before any canonicalization.
        Objects.requireNonNull(type);
        this.type = (Type) GsonTypes.canonicalize(type);
        this.rawType = GsonTypes.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TypeToken) && GsonTypes.equals(this.type, ((TypeToken) obj).type)) {
            return true;
        }
        return false;
    }

    public static TypeToken fromClass(Class cls) {
        return new TypeToken(cls);
    }

    public static TypeToken fromType(Type type) {
        return new TypeToken(type);
    }

    public final Class getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.type);
    }
}
