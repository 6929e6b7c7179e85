package com.draterel.maker.icon.creator.template.design.application;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import network.RetrofitClient;

/**
 * Application class that keeps a static reference to the running application instance.
 * The instance is null until the application has been created.
 */
public class AppClass extends Application {

    public static AppClass instance ;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate() returns, so anything reading instance earlier sees null.
        instance = this ;
        // Images load through the app's HTTP client, so they follow its server setting.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(RetrofitClient.getHttpClient()));
    }
}
