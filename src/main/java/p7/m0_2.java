/*
 * Adds no members; h0_2 reaches l0_2 through it.
 */
package p7;

abstract class m0_2 extends l0_2 {
}
