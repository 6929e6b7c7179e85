/*
 * Retrofit service with one parameterless GET request; its absolute URL bypasses any base URL, and
 * the response body is returned untyped as a JsonObject.
 */
package com.draterel.maker.icon.creator.template.design.network_callbacks;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import com.google.gson.JsonObject;

public interface GetAllLogoShapes {

    @Headers("Accept: application/json")
    @GET("https://api.labelapp.example/label_maker/api/getAllShapesLogo.php")
    Call<JsonObject> getAllLogoShapes();

}
