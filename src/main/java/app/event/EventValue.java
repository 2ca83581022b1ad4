/*
 * Immutable implementation behind the Event factories. It holds an optional code, a required
 * payload and priority, and optional product data, with value-based equals, hashCode and toString.
 */
package app.event;

final class EventValue extends Event {
    private final Integer code;
    private final Object payload;
    private final Priority priority;
    private final ProductData productData;

    /**
     * Payload is checked before priority, so when both are null the message names the payload. The
     * code and productData may be null.
     */
    EventValue(Integer num, Object payload, Priority priority, ProductData productData) {
        code = num;
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        // Accepts any Event, not just EventValue, and compares through the accessors. Two null
        // codes, or two null product data, count as equal.
        if (obj instanceof Event) {
            Object ownCode = this.code;
            if (ownCode == null ? ((Event) obj).code() == null : ownCode.equals(((Event) obj).code())) {
                if (this.payload.equals(((Event) obj).payload()) && this.priority.equals(((Event) obj).priority())) {
                    Object ownProductData = this.productData;
                    if (ownProductData == null ? ((Event) obj).productData() == null : ownProductData.equals(((Event) obj).productData())) {
                        return result;
                    }
                    result = false;
                    return result;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer code = this.code;
        // Each field's hash is XORed in and the running value is multiplied by 1000003. A null
        // code or null product data counts as 0, so equal fields give equal hashes.
        int hash = ((((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return hash ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public Integer code() {
        return this.code;
    }

    @Override
    public Object payload() {
        return this.payload;
    }

    @Override
    public Priority priority() {
        return this.priority;
    }

    @Override
    public ProductData productData() {
        return this.productData;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
