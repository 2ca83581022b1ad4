// Stand-in for the Play billing wrapper: a product's listing. purchaseToken is null while the
// product is not owned.
package billing;

public class SkuInfo {
    public final String productId;
    public final String priceText;
    public final String purchaseToken;

    public SkuInfo(String productId, String priceText, String purchaseToken) {
        this.productId = productId;
        this.priceText = priceText;
        this.purchaseToken = purchaseToken;
    }
}
