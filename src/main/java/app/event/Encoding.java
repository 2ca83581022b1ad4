/*
 * Wraps a non-null encoding name. Instances are created through of and compare equal exactly when
 * their names are equal.
 */
package app.event;

public final class Encoding {
  private final String name;

  private Encoding(String str) {
    if (str != null) {
      this.name = str;
      return;
    }
    throw new NullPointerException("name is null");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    return this.name.equals(((Encoding) obj).name);
  }

  public static Encoding of(String str) {
    return new Encoding(str);
  }

  public String getName() {
    return this.name;
  }

  @Override
  public int hashCode() {
    // Derived only from the name, so equal names give equal hash codes, as equals requires.
    return this.name.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "Encoding{name=\"" + this.name + "\"}";
  }
}
