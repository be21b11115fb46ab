/*
 * Holds one product found by a barcode search as a plain bean filled through its setters. Several
 * getters read fields under other names: getId and getIsbn both return the barcode, getDetail
 * returns the url, getName returns the title and getVendors returns the store list.
 */
package unnamed;

import java.util.List;

/** One product found by BarcodeSearch. */
public class SearchEntry {

    private String url;
    private List<String> images;
    private String title;
    private String barcode;
    private String artist;
    private String manufacturer;
    private String barcodeFormats;
    private String description;
    private List<Store> stores;

    /**
     * Same value as getIsbn: both read the barcode field, so setting the barcode changes both.
     */
    public String getId() {
        return barcode;
    }

    /**
     * Returns the url field set by setUrl.
     */
    public String getDetail() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsbn() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setBarcodeFormats(String barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the list given to setStores as it is; it is null until that setter runs.
     */
    public List<Store> getVendors() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }
}
