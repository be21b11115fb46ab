package unnamed;

import org.json.JSONObject;

/**
 * One callback takes an ApiError, the other the raw JSONObject response.
 */
public interface ResponseListener {
    void onResult(ApiError result);
    void onJsonResponse(JSONObject response);
}
