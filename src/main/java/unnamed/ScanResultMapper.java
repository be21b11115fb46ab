/*
 * Converts a scan response into a SearchResult. A null response, null data or a missing product
 * name leaves the result as constructed; otherwise it holds one ProductList entry.
 */
package unnamed;

import io.reactivex.functions.Function;

public class ScanResultMapper implements Function<ProductResponse, SearchResult> {
    @Override
    public SearchResult apply(ProductResponse productResponse) throws Exception {
        SearchResult searchResult = new SearchResult();
        if (productResponse != null) {
            if (productResponse.data != null && productResponse.data.productName != null) {
                searchResult.setEntries(new ProductList(this, productResponse));
            }
        }
        return searchResult;
    }
}
