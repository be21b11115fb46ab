/*
 * Static helpers tied to the running application from Utils.getApp(): one looks up a view id
 * resource by its name, and the other two read a whole asset file into a String.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class AssetUtils {

    public static int getResourceId(String name) {
        // Android's getIdentifier returns 0 when no resource of type "id" has this name.
        return Utils.getApp().getResources().getIdentifier(name, "id", Utils.getApp().getPackageName());
    }

    public static String readAsset(String nameAsset) {
        return readAssetWithCharset(nameAsset, null);
    }

    public static String readAssetWithCharset(String nameAsset, String charset) {
        byte[] bytes = null;
        try {
            bytes = IoUtils.readBytes(Utils.getApp().getAssets().open(nameAsset));
            if (bytes == null) {
                return "";
            }
            // When IoUtils.isEmpty reports no charset, the bytes decode with the platform default
            // charset.
            if (IoUtils.isEmpty(charset)) {
                return new String(bytes);
            }
            try {
                return new String(bytes, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
