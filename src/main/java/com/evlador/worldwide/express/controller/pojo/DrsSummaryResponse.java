/*
 * Gson fills a success flag and five counts from the summary answer, each through the key in its
 * @SerializedName. The counts are boxed Integers, so a missing key leaves null rather than 0.
 * Unboxing such a null into an int throws NullPointerException. The getters only return the parsed
 * values, and nothing here checks that the parts add up to the total.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's DRS sheets and CNNOs counted by delivery status.
 */
public class DrsSummaryResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("total_drs")
    @Expose
    private Integer totalDrs;

    @SerializedName("total_cnno")
    @Expose
    private Integer totalCnno;

    @SerializedName("delivered")
    @Expose
    private Integer delivered;

    @SerializedName("not_delivered")
    @Expose
    private Integer notDelivered;

    @SerializedName("pending")
    @Expose
    private Integer pending;

    public Boolean getStatus() {
        return status;
    }

    public Integer getTotalDrs() {
        return totalDrs;
    }

    public Integer getTotalCnno() {
        return totalCnno;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public Integer getNotDelivered() {
        return notDelivered;
    }

    public Integer getPending() {
        return pending;
    }
}
