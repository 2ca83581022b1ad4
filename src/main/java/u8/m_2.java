/*
 * Holds one q8.b_2, given at construction, in the public final field a.
 */
package u8;

final class m_2 {

    public final q8.b_2 a;

    public m_2(q8.b_2 serializer) {
        this.a = serializer;
    }
}
