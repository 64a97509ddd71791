package com.evlador.worldwide.express.controller.pojo;

/**
 * The user's DRS summary: keys "username" and "action".
 */
public class DrsSummaryRequest {

    private String username;
    private String action;

    public DrsSummaryRequest(String username, String action) {
        this.username = username;
        this.action = action;
    }
}
