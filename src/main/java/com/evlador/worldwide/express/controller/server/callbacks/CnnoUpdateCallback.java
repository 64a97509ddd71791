package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.CnnoUpdateResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface CnnoUpdateCallback {
    void onSuccessResponse(CnnoUpdateResponse cnnoUpdateResponse);

    void onFailure(String error);
}
