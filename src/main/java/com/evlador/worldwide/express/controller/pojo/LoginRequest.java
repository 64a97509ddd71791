package com.evlador.worldwide.express.controller.pojo;

/**
 * DRS login check. Field-name serialization gives the keys "password", "userid" and "action".
 */
public class LoginRequest {

    private String password;
    private String userid;
    private String action;

    public LoginRequest(String password, String userid, String action) {
        this.password = password;
        this.userid = userid;
        this.action = action;
    }
}
