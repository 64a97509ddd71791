/*
 * Gson target whose ratecards key holds an array read into a list of RateCardRecords; the list
 * stays null, not empty, if the key is absent.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateCardResponse {

    @SerializedName("ratecards")
    @Expose
    private List<RateCardRecords> ratecards = null;

    public List<RateCardRecords> getRatecards() {
        return ratecards;
    }

    public void setRatecards(List<RateCardRecords> ratecards) {
        this.ratecards = ratecards;
    }

}
