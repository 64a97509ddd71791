/*
 * One element of the body list in DrsDetailsResponse, read by Gson from the keys dmf_cnno,
 * dmf_cn_status and status, plus a local checked flag.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrsDetailsRecords {

    @SerializedName("dmf_cnno")
    @Expose
    private String dmfCnno;

    @SerializedName("dmf_cn_status")
    @Expose
    private String dmfCnStatus;

    @SerializedName("status")
    @Expose
    private String status;

    private Boolean checked = false;

    public String getDmfCnno() {
        return dmfCnno;
    }

    public void setDmfCnno(String dmfCnno) {
        this.dmfCnno = dmfCnno;
    }

    public String getDmfCnStatus() {
        return dmfCnStatus;
    }

    public void setDmfCnStatus(String dmfCnStatus) {
        this.dmfCnStatus = dmfCnStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
