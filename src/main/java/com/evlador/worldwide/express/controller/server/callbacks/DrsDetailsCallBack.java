package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.DrsDetailsResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface DrsDetailsCallBack {
    void onSuccessResponse(DrsDetailsResponse drsDetailsResponse);

    void onFailure(String error);
}
