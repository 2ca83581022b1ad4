/*
 * Immutable ProductData holding an optional product id; it equals any ProductData that reports the
 * same id.
 */
package app.event;

final class ProductDataValue extends ProductData {
    private final Integer productId;

    ProductDataValue(Integer num) {
        this.productId = num;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            Integer num = this.productId;
            Integer productId = ((ProductData) obj).productId();
            // The comparison is null-safe: two null ids are equal, while a null id and a non-null
            // id are not.
            if (num == null ? productId != null : !num.equals(productId)) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public Integer productId() {
        return this.productId;
    }

    @Override
    public int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0 before the XOR, which matches the null handling in equals.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
