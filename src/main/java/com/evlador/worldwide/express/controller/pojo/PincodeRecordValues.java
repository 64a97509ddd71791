/*
 * Gson fills seven string fields of the pincode answer from lowercase keys that carry no
 * separators. Each field name matches its key exactly, and the getters return the values as read.
 * Nothing here checks or converts them, not even the phone number or the branch code.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "pincode" object of PincodeResponse. Each field is null when its key is absent.
 */
public class PincodeRecordValues {

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("branchname")
    @Expose
    private String branchname;

    @SerializedName("branchcode")
    @Expose
    private String branchcode;

    @SerializedName("servicetype")
    @Expose
    private String servicetype;

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("branchphone")
    @Expose
    private String branchphone;

    public String getCity() {
        return city;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public String getServicetype() {
        return servicetype;
    }

    public String getProduct() {
        return product;
    }

    public String getService() {
        return service;
    }

    public String getBranchphone() {
        return branchphone;
    }
}
