package product;

import com.android.billingclient.api.ProductDetails;

/**
 * A product the app sells, by id, with its store details once they have been queried (null until
 * then).
 */
public class ProductInfo {
    public final String productId;
    public ProductDetails details;

    public ProductInfo(String productId) {
        this.productId = productId;
    }
}
