/*
 * Sends three kinds of shipment-number update calls to the server and reports each outcome through
 * a callback supplied by the caller. updateCnno wraps the whole request object as one JSON string.
 * updateCnnoWithSignature instead passes the request's fields one by one to a separate
 * ApiInterface method. updatePod passes fields one by one too, but uses the client from
 * getPodClient rather than getDrsClient. Each method queues its call and returns at once, and the
 * callback later receives exactly one of onSuccessResponse or onFailure per call.
 */
package com.evlador.worldwide.express.controller.dao;

import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.CnnoUpdateRequest;
import com.evlador.worldwide.express.controller.pojo.CnnoUpdateResponse;
import com.evlador.worldwide.express.controller.pojo.PodUpdateRequest;
import com.evlador.worldwide.express.controller.pojo.PodUpdateResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.CnnoUpdateCallback;
import com.evlador.worldwide.express.controller.server.callbacks.PodUpdateCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CnnoUpdateDAO {
    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object; it
     * holds no other fields, so overlapping calls share no state.
     */
    private static final CnnoUpdateDAO instance = new CnnoUpdateDAO();

    public static CnnoUpdateDAO getInstance() {
        return instance;
    }

    public void updateCnno(CnnoUpdateRequest cnnoUpdateRequest, final CnnoUpdateCallback callback) {
        // Gson serializes the request's fields into one JSON string, which becomes the only entry
        // of the map, under the key request; the server gets the object in this wrapped form
        // rather than as separate values.
        String requestString = new Gson().toJson(cnnoUpdateRequest);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("request", requestString);
        // A fresh service proxy is built on each call from the client that ApiClient returns.
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<CnnoUpdateResponse> call = apiService.updateCnno(requestBody);
        // enqueue runs the request off the calling thread, so updateCnno returns before either
        // callback method fires.
        call.enqueue(new Callback<CnnoUpdateResponse>() {
            @Override
            public void onResponse(Call<CnnoUpdateResponse> call, Response<CnnoUpdateResponse> response) {
                // Retrofit also calls onResponse for error statuses, with a null body. Such a
                // response goes to onFailure with its status code and message.
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // For example, a 500 reply with the message Internal Server Error reaches the
                    // callback as "500 Internal Server Error". A successful 204 reply also has a
                    // null body, so it is reported here as a failure too.
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CnnoUpdateResponse> call, Throwable t) {
                // Connection errors, timeouts and body conversion errors arrive here; toString
                // gives the exception's class name followed by its message, and that text is the
                // failure reason.
                Log.d("Response Failure:", "" + t.toString());
                callback.onFailure(t.toString());
            }
        });
    }

    public void updateCnnoWithSignature(CnnoUpdateRequest cnnoUpdateRequest, final CnnoUpdateCallback callback) {
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        // The ten request values go as separate arguments in the order ApiInterface declares them,
        // ending with the image name and its Base64 data, instead of as one JSON string.
        Call<CnnoUpdateResponse> call = apiService.updateCnnoWithSignature(cnnoUpdateRequest.getUsername(),cnnoUpdateRequest.getUserid(),cnnoUpdateRequest.getCnn_no(),
                cnnoUpdateRequest.getAction(),cnnoUpdateRequest.getRemarks(),cnnoUpdateRequest.getDelivery_status(),cnnoUpdateRequest.getNdl(),
                cnnoUpdateRequest.getCnn_flag(),cnnoUpdateRequest.getImageName(),cnnoUpdateRequest.getBase64());
        call.enqueue(new Callback<CnnoUpdateResponse>() {
            @Override
            public void onResponse(Call<CnnoUpdateResponse> call, Response<CnnoUpdateResponse> response) {
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // Reports the same status-and-message text as updateCnno.
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CnnoUpdateResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                callback.onFailure(t.toString());
            }
        });
    }

    public void updatePod(PodUpdateRequest podUpdateRequest, final PodUpdateCallback callback) {
        // Unlike the two methods above, this uses the client from getPodClient, and sends only
        // username, shipment number, action and the value of getPod_base64.
        ApiInterface apiService = ApiClient.getPodClient().create(ApiInterface.class);
        Call<PodUpdateResponse> call = apiService.updatePod(podUpdateRequest.getUsername(),podUpdateRequest.getCnn_no(),podUpdateRequest.getAction(),podUpdateRequest.getPod_base64());
        call.enqueue(new Callback<PodUpdateResponse>() {
            @Override
            public void onResponse(Call<PodUpdateResponse> call, Response<PodUpdateResponse> response) {
                // As above, a null body goes to onFailure.
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    // A null body, including a 204 reply, is reported as its status code and
                    // message, for example "404 Not Found".
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<PodUpdateResponse> call, Throwable t) {
                Log.d("Response Failure:", "" + t.toString());
                callback.onFailure(t.toString());
            }
        });
    }
}
