/*
 * Describes one reward offer as a flat record of 20 String fields. The Gson annotations map each
 * field to the JSON key named in @SerializedName, and plain getters and setters read and replace
 * the fields. The constructor takes every field in declaration order. Nothing here parses,
 * validates or links one field to another. Unlike OTPData, this is a top-level class, so it can be
 * created without an enclosing object.
 */
package com.pridatra.mcafeerakshaksl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardData {

    @SerializedName("fldi_off_id")
    @Expose
    String fldi_off_id;

    @SerializedName("fldv_off_image")
    @Expose
    String fldv_off_image;

    @SerializedName("fldv_off_name")
    @Expose
    String fldv_off_name;

    /**
     * Price and points are text: a JSON number 250 is stored as "250". Ordering offers by points
     * therefore needs numeric parsing, since string comparison puts "1000" before "250".
     */
    @SerializedName("fldv_price")
    @Expose
    String fldv_price;

    @SerializedName("fldv_points")
    @Expose
    String fldv_points;

    @SerializedName("fldv_off_sms")
    @Expose
    String fldv_off_sms;

    @SerializedName("fldv_offer_desc")
    @Expose
    String fldv_offer_desc;

    /**
     * fldv_off_sms2 and fldv_dlt_id2 are separate from fldv_off_sms and this field; the class
     * keeps no link between any of them.
     */
    @SerializedName("fldv_dlt_id")
    @Expose
    String fldv_dlt_id;

    @SerializedName("fldv_off_sms2")
    @Expose
    String fldv_off_sms2;

    @SerializedName("fldv_dlt_id2")
    @Expose
    String fldv_dlt_id2;

    /**
     * Total and used code counts are separate strings with no computed remainder; e.g. "100" and
     * "40" must be parsed and subtracted by the caller to get 60.
     */
    @SerializedName("fldi_total_codes")
    @Expose
    String fldi_total_codes;

    @SerializedName("fldi_total_used")
    @Expose
    String fldi_total_used;

    /**
     * Stored exactly as received, with no URL parsing or checking, so an empty or malformed value
     * passes through unchanged.
     */
    @SerializedName("fldv_link")
    @Expose
    String fldv_link;

    @SerializedName("flg_status")
    @Expose
    String flg_status;

    /**
     * The flg_ values are raw text, not booleans: a JSON true becomes "true" and a JSON 1 becomes
     * "1", so a caller testing them must match the form the server actually sends.
     */
    @SerializedName("flg_physical")
    @Expose
    String flg_physical;

    @SerializedName("flg_paytm")
    @Expose
    String flg_paytm;

    @SerializedName("fldi_added_by")
    @Expose
    String fldi_added_by;

    @SerializedName("fldi_updated_by")
    @Expose
    String fldi_updated_by;

    @SerializedName("flddt_date_added")
    @Expose
    String flddt_date_added;

    @SerializedName("flddt_date_updated")
    @Expose
    String flddt_date_updated;

    /**
     * Assigns all 20 arguments positionally in declaration order. Every parameter is a String, so
     * a swapped pair compiles and silently lands in the wrong fields.
     */
    public RewardData(String fldi_off_id, String fldv_off_image, String fldv_off_name, String fldv_price, String fldv_points, String fldv_off_sms, String fldv_offer_desc, String fldv_dlt_id, String fldv_off_sms2, String fldv_dlt_id2, String fldi_total_codes, String fldi_total_used, String fldv_link, String flg_status, String flg_physical, String flg_paytm, String fldi_added_by, String fldi_updated_by, String flddt_date_added, String flddt_date_updated) {
        this.fldi_off_id = fldi_off_id;
        this.fldv_off_image = fldv_off_image;
        this.fldv_off_name = fldv_off_name;
        this.fldv_price = fldv_price;
        this.fldv_points = fldv_points;
        this.fldv_off_sms = fldv_off_sms;
        this.fldv_offer_desc = fldv_offer_desc;
        this.fldv_dlt_id = fldv_dlt_id;
        this.fldv_off_sms2 = fldv_off_sms2;
        this.fldv_dlt_id2 = fldv_dlt_id2;
        this.fldi_total_codes = fldi_total_codes;
        this.fldi_total_used = fldi_total_used;
        this.fldv_link = fldv_link;
        this.flg_status = flg_status;
        this.flg_physical = flg_physical;
        this.flg_paytm = flg_paytm;
        this.fldi_added_by = fldi_added_by;
        this.fldi_updated_by = fldi_updated_by;
        this.flddt_date_added = flddt_date_added;
        this.flddt_date_updated = flddt_date_updated;
    }

    /**
     * Unlike every other setter here, returns the id it was just given, so one expression can both
     * store the id and pass it on.
     */
    public String setFldi_off_id(String fldi_off_id) {
        this.fldi_off_id = fldi_off_id;
        return fldi_off_id;
    }


    /**
     * Returns null when the JSON carried no fldi_off_id key, since no field has a default value.
     */
    public String getFldi_off_id() {
        return fldi_off_id;
    }



    public String getFldv_off_image() {
        return fldv_off_image;
    }

    public void setFldv_off_image(String fldv_off_image) {
        this.fldv_off_image = fldv_off_image;
    }

    public String getFldv_off_name() {
        return fldv_off_name;
    }

    public void setFldv_off_name(String fldv_off_name) {
        this.fldv_off_name = fldv_off_name;
    }

    public String getFldv_price() {
        return fldv_price;
    }

    public void setFldv_price(String fldv_price) {
        this.fldv_price = fldv_price;
    }

    public String getFldv_points() {
        return fldv_points;
    }

    public void setFldv_points(String fldv_points) {
        this.fldv_points = fldv_points;
    }

    public String getFldv_off_sms() {
        return fldv_off_sms;
    }

    public void setFldv_off_sms(String fldv_off_sms) {
        this.fldv_off_sms = fldv_off_sms;
    }

    public String getFldv_offer_desc() {
        return fldv_offer_desc;
    }

    public void setFldv_offer_desc(String fldv_offer_desc) {
        this.fldv_offer_desc = fldv_offer_desc;
    }

    public String getFldv_dlt_id() {
        return fldv_dlt_id;
    }

    public void setFldv_dlt_id(String fldv_dlt_id) {
        this.fldv_dlt_id = fldv_dlt_id;
    }

    public String getFldv_off_sms2() {
        return fldv_off_sms2;
    }

    public void setFldv_off_sms2(String fldv_off_sms2) {
        this.fldv_off_sms2 = fldv_off_sms2;
    }

    public String getFldv_dlt_id2() {
        return fldv_dlt_id2;
    }

    public void setFldv_dlt_id2(String fldv_dlt_id2) {
        this.fldv_dlt_id2 = fldv_dlt_id2;
    }

    public String getFldi_total_codes() {
        return fldi_total_codes;
    }

    public void setFldi_total_codes(String fldi_total_codes) {
        this.fldi_total_codes = fldi_total_codes;
    }

    public String getFldi_total_used() {
        return fldi_total_used;
    }

    public void setFldi_total_used(String fldi_total_used) {
        this.fldi_total_used = fldi_total_used;
    }

    public String getFldv_link() {
        return fldv_link;
    }

    public void setFldv_link(String fldv_link) {
        this.fldv_link = fldv_link;
    }

    public String getFlg_status() {
        return flg_status;
    }

    public void setFlg_status(String flg_status) {
        this.flg_status = flg_status;
    }

    public String getFlg_physical() {
        return flg_physical;
    }

    public void setFlg_physical(String flg_physical) {
        this.flg_physical = flg_physical;
    }

    public String getFlg_paytm() {
        return flg_paytm;
    }

    public void setFlg_paytm(String flg_paytm) {
        this.flg_paytm = flg_paytm;
    }

    public String getFldi_added_by() {
        return fldi_added_by;
    }

    public void setFldi_added_by(String fldi_added_by) {
        this.fldi_added_by = fldi_added_by;
    }

    public String getFldi_updated_by() {
        return fldi_updated_by;
    }

    public void setFldi_updated_by(String fldi_updated_by) {
        this.fldi_updated_by = fldi_updated_by;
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

    /**
     * Like every setter in this class, replaces only its own field and leaves flddt_date_added and
     * all other values untouched.
     */
    public void setFlddt_date_updated(String flddt_date_updated) {
        this.flddt_date_updated = flddt_date_updated;
    }
}
