/*
 * Builds a one-entry list from a scan response. Each field is copied inside its own try, so a
 * missing nested object, such as a null vendor, leaves only that field unset. ImageUrls and
 * StoreList read the response back through this list, so productResponse is assigned before either
 * of them is created.
 */
package unnamed;

import java.util.ArrayList;

public class ProductList extends ArrayList<SearchEntry> {

    public final ProductResponse productResponse;

    public ProductList(ScanResultMapper mapper, ProductResponse response) {
        productResponse = response;
        SearchEntry searchEntry = new SearchEntry();
        try {
            searchEntry.setBarcode(productResponse.data.gtinCode);
        } catch (Exception ignored) {
        }
        try {
            searchEntry.setTitle(productResponse.data.productName);
        } catch (Exception ignored) {
        }
        try {
            searchEntry.setImages(new ImageUrls(this));
        } catch (Exception ignored) {
        }
        try {
            searchEntry.setManufacturer(productResponse.data.vendor.name);
        } catch (Exception ignored) {
        }
        try {
            searchEntry.setDescription(productResponse.data.attributes.get(0).content);
        } catch (Exception ignored) {
        }
        searchEntry.setStores(new StoreList(this));
        add(searchEntry);
    }
}
