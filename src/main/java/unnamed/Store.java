/*
 * Holds one vendor's listing as plain strings, with price kept as text rather than a number. Only
 * currency starts with a value; every other field is null until its setter runs.
 */
package unnamed;

/** A vendor selling a SearchEntry. */
public class Store {

    private String url;
    private String name;
    private String price;
    private String currency = "";
    private String address;
    private String country;
    private String phone;
    private String email;

    /**
     * Returns the url field under the name website.
     */
    public String getWebsite() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
