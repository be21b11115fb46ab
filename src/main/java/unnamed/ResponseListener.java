/*
 * Receives either an ApiError through onError or a JSONObject through onJsonResponse.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseListener {
    void onError(ApiError error);
    void onJsonResponse(JSONObject response);
}
