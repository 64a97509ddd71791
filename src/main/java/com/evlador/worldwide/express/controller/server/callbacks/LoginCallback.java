package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.LoginResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface LoginCallback {
    void onSuccessResponse(LoginResponse loginResponse);

    void onFailure(String error);
}
