package com.evlador.worldwide.express.controller.server.callbacks;

import com.evlador.worldwide.express.controller.pojo.DrsSummaryResponse;

/**
 * Result of an asynchronous call: the server's answer, or the failure's text.
 */
public interface DrsSummaryCallBack {
    void onSuccessResponse(DrsSummaryResponse drsSummaryResponse);

    void onFailure(String error);
}
