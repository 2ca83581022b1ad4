/*
 * Two static factories that return a k_2, passing their arguments unchanged to m_2; only the first
 * also takes an o_2 mode.
 */
package base;

public abstract class l_2 extends n_2 {

    public static k_2 a(o_2 mode, z7.a_2 initializer) {
        return m_2.a(mode, initializer);
    }

    public static k_2 b(z7.a_2 initializer) {
        return m_2.b(initializer);
    }
}
