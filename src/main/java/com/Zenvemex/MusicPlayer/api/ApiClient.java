/*
 * Builds a Retrofit client for ApiService and provides helpers that pull single values out of JSON
 * text. Each request passes through a shared interceptor that adds a Cookie header from the static
 * cookie field whenever that field is non-empty. The endpoint comes from the api.endpoint system
 * property, with a built-in default.
 */
package com.Zenvemex.MusicPlayer.api;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

public class ApiClient implements Serializable {

    public ApiService api;

    /**
     * Static, so one cookie value is shared by every ApiClient instance and by the interceptor.
     */
    private static String cookie = null;
    RestAdapter restAdapter;

    private static final RequestInterceptor cookieInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            if (cookie != null && cookie.length() > 0)
                request.addHeader("Cookie", cookie);
        }
    };

    public ApiClient() {
        // LogLevel.FULL logs the headers and bodies of each request and response under the given
        // tag.
        restAdapter = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new AndroidLog("Retrofit Tag")).setEndpoint(System.getProperty("api.endpoint", "https://api.appbuilder.example/"))
                .setRequestInterceptor(cookieInterceptor).build();
        api = restAdapter.create(ApiService.class);
    }

    public String getJsonString(String datas, String key) {
        String value = null;
        // Returns null when the text is not valid JSON, is a JSON array, or lacks the key, and
        // logs the error in the last two cases.
        if (isValidJson(datas)) {
            try {
                JSONObject json = new JSONObject(datas);
                value = json.getString(key);
            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        }

        return value;
    }

    public boolean isValidJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            // a JSON array counts as valid as well
            try {
                new JSONArray(json);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public JSONArray getJsonArray(String datas, String key) {
        JSONArray jsonArray = null;
        if (isValidJson(datas)) {
            try {
                JSONObject json = new JSONObject(datas);
                jsonArray = json.getJSONArray(key);
            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        }

        return jsonArray;
    }
}
