/*
 * Sends a shipment-number update and hands the result to a CnnoUpdateCallback. The method wraps
 * the whole request as one JSON string and calls ApiInterface.updateCnno through the getDrsClient
 * client. This is the same call CnnoUpdateDAO.updateCnno makes, not the field-by-field
 * updateCnnoWithSignature call.
 */
package com.evlador.worldwide.express.controller.dao;

import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.CnnoUpdateRequest;
import com.evlador.worldwide.express.controller.pojo.CnnoUpdateResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.CnnoUpdateCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CnnoUpdateWithSignatureDAO {
    /**
     * Eager single instance with no state of its own.
     */
    private static final CnnoUpdateWithSignatureDAO instance = new CnnoUpdateWithSignatureDAO();

    public static CnnoUpdateWithSignatureDAO getInstance() {
        return instance;
    }

    public void updateCnnoWithSignature(CnnoUpdateRequest cnnoUpdateRequest, final CnnoUpdateCallback callback) {
        // The serialized request becomes the map's only entry, under the key request.
        String requestString = new Gson().toJson(cnnoUpdateRequest);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("request", requestString);
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<CnnoUpdateResponse> call = apiService.updateCnno(requestBody);
        // Queued asynchronously, so the method returns at once; exactly one callback method runs
        // later.
        call.enqueue(new Callback<CnnoUpdateResponse>() {
            @Override
            public void onResponse(Call<CnnoUpdateResponse> call, Response<CnnoUpdateResponse> response) {
                // Retrofit also calls onResponse for error statuses, with a null body. Such a
                // response goes to onFailure with its status code and message.
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // For example, a 404 reply with message Not Found becomes "404 Not Found".
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CnnoUpdateResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                // The text is the throwable's class name and message.
                callback.onFailure(t.toString());
            }
        });
    }
}
