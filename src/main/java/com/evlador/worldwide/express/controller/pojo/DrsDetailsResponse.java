/*
 * Gson target for a reply carrying a status flag, a message, a body list of DrsDetailsRecords and
 * a not_updated count.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrsDetailsResponse {

    /**
     * Boxed Boolean: it is null when the key is absent, so unboxing it to boolean, as in if
     * (getStatus()), throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The JSON key is body; the list stays null rather than empty when it is missing.
     */
    @SerializedName("body")
    @Expose
    private List<DrsDetailsRecords> drsDetailsRecords = null;

    /**
     * Also boxed, so it is null, not 0, when the key is absent.
     */
    @SerializedName("not_updated")
    @Expose
    private Integer notUpdated;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DrsDetailsRecords> getDrsDetailsRecords() {
        return drsDetailsRecords;
    }

    public void setDrsDetailsRecords(List<DrsDetailsRecords> drsDetailsRecords) {
        this.drsDetailsRecords = drsDetailsRecords;
    }

    public Integer getNotUpdated() {
        return notUpdated;
    }

    public void setNotUpdated(Integer notUpdated) {
        this.notUpdated = notUpdated;
    }
}
