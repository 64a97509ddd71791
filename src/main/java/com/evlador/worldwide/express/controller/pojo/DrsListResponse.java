/*
 * Gson fills the success flag, the message and the list of sheets for one DRS list answer.
 * DrsViewFragment reads all three to choose between listing the sheets and showing the message.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The DRS sheets of a user, read from the "body" array.
 */
public class DrsListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("body")
    @Expose
    private List<DrsListRecords> drsListRecords = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DrsListRecords> getDrsListRecords() {
        return drsListRecords;
    }
}
