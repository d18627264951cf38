/*
 * Retrofit interface with one asynchronous POST that sends pkg and cc as query parameters.
 */
package com.Zenvemex.MusicPlayer.api;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {

    @POST("/api/v1/hello")
    void sendHello(@Query("pkg") String pkg,@Query("cc") String cc, Callback<JsonElement> cb);

}
