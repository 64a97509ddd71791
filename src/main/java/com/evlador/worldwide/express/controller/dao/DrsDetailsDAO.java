/*
 * Requests DrsDetailsResponse data for the given request and passes the outcome to a
 * DrsDetailsCallBack. Gson turns the request into one JSON string, sent as the single map entry
 * request through the getDrsClient client. The call runs asynchronously. Exactly one of
 * onSuccessResponse or onFailure fires per call, with failures carrying either the HTTP status and
 * message or the throwable's text.
 */
package com.evlador.worldwide.express.controller.dao;

import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.DrsDetailsRequest;
import com.evlador.worldwide.express.controller.pojo.DrsDetailsResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.DrsDetailsCallBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrsDetailsDAO {
    /**
     * Eager, stateless single instance returned by getInstance.
     */
    private static final DrsDetailsDAO instance = new DrsDetailsDAO();

    public static DrsDetailsDAO getInstance() {
        return instance;
    }

    public void getDrsDetails(DrsDetailsRequest drsDetailsRequest, final DrsDetailsCallBack callback) {
        String requestString = new Gson().toJson(drsDetailsRequest);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("request", requestString);
        // A new service proxy is created on every call.
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<DrsDetailsResponse> call = apiService.getDrsDetails(requestBody);
        call.enqueue(new Callback<DrsDetailsResponse>() {
            @Override
            public void onResponse(Call<DrsDetailsResponse> call, Response<DrsDetailsResponse> response) {
                // Retrofit also calls onResponse for error statuses, with a null body. Such a
                // response goes to onFailure with its status code and message.
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // A 401 reply with message Unauthorized becomes "401 Unauthorized"; a 204
                    // reply also lands here because its body is null.
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<DrsDetailsResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                // Covers connection errors and body conversion errors; the callback receives the
                // throwable's class name and message.
                callback.onFailure(t.toString());
            }
        });
    }
}
