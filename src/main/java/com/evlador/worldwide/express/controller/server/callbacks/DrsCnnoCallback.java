package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.DrsCnnoResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface DrsCnnoCallback {
    void onSuccessResponse(DrsCnnoResponse drsCnnoResponse);

    void onFailure(String error);
}
