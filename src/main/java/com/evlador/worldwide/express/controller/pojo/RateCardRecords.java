/*
 * One element of the list in RateCardResponse, read by Gson from the keys producttype, modetype
 * and rate.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateCardRecords {

    @SerializedName("producttype")
    @Expose
    private String producttype;

    @SerializedName("modetype")
    @Expose
    private String modetype;

    /**
     * Kept as a String, so any arithmetic needs the caller to parse it, and a non-numeric value
     * fails only at that point.
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getModetype() {
        return modetype;
    }

    public void setModetype(String modetype) {
        this.modetype = modetype;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
