/*
 * Gson fills the success flag and, from the "body" array, a list of NdlRecords for the
 * non-delivery answer. The list stays null when "body" is absent.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The non-delivery reasons, read from the "body" array.
 */
public class NdlResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("body")
    @Expose
    private List<NdlRecords> ndlRecords = null;

    public Boolean getStatus() {
        return status;
    }

    public List<NdlRecords> getNdlRecords() {
        return ndlRecords;
    }
}
