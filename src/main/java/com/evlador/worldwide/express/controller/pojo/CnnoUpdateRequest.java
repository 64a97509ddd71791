/*
 * Outgoing request body: a plain holder of ten strings, set together through the constructor, with
 * a getter and setter for each. It has no serialization annotations, so with default Gson settings
 * the JSON keys are the field names exactly as spelled, including cnn_no, delivery_status and the
 * capitalised ImageName; renaming a field changes the key sent. The base64 value is passed through
 * as an opaque string, and nothing here encodes or checks it.
 */
package com.evlador.worldwide.express.controller.pojo;

public class CnnoUpdateRequest {

    private String username;
    private String userid;
    private String cnn_no;
    private String action;
    private String remarks;
    private String delivery_status;
    private String ndl;
    private String cnn_flag;
    private String ImageName;
    private String base64;

    /**
     * All ten parameters are Strings, so arguments passed in the wrong order still compile;
     * callers must follow this exact order, from username through base64.
     */
    public CnnoUpdateRequest(String username, String userid, String cnn_no, String action,
                             String remarks, String delivery_status, String ndl, String cnn_flag,
                             String imageName, String base64) {
        this.username = username;
        this.userid = userid;
        this.cnn_no = cnn_no;
        this.action = action;
        this.remarks = remarks;
        this.delivery_status = delivery_status;
        this.ndl = ndl;
        this.cnn_flag = cnn_flag;
        // No this. prefix is needed because the field ImageName and the parameter imageName differ
        // in case and are distinct identifiers.
        ImageName = imageName;
        this.base64 = base64;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getNdl() {
        return ndl;
    }

    public void setNdl(String ndl) {
        this.ndl = ndl;
    }

    public String getCnn_flag() {
        return cnn_flag;
    }

    public void setCnn_flag(String cnn_flag) {
        this.cnn_flag = cnn_flag;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
