/*
 * Lazily builds one shared OkHttp client and one Retrofit instance on top of it, so API calls and
 * any other caller of getHttpClient pass through the same interceptor. The interceptor swaps the
 * scheme, host and port of each outgoing request for those of the server setting while keeping its
 * path and query. Gson turns response bodies into objects, and Retrofit callbacks are posted to
 * the main looper.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client. The URLs in the code name the production hosts; the server setting
 * (system property "labelmaker.server", e.g. "http://127.0.0.1:8080") sends every request, API
 * calls and image loads alike, to that server instead. Call results arrive on the main thread.
 */
public class RetrofitClient {
    public static final String BASE_URL = "https://api.labelapp.example/";
    /**
     * Read once when the class loads, but public and non-final, so it can be reassigned later. The
     * interceptor reads it again on every request, so a change applies to the next call.
     */
    public static String server = System.getProperty("labelmaker.server");

    private static Retrofit retrofit;
    private static OkHttpClient httpClient;

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // An unset or unparsable setting yields null and the request goes out
                    // unchanged. Example: a setting of plain http on a local host with port 8080
                    // keeps a request's path and query but sends it over http to that host and
                    // port.
                    HttpUrl target = server == null ? null : HttpUrl.parse(server);
                    if (target != null) {
                        HttpUrl url = request.url().newBuilder().scheme(target.scheme())
                                .host(target.host()).port(target.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
        }
        return httpClient;
    }

    /**
     * Synchronized like getHttpClient, so concurrent first calls still build a single instance.
     * Because it reuses the shared client, its requests follow the server setting.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        // Created once per executor; each posted callback runs on the UI thread in
                        // the order it was posted.
                        private final Handler main = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    }).build();
        }
        return retrofit;
    }
}
