/*
 * Gson target whose branch key holds an array read into a list of NetworkRecords, left null rather
 * than empty when the key is absent.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkResponse {

    @SerializedName("branch")
    @Expose
    private List<NetworkRecords> branch = null;

    public List<NetworkRecords> getBranch() {
        return branch;
    }

    public void setBranch(List<NetworkRecords> branch) {
        this.branch = branch;
    }

}
