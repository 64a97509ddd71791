/*
 * Request body of three strings, username, cnn_no and action, fixed at construction and changeable
 * through setters; with no annotations, default Gson settings send each one under its field name.
 */
package com.evlador.worldwide.express.controller.pojo;

public class DrsCnnoRequest {

    private String username;
    private String cnn_no;
    private String action;

    /**
     * The arguments are positional Strings, so swapping two of them compiles without error.
     */
    public DrsCnnoRequest(String username, String cnn_no, String action) {
        this.username = username;
        this.cnn_no = cnn_no;
        this.action = action;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCnn_no() {
        return cnn_no;
    }

    public void setCnn_no(String cnn_no) {
        this.cnn_no = cnn_no;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
