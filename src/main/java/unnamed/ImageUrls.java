/*
 * Holds one thumbnail URL built from the response's default image name plus a fixed
 * medium-thumbnail suffix.
 */
package unnamed;

import java.util.ArrayList;

public class ImageUrls extends ArrayList<String> {
    public final ProductList productList;

    public ImageUrls(ProductList productList) {
        this.productList = productList;
        add("https://static.icheck.com.vn/" + productList.productResponse.data.imageDefault + "_thumb_medium.jpg");
    }
}
