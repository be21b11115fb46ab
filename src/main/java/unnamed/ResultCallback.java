/*
 * Generic callback that delivers either a typed result on success or an ApiError on failure.
 */
package unnamed;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(ApiError error);
}
