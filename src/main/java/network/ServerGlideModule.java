/*
 * Replaces Glide's default network loader for GlideUrl models with an OkHttp loader built on the
 * app's shared client, so image downloads pass through the same interceptor as API calls.
 * applyOptions leaves Glide's defaults untouched.
 */
package network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Loads the app's images through its HTTP client, so they follow the server setting. Declared in
 * the manifest, where Glide finds it.
 */
public class ServerGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(RetrofitClient.getHttpClient()));
    }
}
