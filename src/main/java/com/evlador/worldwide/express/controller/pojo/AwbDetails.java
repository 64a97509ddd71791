/*
 * Data holder that Gson fills from one JSON object. Each field carries @SerializedName, which
 * gives its JSON key, so renaming a Java field does not change what is read. All values, dates
 * included, stay as raw strings, and the nested track array becomes a list of AwbTrackRecords.
 * AwbResponse wraps one instance under its awb key.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AwbDetails {

    /**
     * The JSON key is ccno while the field and accessors say cnno; Gson matches on the annotated
     * key, so the two spellings must stay as they are.
     */
    @SerializedName("ccno")
    @Expose
    private String cnno;

    @SerializedName("pick_up_date")
    @Expose
    private String pickUpDate;

    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;

    @SerializedName("origin")
    @Expose
    private String origin;

    @SerializedName("pod")
    @Expose
    private String pod;

    @SerializedName("destination")
    @Expose
    private String destination;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stays null, not an empty list, when the response has no track key.
     */
    @SerializedName("track")
    @Expose
    private List<AwbTrackRecords> trackRecords = null;

    public String getCnno() {
        return cnno;
    }

    public void setCnno(String cnno) {
        this.cnno = cnno;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AwbTrackRecords> getTrackRecords() {
        return trackRecords;
    }

    /**
     * The setter is named after the JSON key rather than the field; Gson writes the field directly
     * and does not call it.
     */
    public void setTrack(List<AwbTrackRecords> trackRecords) {
        this.trackRecords = trackRecords;
    }

    public String getPod() {
        return pod;
    }

    public void setPod(String pod) {
        this.pod = pod;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
