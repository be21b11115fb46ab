// Stands in for the app's string cipher: decodes nothing (no working decoder), so decrypt gives null.
package unnamed;

public class StringCipher {
    public StringCipher(String key, String iv) {
    }

    public static String defaultKey() {
        return "";
    }

    public String decrypt(String encoded) {
        return null;
    }
}
