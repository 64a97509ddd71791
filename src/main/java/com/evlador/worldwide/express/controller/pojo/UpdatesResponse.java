/*
 * Gson target whose updates key holds one UpdateParams object; getUpdates returns null when that
 * key is absent.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatesResponse {

    @SerializedName("updates")
    @Expose
    private UpdateParams updates;

    public UpdateParams getUpdates() {
        return updates;
    }

    public void setUpdates(UpdateParams updates) {
        this.updates = updates;
    }
}
