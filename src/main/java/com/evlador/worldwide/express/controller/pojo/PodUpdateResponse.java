/*
 * Gson reads only the "message" key from the upload answer; any other key in the JSON is ignored.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a POD photo upload.
 */
public class PodUpdateResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
