/*
 * Holds one FAQ entry, with its id, question and answer text, status flag and date added, as
 * deserialized by Gson from the JSON names in @SerializedName. Every value is a String.
 */
package com.pridatra.mcafeerakshaksl.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqData {

    @SerializedName("fldi_id")
    @Expose
    String fldi_id;

    /**
     * Question and answer are plain text with no length or format check.
     */
    @SerializedName("fldv_que")
    @Expose
    String fldv_que;

    @SerializedName("fldv_ans")
    @Expose
    String fldv_ans;

    @SerializedName("flg_status")
    @Expose
    String flg_status;

    @SerializedName("flddt_date_added")
    @Expose
    String flddt_date_added;

    /**
     * The class has no no-argument constructor, so Gson builds instances without running this one,
     * and fields missing from the JSON stay null.
     */
    public FaqData(String fldi_id, String fldv_que, String fldv_ans, String flg_status, String flddt_date_added) {
        this.fldi_id = fldi_id;
        this.fldv_que = fldv_que;
        this.fldv_ans = fldv_ans;
        this.flg_status = flg_status;
        this.flddt_date_added = flddt_date_added;
    }

    public String getFldi_id() {
        return fldi_id;
    }

    public void setFldi_id(String fldi_id) {
        this.fldi_id = fldi_id;
    }

    public String getFldv_que() {
        return fldv_que;
    }

    public void setFldv_que(String fldv_que) {
        this.fldv_que = fldv_que;
    }

    public String getFldv_ans() {
        return fldv_ans;
    }

    public void setFldv_ans(String fldv_ans) {
        this.fldv_ans = fldv_ans;
    }

    /**
     * The status is returned as sent, and this class does no filtering on it.
     */
    public String getFlg_status() {
        return flg_status;
    }

    public void setFlg_status(String flg_status) {
        this.flg_status = flg_status;
    }

    public String getFlddt_date_added() {
        return flddt_date_added;
    }

    public void setFlddt_date_added(String flddt_date_added) {
        this.flddt_date_added = flddt_date_added;
    }
}
