package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.NdlResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface NdlCallback {
    void onSuccessResponse(NdlResponse ndlResponse);

    void onFailure(String error);
}
