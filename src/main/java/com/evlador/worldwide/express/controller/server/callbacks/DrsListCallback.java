package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.DrsListResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface DrsListCallback {
    void onSuccessResponse(DrsListResponse drsListResponse);

    void onFailure(String error);
}
