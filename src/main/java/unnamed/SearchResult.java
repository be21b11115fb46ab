/*
 * Wraps one page of search products in a list that starts empty and not null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The products of one search page. */
public class SearchResult {

    private List<SearchEntry> entries = new ArrayList<>();

    public List<SearchEntry> getEntries() {
        return entries;
    }

    /**
     * Returns the same list as getEntries.
     */
    public List<SearchEntry> getProducts() {
        return entries;
    }

    public void setEntries(List<SearchEntry> entries) {
        this.entries = entries;
    }
}
