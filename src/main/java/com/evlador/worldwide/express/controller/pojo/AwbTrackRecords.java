/*
 * Gson maps one scan object onto four string fields, each through the JSON key in its
 * @SerializedName. The getters return what was read, and give null for any key missing from the
 * JSON.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scan of a shipment, from the "track" array of AwbDetails.
 */
public class AwbTrackRecords {

    @SerializedName("scan")
    @Expose
    private String scan;

    @SerializedName("scan_date")
    @Expose
    private String scanDate;

    @SerializedName("scan_time")
    @Expose
    private String scanTime;

    @SerializedName("status")
    @Expose
    private String status;

    public String getScan() {
        return scan;
    }

    public String getScanDate() {
        return scanDate;
    }

    public String getScanTime() {
        return scanTime;
    }

    public String getStatus() {
        return status;
    }
}
