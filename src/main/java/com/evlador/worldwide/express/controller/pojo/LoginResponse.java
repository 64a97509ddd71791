package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a DRS login check. username and userId are what PrefManager stores.
 */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public Boolean getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return userId;
    }
}
