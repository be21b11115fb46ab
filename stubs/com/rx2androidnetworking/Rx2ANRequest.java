// Stand-in for Fast Android Networking's Rx2ANRequest (not served): a GET run by OkHttp, its JSON read by Gson.
package com.rx2androidnetworking;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Rx2ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    Rx2ANRequest(String url) {
        this.url = url;
    }

    /** Emits the response body parsed into objectClass, or an error for a failed or non-2xx request. */
    public <T> Observable<T> getObjectObservable(final Class<T> objectClass) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status ends the stream with an IOException here, and an unreadable
                // body with Gson's exception, while the library reports both as ANError.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return new Gson().fromJson(response.body().charStream(), objectClass);
            }
        });
    }

    public static class GetRequestBuilder {

        private final String url;
        private final Map<String, String> pathParameters = new LinkedHashMap<>();

        GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addPathParameter(String key, String value) {
            pathParameters.put(key, value);
            return this;
        }

        public Rx2ANRequest build() {
            String result = url;
            try {
                for (Map.Entry<String, String> e : pathParameters.entrySet()) {
                    result = result.replace("{" + e.getKey() + "}", URLEncoder.encode(e.getValue(), "UTF-8").replace("+", "%20"));
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
            return new Rx2ANRequest(result);
        }
    }
}
