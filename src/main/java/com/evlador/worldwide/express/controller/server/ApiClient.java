package com.evlador.worldwide.express.controller.server;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the three parts of the company's API: public lookups, DRS and POD upload.
 */
public class ApiClient {

    /**
     * Where the API answers. By default the API stand-in on this machine; the system property
     * api.base.url, or this field, points it elsewhere.
     */
    public static String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");

    public static Retrofit getClient() {
        return getRetrofit("api/");
    }

    public static Retrofit getDrsClient() {
        return getRetrofit("drs/");
    }

    public static Retrofit getPodClient() {
        return getRetrofit("pod/");
    }

    private static Retrofit getRetrofit(String part) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL + part)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
