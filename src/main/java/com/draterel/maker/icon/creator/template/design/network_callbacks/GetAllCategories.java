/*
 * Retrofit service with one GET request that takes no parameters; its absolute URL bypasses any
 * base URL, and the body comes back untyped as a JsonObject.
 */
package com.draterel.maker.icon.creator.template.design.network_callbacks;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import com.google.gson.JsonObject;

public interface GetAllCategories {
    @Headers("Accept: application/json")
    @GET("https://api.labelapp.example/label_maker/api/getCategories.php")
    Call<JsonObject> geAllCategories();
}
