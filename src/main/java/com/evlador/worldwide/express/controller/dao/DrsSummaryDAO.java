/*
 * Fetches DrsSummaryResponse data and delivers it to a DrsSummaryCallBack. The request is
 * serialized with Gson into one JSON string under the key request and sent through the
 * getDrsClient client. The call is queued, so the result comes after the method returns. Exactly
 * one of onSuccessResponse or onFailure fires per call.
 */
package com.evlador.worldwide.express.controller.dao;

import android.content.Context;
import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.DrsSummaryRequest;
import com.evlador.worldwide.express.controller.pojo.DrsSummaryResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.DrsSummaryCallBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrsSummaryDAO {
    /**
     * Eager single instance, with no fields of its own, shared by every caller.
     */
    private static final DrsSummaryDAO instance = new DrsSummaryDAO();

    public static DrsSummaryDAO getInstance() {
        return instance;
    }

    /**
     * Callers must catch or declare the five checked exceptions in the throws clause; request
     * failures after queuing still arrive through the callback, not as thrown exceptions.
     */
    public void getDrsSummaryDetails(Context context,final DrsSummaryRequest drsSummaryRequest, final DrsSummaryCallBack callback)
            throws CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IOException {
        String requestString = new Gson().toJson(drsSummaryRequest);
        Map<String, String> requestBody = new HashMap<>();
        // The whole serialized request travels as this map's only entry.
        requestBody.put("request", requestString);

        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<DrsSummaryResponse> call = apiService.getDrsSummaryDetails(requestBody);
        // Runs asynchronously; the method returns once the call is queued.
        call.enqueue(new Callback<DrsSummaryResponse>() {
            @Override
            public void onResponse(Call<DrsSummaryResponse> call, Response<DrsSummaryResponse> response) {
                // Retrofit also calls onResponse for error statuses, with a null body. Such a
                // response goes to onFailure with its status code and message.
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // A 500 reply with message Internal Server Error becomes "500 Internal Server
                    // Error".
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<DrsSummaryResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                // The callback receives the throwable's class name and message, such as a
                // connection or timeout exception.
                callback.onFailure(t.toString());
            }
        });
    }
}
