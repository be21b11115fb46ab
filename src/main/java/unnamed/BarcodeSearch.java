/*
 * Searches for products by text or barcode, combining a scraped barcode lookup website with a JSON
 * scan service. searchProducts is the entry point: a query of 5 to 15 digits goes to both
 * fetchBarcodeLookupPage and queryIcheck, and the two results are zipped into one choice, while
 * any other query goes only to the scraper with the requested page. The scraper downloads a page's
 * HTML on an IO thread and parses it into SearchEntry items, and ScanResultMapper turns the scan
 * response into entries. Both base URLs and the current country come from SPUtils preferences,
 * read each time a request is built or a result is chosen.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;
import com.rx2androidnetworking.Rx2ANRequest;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BarcodeSearch {

    /**
     * The whole query must match, so "12345" counts as a barcode while "1234" or "12345a" does
     * not. The pattern is compiled again on every call.
     */
    public static boolean isBarcode(String query) {
        return Pattern.compile("\\d{5,15}").matcher(query).matches();
    }

    /**
     * The product id fills the {product_id} path placeholder. The final lambda turns any throwable
     * into an empty SearchResult. The service address is the PREF_ICHECK_URL preference.
     */
    public static Observable<SearchResult> queryIcheck(String productId) {
        Rx2ANRequest.GetRequestBuilder requestBuilder = Rx2AndroidNetworking.get(SPUtils.getInstance().getString("PREF_ICHECK_URL", "https://lb2.icheck.com.vn/") + "scan/{product_id}?scan=0");
        requestBuilder.addPathParameter("product_id", productId);
        // Because errors are swallowed here, the zip in searchProducts never fails on account of
        // this side. No scheduler is set in this method; the zip sets subscribeOn IO.
        return requestBuilder.build().getObjectObservable(ProductResponse.class).map(new ScanResultMapper()).onErrorReturn(t -> new SearchResult());
    }

    /**
     * Starts the search at once by subscribing the given observer, and returns that same observer
     * so the caller can dispose it. For barcodes the page argument is ignored and page 1 is always
     * fetched.
     */
    public static DisposableObserver searchProducts(String query, int page, DisposableObserver<SearchResult> observer) {
        Observable<SearchResult> barcodeObservable;
        if (isBarcode(query)) {
            barcodeObservable = fetchBarcodeLookupPage(query, 1);
            // Barcodes are looked up on both services; in Vietnam a non-empty iCheck result wins
            Observable.zip(barcodeObservable, queryIcheck(query), (barcodeLookupResult, icheckResult) -> {
                // The country is read on each emission. If the country is "vn" and the scan result
                // has entries, that result is returned. Otherwise an empty lookup result falls
                // back to the scan result, which may itself be empty, and a non-empty lookup
                // result wins. For example, country "us" with entries on both sides returns the
                // lookup result.
                String currentCountry = SPUtils.getInstance().getString("PREF_CURRENT_COUNTRY", "us");
                if (currentCountry.equals("vn") && !icheckResult.getEntries().isEmpty()) {
                    return icheckResult;
                }
                if (barcodeLookupResult.getEntries().isEmpty()) {
                    return icheckResult;
                } else {
                    return barcodeLookupResult;
                }
            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        } else {
            barcodeObservable = fetchBarcodeLookupPage(query, page);
            // The scraper observable already carries its IO and main-thread schedulers, so this
            // path adds no scheduling of its own.
            barcodeObservable.subscribeWith(observer);
        }
        return observer;
    }

    /**
     * Each whitespace character becomes one hyphen, and a page suffix is added only above 1. For
     * example, "red  shoes" on page 2 gives the path "/red--shoes/2". The site address is the
     * PREF_BARCODE_LOOKUP_URL preference.
     */
    public static Observable<SearchResult> fetchBarcodeLookupPage(final String query, final int page) {
        // The network work runs only on subscription, on the IO scheduler set at the end of the
        // chain. Exactly one string is emitted before completion, even when the request fails.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder resultHtml = new StringBuilder();
                HttpURLConnection urlConnection = null;
                try {
                    URL url = new URL(SPUtils.getInstance().getString("PREF_BARCODE_LOOKUP_URL", "https://www.barcodelookup.com/") + query.replaceAll("\\s", "-") + (page > 1 ? "/" + page : ""));
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // Any status other than 200 leaves the HTML empty; the map below then matches
                    // no elements and produces an empty entry list.
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Line breaks are dropped between lines; Jsoup parses the joined
                            // markup.
                            resultHtml.append(line);
                        }
                        in.close();
                    }
                } catch (IOException ex) {
                    // An IOException, including a malformed URL, is printed and swallowed. The
                    // stream then emits whatever HTML was read before the failure instead of an
                    // error.
                    ex.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                // Emission comes after the finally block has disconnected, so a subscriber always
                // gets a value: an empty string on failure, the page markup otherwise.
                emitter.onNext(resultHtml.toString());
                emitter.onComplete();
            }
        })
                .map(new Function<String, SearchResult>() {
                    @Override
                    public SearchResult apply(final String html) throws Exception {
                        SearchResult result = new SearchResult();
                        // The entry list is an anonymous ArrayList subclass whose instance
                        // initializer does the parsing. Each add call below appends to this list
                        // while it is being constructed.
                        result.setEntries(new ArrayList<SearchEntry>() {
                            {
                                final Document doc = Jsoup.parse(html);
                                ArrayList<Element> elements = doc.select("ul#product-search-results").select("a.product-search-item");
                                // A search-results page yields one entry per result link. When no
                                // such list exists, the page is treated as a single product page.
                                if (elements.size() > 0) {
                                    for (Element element : elements) {
                                        SearchEntry searchEntry = new SearchEntry();
                                        searchEntry.setUrl(element.attr("href"));
                                        searchEntry.setImages(new ArrayList<String>() {
                                            {
                                                // Each result carries exactly one image URL. Jsoup's
                                                // attr returns an empty string when no img matches,
                                                // so the list may hold "".
                                                add(element.select("div.pull-left.product-search-item-img-div").select("img[src]").attr("src"));
                                            }
                                        });
                                        Elements texts = element.select("div.pull-left.product-search-item-text-div").select("p.product-search-item-text");
                                        // The paragraphs come in the order title, barcode,
                                        // artist. A missing one, such as the artist line of a
                                        // product without an artist, gives empty text.
                                        searchEntry.setTitle(texts.eq(0).text());
                                        searchEntry.setBarcode(texts.eq(1).text().replaceFirst("Barcode:\\s*", ""));
                                        searchEntry.setArtist(texts.eq(2).text().replaceFirst("Artist:\\s*", ""));

                                        add(searchEntry);
                                    }
                                } else {
                                    // On a product page, the presence of label divs decides
                                    // whether one entry is built. With none, as with empty HTML
                                    // after a failed request, the list stays empty.
                                    elements = doc.select("div.product-text-label");
                                    if (elements.size() > 0) {
                                        SearchEntry searchEntry = new SearchEntry();
                                        searchEntry.setBarcode(doc.select("div.product-details>h1").text());
                                        searchEntry.setTitle(doc.select("div.container").select("div.product-details").text());
                                        for (Element element : elements) {
                                            // Each label div is read as two child nodes, the label
                                            // and then the value. The value comes from toString,
                                            // so it keeps any markup of that node rather than
                                            // plain text. A label containing several keywords sets
                                            // several fields.
                                            if (element.childNode(0).toString().contains("Manufacturer")) {
                                                searchEntry.setManufacturer(element.childNode(1).toString());
                                            }
                                            if (element.childNode(0).toString().contains("Barcode Formats")) {
                                                searchEntry.setBarcodeFormats(element.childNode(1).toString());
                                            }
                                            if (element.childNode(0).toString().contains("Description")) {
                                                searchEntry.setDescription(element.childNode(1).toString());
                                            }
                                        }

                                        // setImages is called only when thumbnails exist.
                                        final ArrayList<Element> thumbBoxes = doc.select("div#thumbs").select("div.thumb-box");
                                        if (thumbBoxes.size() > 0) {
                                            final List<String> imageUrls = new ArrayList<>();
                                            for (Element thumbBox : thumbBoxes) {
                                                imageUrls.add(thumbBox.select("img[src]").attr("src"));
                                            }
                                            searchEntry.setImages(imageUrls);
                                        }

                                        // Each store list item becomes one Store, whose price is
                                        // the text of the store-link span.
                                        final ArrayList<Element> storeElements = doc.select("div.store-list").select("li");
                                        if (storeElements.size() > 0) {
                                            final List<Store> storeList = new ArrayList<>();
                                            for (Element storeElement : storeElements) {
                                                Store store = new Store();
                                                store.setUrl(storeElement.select("a[href]").attr("href"));
                                                store.setName(storeElement.select("span.store-name").text());
                                                store.setPrice(storeElement.select("span.store-link").text());
                                                storeList.add(store);
                                            }
                                            searchEntry.setStores(storeList);
                                        }
                                        add(searchEntry);
                                    }
                                }
                            }
                        });

                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
