/*
 * Sends login requests to the Drs endpoint through one shared instance and maps Retrofit's
 * outcomes onto LoginCallback. A parsed body goes to onSuccessResponse; anything else goes to
 * onFailure as text.
 */
package com.evlador.worldwide.express.controller.dao;

import android.util.Log;

import com.evlador.worldwide.express.controller.pojo.LoginRequest;
import com.evlador.worldwide.express.controller.pojo.LoginResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.server.callbacks.LoginCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDAO {
    /**
     * Created once when the class loads; getInstance always returns this one.
     */
    private static final LoginDAO instance = new LoginDAO();

    public static LoginDAO getInstance() {
        return instance;
    }

    /**
     * Sends the request's Gson JSON under the key "request" through the Drs client. The answer
     * arrives later through the callback.
     */
    public void getLogin(LoginRequest loginRequest, final LoginCallback callback) {
        String requestString = new Gson().toJson(loginRequest);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("request", requestString);
        // Uses ApiClient.getDrsClient, not getClient.
        ApiInterface apiService = ApiClient.getDrsClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiService.getLogin(requestBody);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A null body covers non-2xx replies and empty ones; the failure text joins code
                // and reason, as in "500 Internal Server Error".
                if (response.body() != null) {
                    Log.d("Response", "" + response.body());
                    callback.onSuccessResponse(response.body());
                } else {
                    callback.onFailure(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network and conversion errors arrive here as a Throwable and are passed on as
                // its toString text.
                Log.d("Response Failure:", "" + t.toString());
                callback.onFailure(t.toString());
            }
        });
    }
}
