/*
 * Builds the Retrofit client for API calls. Each call to getRetrofitClient creates a new Gson,
 * OkHttpClient and Retrofit, overwrites the static retrofit field and returns a new ApiInterface
 * proxy. Requests pass through a body-level logging interceptor and then through
 * HeaderInterceptor, which adds the cookie from Constants. Because logging is added first, the
 * logged request does not show that Cookie header.
 */
package com.pridatra.mcafeerakshaksl.utils;

import android.util.Log;

import com.pridatra.mcafeerakshaksl.interfaces.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retro {
    private static Retrofit retrofit;


    public static ApiInterface getRetrofitClient() {

        // Lenient parsing lets Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient okHttpClient = null;

        try {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();

            // Connect, read and write each time out after 60 seconds. Retry on connection failure
            // is off, so one failed connection attempt fails the call.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .retryOnConnectionFailure(false)
                    .addInterceptor(headerInterceptor)
                    .cache(null)
                    .build();
        } catch (Exception e) {
            Log.e("TAG", "getRetrofitClient:", e);

        }


        // Retrofit requires the base URL to end in a slash, and BASE_API_URL does.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return retrofit.create(ApiInterface.class);

    }

    /**
     * Adds the Cookie header to every request. addHeader appends, so a request that already has a
     * Cookie ends up with two.
     */
    public static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            request = request.newBuilder()
                    .addHeader("Cookie", Constants.AUTH_TOKEN)
                    .build();
            return chain.proceed(request);
        }
    }
}
