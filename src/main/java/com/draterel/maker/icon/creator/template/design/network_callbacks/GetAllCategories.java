package com.draterel.maker.icon.creator.template.design.network_callbacks;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import w8.q_2;

public interface GetAllCategories {
    @Headers("Accept: application/json")
    @GET("https://api.labelapp.example/label_maker/api/getCategories.php")
    Call<q_2> geAllCategories();
}
