/*
 * Request body of four strings set through the constructor; with default Gson settings the keys
 * are the field names as spelled, so the capitalised All field is sent under All.
 */
package com.evlador.worldwide.express.controller.pojo;

public class DrsListRequest {

    private String username;
    private String drs_no;
    private String All;
    private String action;

    public DrsListRequest(String username, String drs_no, String all, String action) {
        this.username = username;
        this.drs_no = drs_no;
        // The field All and the parameter all differ in case, so this assignment needs no this.
        // prefix.
        All = all;
        this.action = action;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDrs_no() {
        return drs_no;
    }

    public void setDrs_no(String drs_no) {
        this.drs_no = drs_no;
    }

    public String getAll() {
        return All;
    }

    public void setAll(String all) {
        All = all;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
