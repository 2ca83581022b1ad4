// Stand-in for the Play billing wrapper: the details of one owned purchase.
package billing;

public class AdError2 {
    public final String productId;

    public AdError2(String productId) {
        this.productId = productId;
    }
}
