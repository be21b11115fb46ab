/*
 * Callback pair: onResponse receives an okhttp Response, onError an ApiError.
 */
package unnamed;

import okhttp3.Response;

public interface ApiCallback {
    void onResponse(Response response);
    void onError(ApiError error);
}
