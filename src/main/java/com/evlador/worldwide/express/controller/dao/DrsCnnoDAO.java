/*
 * Fetches a DrsCnnoResponse for the given request and delivers it through a DrsCnnoCallback. The
 * request object is serialized by Gson into one JSON string under the key request and sent through
 * the client from getDrsClient. The call is queued, so the result arrives after getDrsCnnoStatus
 * has returned. A non-null body goes to onSuccessResponse; a reply without a body, or a transport
 * error, goes to onFailure with a short text.
 */
package com.evlador.worldwide.express.controller.dao;

import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.DrsCnnoRequest;
import com.evlador.worldwide.express.controller.pojo.DrsCnnoResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.DrsCnnoCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrsCnnoDAO {
    /**
     * Eager single instance with no fields, shared by all callers.
     */
    private static final DrsCnnoDAO instance = new DrsCnnoDAO();

    public static DrsCnnoDAO getInstance() {
        return instance;
    }

    public void getDrsCnnoStatus(DrsCnnoRequest drsCNNoRequest, final DrsCnnoCallback callback) {
        String requestString = new Gson().toJson(drsCNNoRequest);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("request", requestString);
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<DrsCnnoResponse> call = apiService.getDrsCnnoStatus(requestBody);
        // Retrofit calls exactly one of the two methods below for each queued call.
        call.enqueue(new Callback<DrsCnnoResponse>() {
            @Override
            public void onResponse(Call<DrsCnnoResponse> call, Response<DrsCnnoResponse> response) {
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
            public void onFailure(Call<DrsCnnoResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                // A timeout, for example, reports text starting with the exception's class name,
                // such as java.net.SocketTimeoutException.
                callback.onFailure(t.toString());
            }
        });
    }
}
