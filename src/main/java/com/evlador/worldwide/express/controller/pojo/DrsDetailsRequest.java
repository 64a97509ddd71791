package com.evlador.worldwide.express.controller.pojo;

/**
 * The CNNOs of one DRS sheet of the user: keys "username", "action" and "drs_no".
 */
public class DrsDetailsRequest {

    private String username;
    private String action;
    private String drs_no;

    public DrsDetailsRequest(String username, String action, String drs_no) {
        this.username = username;
        this.action = action;
        this.drs_no = drs_no;
    }
}
