/*
 * Holds one key record from a JSON response, filled by Gson and then read or changed through plain
 * getters and setters. Each field maps to the JSON name in its @SerializedName, and @Expose marks
 * it for a Gson instance that includes only annotated fields. Every value, including ids, points
 * and dates, is kept as a String, so callers must parse any number or date themselves.
 */
package com.pridatra.mcafeerakshaksl.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllKeysData {

    @SerializedName("fldi_id")
    @Expose
    String fldi_id;

    @SerializedName("fldi_parti_id")
    @Expose
    String fldi_parti_id;


    @SerializedName("fldi_owner_id")
    @Expose
    String fldi_owner_id;

    @SerializedName("fldi_sku_id")
    @Expose
    String fldi_sku_id;

    @SerializedName("fldv_sku_number")
    @Expose
    String fldv_sku_number;

    /**
     * The key value is kept exactly as sent, and nothing here checks its format or length.
     */
    @SerializedName("fldv_key")
    @Expose
    String fldv_key;

    /**
     * Points arrive as text, for example "25", which needs Integer.parseInt to become 25, and a
     * null check first, because an absent field stays null.
     */
    @SerializedName("fldv_points")
    @Expose
    String fldv_points;

    @SerializedName("fldi_approved_by")
    @Expose
    String fldi_approved_by;

    /**
     * The approval date and both timestamps below are raw strings in whatever format the response
     * uses.
     */
    @SerializedName("fldt_approved_date")
    @Expose
    String fldt_approved_date;

    /**
     * The status flag is a string, and this class attaches no meaning to its values.
     */
    @SerializedName("flg_status")
    @Expose
    String flg_status;

    @SerializedName("flddt_date_added")
    @Expose
    String flddt_date_added;

    @SerializedName("flddt_date_updated")
    @Expose
    String flddt_date_updated;

    /**
     * Name text sent with the record alongside fldi_parti_id, and nothing here checks that the two
     * agree.
     */
    @SerializedName("parti_name")
    @Expose
    String parti_name;

    /**
     * Builds a record in code, with arguments in field order, storing each one without checks, so
     * nulls pass through.
     */
    public AllKeysData(String fldi_id, String fldi_parti_id, String fldi_owner_id,
                       String fldi_sku_id, String fldv_sku_number, String fldv_key,
                       String fldv_points, String fldi_approved_by, String fldt_approved_date,
                       String flg_status, String flddt_date_added, String flddt_date_updated,
                       String parti_name) {
        this.fldi_id = fldi_id;
        this.fldi_parti_id = fldi_parti_id;
        this.fldi_owner_id = fldi_owner_id;
        this.fldi_sku_id = fldi_sku_id;
        this.fldv_sku_number = fldv_sku_number;
        this.fldv_key = fldv_key;
        this.fldv_points = fldv_points;
        this.fldi_approved_by = fldi_approved_by;
        this.fldt_approved_date = fldt_approved_date;
        this.flg_status = flg_status;
        this.flddt_date_added = flddt_date_added;
        this.flddt_date_updated = flddt_date_updated;
        this.parti_name = parti_name;
    }

    /**
     * Gson can use this no-argument constructor when it reads JSON, and every field absent from
     * the response then stays null.
     */
    public AllKeysData() {
    }

    /**
     * These accessors return and set the stored references unchanged, with no validation.
     */
    public String getFldi_id() {
        return fldi_id;
    }

    public void setFldi_id(String fldi_id) {
        this.fldi_id = fldi_id;
    }

    public String getFldi_parti_id() {
        return fldi_parti_id;
    }

    public void setFldi_parti_id(String fldi_parti_id) {
        this.fldi_parti_id = fldi_parti_id;
    }

    public String getFldi_owner_id() {
        return fldi_owner_id;
    }

    public void setFldi_owner_id(String fldi_owner_id) {
        this.fldi_owner_id = fldi_owner_id;
    }

    public String getFldi_sku_id() {
        return fldi_sku_id;
    }

    public void setFldi_sku_id(String fldi_sku_id) {
        this.fldi_sku_id = fldi_sku_id;
    }

    public String getFldv_sku_number() {
        return fldv_sku_number;
    }

    public void setFldv_sku_number(String fldv_sku_number) {
        this.fldv_sku_number = fldv_sku_number;
    }

    public String getFldv_key() {
        return fldv_key;
    }

    public void setFldv_key(String fldv_key) {
        this.fldv_key = fldv_key;
    }

    public String getFldv_points() {
        return fldv_points;
    }

    public void setFldv_points(String fldv_points) {
        this.fldv_points = fldv_points;
    }

    public String getFldi_approved_by() {
        return fldi_approved_by;
    }

    public void setFldi_approved_by(String fldi_approved_by) {
        this.fldi_approved_by = fldi_approved_by;
    }

    public String getFldt_approved_date() {
        return fldt_approved_date;
    }

    public void setFldt_approved_date(String fldt_approved_date) {
        this.fldt_approved_date = fldt_approved_date;
    }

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

    public String getFlddt_date_updated() {
        return flddt_date_updated;
    }

    public void setFlddt_date_updated(String flddt_date_updated) {
        this.flddt_date_updated = flddt_date_updated;
    }

    public String getParti_name() {
        return parti_name;
    }

    public void setParti_name(String parti_name) {
        this.parti_name = parti_name;
    }
}
