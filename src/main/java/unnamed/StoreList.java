/*
 * Builds a one-store list describing the vendor of the product in the owning ProductList's
 * response. Each field is read in its own try, so a null data, vendor or country leaves only the
 * matching store fields unset. The store is added even when every read failed.
 */
package unnamed;

import java.util.ArrayList;

public class StoreList extends ArrayList<Store> {
    public final ProductList productList;

    public StoreList(ProductList productList) {
        this.productList = productList;
        Store store = new Store();
        try {
            store.setName(productList.productResponse.data.vendor.name);
        } catch (Exception ignored) {
        }
        try {
            store.setPrice(this.productList.productResponse.data.priceDefault);
        } catch (Exception ignored) {
        }
        try {
            store.setUrl(this.productList.productResponse.data.vendor.website);
        } catch (Exception ignored) {
        }
        try {
            store.setCurrency(this.productList.productResponse.data.currencyDefault);
        } catch (Exception ignored) {
        }
        try {
            store.setAddress(this.productList.productResponse.data.vendor.address);
        } catch (Exception ignored) {
        }
        try {
            store.setCountry(this.productList.productResponse.data.vendor.country.name);
        } catch (Exception ignored) {
        }
        add(store);
    }
}
