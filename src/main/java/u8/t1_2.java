package u8;

public abstract class t1_2 {
    public abstract int d();
    public abstract Object a();
    public abstract void b(int p0);

    /**
     * Default-argument bridge for b(int): when bit 0 of the mask is set, the size defaults to d() + 1.
     */
    public static void c(t1_2 $this, int size, int mask, Object ignoredMarker) {
        // Any non-null marker is rejected before the size is computed.
        if (ignoredMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        if ((mask & 1) != 0) {
            // Example: if d() returns 4 and bit 0 is set, b receives 5.
            size = $this.d() + 1;
        }
        $this.b(size);
    }
}
