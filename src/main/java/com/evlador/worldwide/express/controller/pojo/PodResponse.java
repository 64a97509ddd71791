/*
 * Gson target that reads a PodImage from the awb key; the accessors are named after that key
 * rather than after the field.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PodResponse {

    @SerializedName("awb")
    @Expose
    private PodImage podImage;

    public PodImage getAwb() {
        return podImage;
    }

    public void setAwb(PodImage podImage) {
        this.podImage = podImage;
    }
}
