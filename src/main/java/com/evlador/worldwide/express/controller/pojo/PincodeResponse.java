/*
 * Gson target whose pincode key holds a single PincodeRecordValues object, not an array;
 * getPincode returns null when that key is absent.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PincodeResponse {

    @SerializedName("pincode")
    @Expose
    private PincodeRecordValues pincode;

    public PincodeRecordValues getPincode() {
        return pincode;
    }

    public void setPincode(PincodeRecordValues pincode) {
        this.pincode = pincode;
    }

}
