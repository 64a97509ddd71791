/*
 * Request body of four strings fixed at construction; with default Gson settings they go out under
 * the field names username, cnn_no, action and pod_base64.
 */
package com.evlador.worldwide.express.controller.pojo;

public class PodUpdateRequest {

    private String username;
    private String cnn_no;
    private String action;
    /**
     * Holds the content as an already prepared string; nothing in this class encodes, decodes or
     * checks it.
     */
    private String pod_base64;

    public PodUpdateRequest(String username, String cnn_no, String action, String pod_base64) {
        this.username = username;
        this.cnn_no = cnn_no;
        this.action = action;
        this.pod_base64 = pod_base64;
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

    public String getPod_base64() {
        return pod_base64;
    }

    public void setPod_base64(String pod_base64) {
        this.pod_base64 = pod_base64;
    }
}
