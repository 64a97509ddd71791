package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.PodUpdateResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface PodUpdateCallback {
    void onSuccessResponse(PodUpdateResponse podUpdateResponse);

    void onFailure(String error);
}
