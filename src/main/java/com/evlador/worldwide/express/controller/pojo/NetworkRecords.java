/*
 * Gson maps each branch object onto seven string fields, each tied to its JSON key by
 * @SerializedName, and the getters return them unchanged. Any key missing from the JSON leaves its
 * field null.
 */
package com.evlador.worldwide.express.controller.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of the "branch" array in NetworkResponse.
 */
public class NetworkRecords {

    @SerializedName("branch_name")
    @Expose
    private String branchName;

    @SerializedName("branch_code")
    @Expose
    private String branchCode;

    @SerializedName("branch_add")
    @Expose
    private String branchAdd;

    /**
     * The JSON key "branch_cont_person" differs from the field name, so the annotation alone links
     * them; renaming the field is harmless as long as the annotation keeps the key.
     */
    @SerializedName("branch_cont_person")
    @Expose
    private String branchContactPerson;

    @SerializedName("branch_phone")
    @Expose
    private String branchPhone;

    @SerializedName("branch_email")
    @Expose
    private String branchEmail;

    @SerializedName("branch_fax")
    @Expose
    private String branchFax;

    public String getBranchName() {
        return branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchAdd() {
        return branchAdd;
    }

    public String getBranchContactPerson() {
        return branchContactPerson;
    }

    public String getBranchPhone() {
        return branchPhone;
    }

    public String getBranchEmail() {
        return branchEmail;
    }

    public String getBranchFax() {
        return branchFax;
    }
}
