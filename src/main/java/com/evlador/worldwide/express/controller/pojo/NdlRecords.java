/*
 * Gson holder for one record with two string keys, ndel_code and ndel_desc, each exposed through a
 * getter and setter; either is null when its key is missing.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NdlRecords {

    @SerializedName("ndel_code")
    @Expose
    private String ndelCode;

    @SerializedName("ndel_desc")
    @Expose
    private String ndelDesc;

    public String getNdelCode() {
        return ndelCode;
    }

    public void setNdelCode(String ndelCode) {
        this.ndelCode = ndelCode;
    }

    public String getNdelDesc() {
        return ndelDesc;
    }

    public void setNdelDesc(String ndelDesc) {
        this.ndelDesc = ndelDesc;
    }
}
