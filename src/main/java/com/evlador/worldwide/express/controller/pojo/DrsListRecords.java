/*
 * Gson maps each sheet object's "dmf_mfno", "date" and "nos" keys onto string fields, and the
 * getters read them back. Every value, the date included, is kept as the text the server sent.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One DRS sheet of the "body" array in DrsListResponse.
 */
public class DrsListRecords {

    @SerializedName("dmf_mfno")
    @Expose
    private String dmfMfno;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("nos")
    @Expose
    private String nos;

    public String getDmfMfno() {
        return dmfMfno;
    }

    public String getDate() {
        return date;
    }

    public String getNos() {
        return nos;
    }
}
