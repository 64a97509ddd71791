/*
 * Fetches a DrsListResponse for a DrsListRequest and reports the outcome to a DrsListCallback. The
 * request is serialized into one JSON string under the key request and sent through the client
 * from getDrsClient. getDrsList returns before the reply arrives. A reply with a body goes to
 * onSuccessResponse. A bodiless reply or a transport error goes to onFailure as text.
 */
package com.evlador.worldwide.express.controller.dao;

import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.DrsListRequest;
import com.evlador.worldwide.express.controller.pojo.DrsListResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.DrsListCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrsListDAO {
    /**
     * Built once at class load; holds no state.
     */
    private static final DrsListDAO instance = new DrsListDAO();

    public static DrsListDAO getInstance() {
        return instance;
    }

    public void getDrsList(final DrsListRequest drsListRequest, final DrsListCallback callback) {
        String requestString = new Gson().toJson(drsListRequest);
        Map<String, String> requestBody = new HashMap<>();
        // The map's single entry carries the whole serialized request.
        requestBody.put("request", requestString);
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<DrsListResponse> call = apiService.getDrsList(requestBody);
        call.enqueue(new Callback<DrsListResponse>() {
            @Override
            public void onResponse(Call<DrsListResponse> call, Response<DrsListResponse> response) {
                // Retrofit also calls onResponse for error statuses, with a null body. Such a
                // response goes to onFailure with its status code and message.
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // A 503 reply with message Service Unavailable is passed on as "503 Service
                    // Unavailable".
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<DrsListResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                // The failure text is the throwable's class name followed by its message.
                callback.onFailure(t.toString());
            }
        });
    }
}
