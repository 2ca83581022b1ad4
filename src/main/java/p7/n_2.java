/*
 * Static facade over lists and iterables. Each method passes its arguments unchanged to a
 * same-named static method of another class in this package and returns that result, so behaviour,
 * null handling and exceptions all come from the target. Because the class extends x_2, the
 * methods that forward to x_2 hide x_2's own static members of the same signature when called
 * through n_2.
 */
package p7;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class n_2 extends x_2 {
   /**
    * Methods A through Y forward to x_2.
    */
   public static Object A(List list) {
      return x_2.A(list);
   }

   public static Object B(List list) {
      return x_2.B(list);
   }

   /**
    * E and G take a trailing mask and marker pair that reaches x_2 unchanged; this class does not
    * read them.
    */
   public static Appendable E(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, z7.l_2 transform, int mask, Object marker) {
      return x_2.E(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static String G(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, z7.l_2 transform, int mask, Object marker) {
      return x_2.G(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static Object H(List list) {
      return x_2.H(list);
   }

   public static Object I(List list) {
      return x_2.I(list);
   }

   public static Comparable J(Iterable iterable) {
      return x_2.J(iterable);
   }

   public static List K(Collection collection, Iterable elements) {
      return x_2.K(collection, elements);
   }

   public static List L(Collection collection, Object element) {
      return x_2.L(collection, element);
   }

   public static Object M(Iterable iterable) {
      return x_2.M(iterable);
   }

   public static Object O(List list) {
      return x_2.O(list);
   }

   public static List P(Iterable iterable, Comparator comparator) {
      return x_2.P(iterable, comparator);
   }

   public static boolean[] R(Collection collection) {
      return x_2.R(collection);
   }

   public static HashSet T(Iterable iterable) {
      return x_2.T(iterable);
   }

   public static List U(Iterable iterable) {
      return x_2.U(iterable);
   }

   public static List W(Collection collection) {
      return x_2.W(collection);
   }

   public static Set X(Iterable iterable) {
      return x_2.X(iterable);
   }

   public static List Y(Iterable iterable, Iterable other) {
      return x_2.Y(iterable, other);
   }

   /**
    * Targets vary from here: b goes to o_2, e through n to p_2, o to q_2, q to t, and s through v
    * to u_2.
    */
   public static List b(Object element) {
      return o_2.b(element);
   }

   /**
    * As with E and G, the final int and Object are passed through untouched.
    */
   public static int e(List list, Comparable value, int fromIndex, int toIndex, int mask, Object marker) {
      return p_2.e(list, value, fromIndex, toIndex, mask, marker);
   }

   public static List f() {
      return p_2.f();
   }

   public static int g(List list) {
      return p_2.g(list);
   }

   public static List h(Object... elements) {
      return p_2.h(elements);
   }

   public static List i(Object... elements) {
      return p_2.i(elements);
   }

   public static List j(Object... elements) {
      return p_2.j(elements);
   }

   public static void m() {
      p_2.m();
   }

   public static void n() {
      p_2.n();
   }

   public static int o(Iterable iterable, int defaultSize) {
      return q_2.o(iterable, defaultSize);
   }

   public static void q(List list) {
      t.q(list);
   }

   public static boolean s(Collection collection, Iterable elements) {
      return u_2.s(collection, elements);
   }

   public static boolean t(Collection collection, Object[] elements) {
      return u_2.t(collection, elements);
   }

   public static Object u(List list) {
      return u_2.u(list);
   }

   public static Object v(List list) {
      return u_2.v(list);
   }

   /**
    * Methods w, x and y forward to x_2 again.
    */
   public static g8.g_2 w(Iterable iterable) {
      return x_2.w(iterable);
   }

   public static boolean x(Iterable iterable, Object element) {
      return x_2.x(iterable, element);
   }

   public static List y(List list, int count) {
      return x_2.y(list, count);
   }
}
