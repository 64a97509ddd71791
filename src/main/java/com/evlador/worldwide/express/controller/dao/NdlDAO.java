/*
 * Fetches an NdlResponse for the given NdlRequest and reports the outcome to an NdlCallback. Gson
 * serializes the request into one JSON string sent as the map entry request through the
 * getDrsClient client. The call is queued, so results arrive after getNdlList returns. A non-null
 * body goes to onSuccessResponse. Anything else goes to onFailure as text.
 */
package com.evlador.worldwide.express.controller.dao;

import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.NdlRequest;
import com.evlador.worldwide.express.controller.pojo.NdlResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.NdlCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NdlDAO {
    /**
     * Eager single instance with no state.
     */
    private static final NdlDAO instance = new NdlDAO();

    public static NdlDAO getInstance() {
        return instance;
    }

    public void getNdlList(NdlRequest ndlRequest, final NdlCallback callback) {
        String requestString = new Gson().toJson(ndlRequest);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("request", requestString);
        // A fresh service proxy is made for every call.
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<NdlResponse> call = apiService.getNdlList(requestBody);
        call.enqueue(new Callback<NdlResponse>() {
            @Override
            public void onResponse(Call<NdlResponse> call, Response<NdlResponse> response) {
                // Retrofit also calls onResponse for error statuses, with a null body. Such a
                // response goes to onFailure with its status code and message.
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // A 404 reply with message Not Found becomes "404 Not Found"; a 204 reply also
                    // ends here.
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<NdlResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                // Passes the throwable's class name and message as the failure text.
                callback.onFailure(t.toString());
            }
        });
    }
}
