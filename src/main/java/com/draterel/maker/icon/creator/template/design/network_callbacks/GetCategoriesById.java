/*
 * Retrofit service sending a form-encoded POST whose body carries cat_id as an integer field and
 * sl_type as a string field; the reply arrives untyped as a JsonObject.
 */
package com.draterel.maker.icon.creator.template.design.network_callbacks;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface GetCategoriesById {

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("https://api.labelapp.example/label_maker/api/getShapesLogosById.php")
    Call<JsonObject> getAllCategoryItemById(@Field("cat_id") int catId, @Field("sl_type") String slType);

}
