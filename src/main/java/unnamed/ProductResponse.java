/*
 * Binds a product lookup JSON response with Gson: a top-level status, popup and data, with inner
 * classes for the product, its vendor, the vendor's country, attributes, review flags and star
 * histogram. Every field carries @Expose, so all of them are read even by a Gson instance that
 * skips unexposed fields. Numbers and flags are boxed Integer and Boolean. A missing or JSON-null
 * key therefore leaves null rather than 0 or false, and callers must check for null before
 * unboxing.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponse {

    /**
     * Separate from Product.status and Vendor.status, which Gson fills from the "status" keys
     * nested at their own levels.
     */
    @SerializedName("status")
    @Expose
    public Integer status;

    @SerializedName("popup")
    @Expose
    public String popup;

    /**
     * Null when the response has no "data" key, so reads of nested product fields start with a
     * check here.
     */
    @SerializedName("data")
    @Expose
    public Product data;

    /**
     * Only reached through Vendor.country in this model.
     */
    public class Country {

        @SerializedName("id")
        @Expose
        public Integer id;

        @SerializedName("alpha_2")
        @Expose
        public String alpha2;

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("ensign")
        @Expose
        public String ensign;

    }

    public class Product {

        @SerializedName("metadata")
        @Expose
        public ReviewMetadata metadata;

        /**
         * Declared Object, so Gson keeps the JSON type as it arrives: by default a string stays a
         * String, a number becomes a Double and an object becomes a map. The updatedAt field
         * below, by contrast, is read as a String.
         */
        @SerializedName("createdAt")
        @Expose
        public Object createdAt;

        @SerializedName("updatedAt")
        @Expose
        public String updatedAt;

        @SerializedName("currency_default")
        @Expose
        public String currencyDefault;

        @SerializedName("is_verify")
        @Expose
        public Boolean isVerify;

        /**
         * Stays null, not empty, when the key is absent; Gson replaces the initializer only when
         * the key is present.
         */
        @SerializedName("attributes")
        @Expose
        public List<ProductAttribute> attributes = null;

        /**
         * Element type Object, so each entry arrives in Gson's default form for its JSON type,
         * such as a map for a JSON object.
         */
        @SerializedName("attachments")
        @Expose
        public List<Object> attachments = null;

        @SerializedName("vendor")
        @Expose
        public Vendor vendor;

        @SerializedName("review_count")
        @Expose
        public Integer reviewCount;

        @SerializedName("chemicals")
        @Expose
        public List<Object> chemicals = null;

        @SerializedName("rating_histogram")
        @Expose
        public RatingHistogram ratingHistogram;

        @SerializedName("total_rating")
        @Expose
        public Integer totalRating;

        @SerializedName("star")
        @Expose
        public Integer star;

        @SerializedName("evaluation")
        @Expose
        public Integer evaluation;

        @SerializedName("isClone")
        @Expose
        public Boolean isClone;

        @SerializedName("is_like")
        @Expose
        public Boolean isLike;

        @SerializedName("my_vote")
        @Expose
        public Integer myVote;

        @SerializedName("is_expired")
        @Expose
        public Boolean isExpired;

        @SerializedName("documents")
        @Expose
        public List<Object> documents = null;

        /**
         * Typed List<String>, unlike the List<Object> fields around it, so its entries come back
         * as Strings rather than raw maps.
         */
        @SerializedName("actions")
        @Expose
        public List<String> actions = null;

        @SerializedName("is_subscribe")
        @Expose
        public Boolean isSubscribe;

        @SerializedName("informations")
        @Expose
        public List<Object> informations = null;

        @SerializedName("contributes")
        @Expose
        public List<Object> contributes = null;

        @SerializedName("id")
        @Expose
        public Integer id;

        @SerializedName("gtin_code")
        @Expose
        public String gtinCode;

        @SerializedName("internal_code")
        @Expose
        public String internalCode;

        @SerializedName("weight")
        @Expose
        public Integer weight;

        @SerializedName("product_name")
        @Expose
        public String productName;

        @SerializedName("image_default")
        @Expose
        public String imageDefault;

        /**
         * Held as a String, so any numeric parsing or formatting is left to callers.
         */
        @SerializedName("price_default")
        @Expose
        public String priceDefault;

        @SerializedName("status")
        @Expose
        public Integer status;

        @SerializedName("is_generate")
        @Expose
        public Boolean isGenerate;

        @SerializedName("scan_count")
        @Expose
        public Integer scanCount;

        @SerializedName("view_count")
        @Expose
        public Integer viewCount;

        @SerializedName("comment_count")
        @Expose
        public Integer commentCount;

        @SerializedName("like_count")
        @Expose
        public Integer likeCount;

        @SerializedName("share_count")
        @Expose
        public Integer shareCount;

        @SerializedName("vote_good_count")
        @Expose
        public Integer voteGoodCount;

        @SerializedName("vote_bad_count")
        @Expose
        public Integer voteBadCount;

        @SerializedName("vote_normal_count")
        @Expose
        public Integer voteNormalCount;

        @SerializedName("link_affiliate")
        @Expose
        public Object linkAffiliate;

        @SerializedName("seller_count")
        @Expose
        public Integer sellerCount;

        /**
         * Object fields such as this one get null when the JSON value is null or the key is
         * absent.
         */
        @SerializedName("deleted_at")
        @Expose
        public Object deletedAt;

        @SerializedName("score")
        @Expose
        public Object score;

        @SerializedName("keywords")
        @Expose
        public Object keywords;

        @SerializedName("expiration_date")
        @Expose
        public Object expirationDate;

        @SerializedName("theme")
        @Expose
        public Object theme;

    }

    public class ProductAttribute {

        @SerializedName("content")
        @Expose
        public String content;

    }

    public class RatingHistogram {

        @SerializedName("1")
        @Expose
        public Integer oneStarCount;

        @SerializedName("2")
        @Expose
        public Integer twoStarCount;

        @SerializedName("3")
        @Expose
        public Integer threeStarCount;

        @SerializedName("4")
        @Expose
        public Integer fourStarCount;

        @SerializedName("5")
        @Expose
        public Integer fiveStarCount;

    }

    public class ReviewMetadata {

        @SerializedName("show_review")
        @Expose
        public Boolean showReview;

        @SerializedName("review_allowed")
        @Expose
        public Boolean reviewAllowed;

        @SerializedName("show_verify")
        @Expose
        public Boolean showVerify;

    }

    /**
     * Carries both a nested Country object and a flat countryId, read from separate keys that Gson
     * does not cross-check.
     */
    public class Vendor {

        @SerializedName("product_count")
        @Expose
        public Integer productCount;

        @SerializedName("star")
        @Expose
        public Integer star;

        @SerializedName("country")
        @Expose
        public Country country;

        /**
         * Entries are not bound to Product; each one that is a JSON object comes back as a raw
         * Gson map.
         */
        @SerializedName("products")
        @Expose
        public List<Object> products = null;

        @SerializedName("id")
        @Expose
        public Integer id;

        @SerializedName("gln_code")
        @Expose
        public String glnCode;

        @SerializedName("internal_code")
        @Expose
        public String internalCode;

        @SerializedName("avatar")
        @Expose
        public Object avatar;

        @SerializedName("cover")
        @Expose
        public Object cover;

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("address")
        @Expose
        public String address;

        @SerializedName("phone")
        @Expose
        public String phone;

        /**
         * Object beside the String phone, so it may arrive as a list, a string or a map, depending
         * on the JSON.
         */
        @SerializedName("phones")
        @Expose
        public Object phones;

        @SerializedName("skype")
        @Expose
        public Object skype;

        @SerializedName("facebook")
        @Expose
        public Object facebook;

        @SerializedName("email")
        @Expose
        public String email;

        @SerializedName("website")
        @Expose
        public String website;

        @SerializedName("country_id")
        @Expose
        public Integer countryId;

        @SerializedName("other")
        @Expose
        public Object other;

        @SerializedName("prefix")
        @Expose
        public Object prefix;

        /**
         * Boolean here, while Product.status is an Integer, so the two nested status keys expect
         * different JSON types.
         */
        @SerializedName("status")
        @Expose
        public Boolean status;

        @SerializedName("icheck_id")
        @Expose
        public Object icheckId;

        @SerializedName("tax_code")
        @Expose
        public Object taxCode;

        @SerializedName("is_verify")
        @Expose
        public Boolean isVerify;

        @SerializedName("expiration_date")
        @Expose
        public Object expirationDate;

        @SerializedName("scan_count")
        @Expose
        public Integer scanCount;

        @SerializedName("description")
        @Expose
        public Object description;

        @SerializedName("createdAt")
        @Expose
        public Object createdAt;

        @SerializedName("updatedAt")
        @Expose
        public Object updatedAt;

    }

}
