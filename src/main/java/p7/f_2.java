/*
 * Static facade over arrays. Each method passes its arguments unchanged to a same-named static
 * method and returns that result, so behaviour, null handling and exceptions are those of the
 * target. Most targets are in the superclass j_2, and the methods here hide j_2's own statics of
 * the same signature when called through f_2.
 */
package p7;

import java.util.List;

public abstract class f_2 extends j_2 {
   public static int B(Object[] array, Object element) {
      return j_2.B(array, element);
   }

   public static char D(char[] array) {
      return j_2.D(array);
   }

   public static Object E(Object[] array) {
      return j_2.E(array);
   }

   public static List G(Object[] array) {
      return j_2.G(array);
   }

   public static List H(Object[] array) {
      return j_2.H(array);
   }

   public static Iterable J(Object[] array) {
      return j_2.J(array);
   }

   /**
    * Methods c through m forward to i_2 instead of j_2.
    */
   public static List c(Object[] array) {
      return i_2.c(array);
   }

   public static byte[] d(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
      return i_2.d(array, destination, destinationOffset, startIndex, endIndex);
   }

   /**
    * The trailing int and Object arguments of f, l and m are handed on as given; this class never
    * reads them.
    */
   public static byte[] f(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      return i_2.f(array, destination, destinationOffset, startIndex, endIndex, mask, marker);
   }

   public static byte[] h(byte[] array, int fromIndex, int toIndex) {
      return i_2.h(array, fromIndex, toIndex);
   }

   public static Object[] i(Object[] array, int fromIndex, int toIndex) {
      return i_2.i(array, fromIndex, toIndex);
   }

   public static void k(Object[] array, Object element, int fromIndex, int toIndex) {
      i_2.k(array, element, fromIndex, toIndex);
   }

   public static void l(int[] array, int element, int fromIndex, int toIndex, int mask, Object marker) {
      i_2.l(array, element, fromIndex, toIndex, mask, marker);
   }

   public static void m(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object marker) {
      i_2.m(array, element, fromIndex, toIndex, mask, marker);
   }

   /**
    * From o onward, the target is j_2 again.
    */
   public static boolean o(byte[] array, byte element) {
      return j_2.o(array, element);
   }

   public static boolean p(int[] array, int element) {
      return j_2.p(array, element);
   }

   public static boolean q(long[] array, long element) {
      return j_2.q(array, element);
   }

   public static boolean s(short[] array, short element) {
      return j_2.s(array, element);
   }

   public static List t(Object[] array) {
      return j_2.t(array);
   }

   public static int v(long[] array) {
      return j_2.v(array);
   }

   public static int w(Object[] array) {
      return j_2.w(array);
   }

   public static Object x(Object[] array, int index) {
      return j_2.x(array, index);
   }
}
