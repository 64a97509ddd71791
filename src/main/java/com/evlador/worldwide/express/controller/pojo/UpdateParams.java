package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "updates" object of UpdatesResponse: the alerts the server has for the app.
 */
public class UpdateParams {

    @SerializedName("alerts")
    @Expose
    private List<String> alerts = null;

    public List<String> getAlerts() {
        return alerts;
    }
}
