package com.evlador.worldwide.express.controller.pojo;

/**
 * Asks for the non-delivery reasons; only the action is sent.
 */
public class NdlRequest {

    private String action;

    public NdlRequest(String action) {
        this.action = action;
    }
}
