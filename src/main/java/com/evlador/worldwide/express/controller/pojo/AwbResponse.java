/*
 * Top-level Gson target whose single awb key holds the AwbDetails object; getAwbDetails returns
 * null if that key is absent.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwbResponse {

    @SerializedName("awb")
    @Expose
    private AwbDetails awbDetails;

    public AwbDetails getAwbDetails() {
        return awbDetails;
    }

    public void setAwbDetails(AwbDetails awbDetails) {
        this.awbDetails = awbDetails;
    }
}
