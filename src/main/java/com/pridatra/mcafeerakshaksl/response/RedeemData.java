/*
 * Holds one redemption record mapped to and from JSON by Gson, with each field tied to its exact
 * JSON key by @SerializedName. Alongside the redemption's own ids, date, amount, points, code,
 * address, status and log, it carries a name and mobile plus an offer name and image. One parsed
 * object therefore holds both the redemption values and these display values. All values are
 * Strings, and the class only stores them.
 */
package com.pridatra.mcafeerakshaksl.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are package-private and all typed String; a key missing from the JSON leaves its field
 * null.
 */
public class RedeemData {

    @SerializedName("fldi_redeem_id")
    @Expose
     String fldi_redeem_id;

    @SerializedName("fldi_parti_id")
    @Expose
     String fldi_parti_id;

    @SerializedName("fldi_category_id")
    @Expose
     String fldi_category_id;

    @SerializedName("fldi_offer_id")
    @Expose
     String fldi_offer_id;

    /**
     * The date is kept as text in whatever format the JSON uses; no parsing happens here.
     */
    @SerializedName("fldd_date")
    @Expose
     String fldd_date;

    /**
     * Amount and points are strings, so callers must parse them; for example, Double.parseDouble
     * on "250.00" gives 250.0. Non-numeric text throws NumberFormatException, and null throws
     * NullPointerException with parseDouble.
     */
    @SerializedName("fldn_amount")
    @Expose
     String fldn_amount;

    @SerializedName("fldn_points")
    @Expose
     String fldn_points;

    @SerializedName("fldv_offer_code")
    @Expose
     String fldv_offer_code;

    @SerializedName("fldt_address")
    @Expose
     String fldt_address;

    @SerializedName("fldv_id_proof")
    @Expose
     String fldv_id_proof;

    @SerializedName("fldv_shipawp")
    @Expose
     String fldv_shipawp;

    /**
     * Kept as a single string; any structure inside it is not interpreted here.
     */
    @SerializedName("fldt_log")
    @Expose
     String fldt_log;

    /**
     * Status is raw text; this class does not check its allowed values.
     */
    @SerializedName("flg_status")
    @Expose
     String flg_status;

    @SerializedName("flddt_date_updated")
    @Expose
     String flddt_date_updated;

    @SerializedName("flddt_date_added")
    @Expose
     String flddt_date_added;

    /**
     * fldv_name, fldv_mobile and the two offer fields sit beside the redemption columns, so one
     * JSON record fills both kinds. Each is null if its key is absent.
     */
    @SerializedName("fldv_name")
    @Expose
     String fldv_name;

    @SerializedName("fldv_mobile")
    @Expose
     String fldv_mobile;

    @SerializedName("fldv_off_name")
    @Expose
    String fldv_off_name;

    /**
     * Stored exactly as the JSON gives it; nothing here resolves it or checks it as an image
     * location.
     */
    @SerializedName("fldv_off_image")
    @Expose
    String fldv_off_image;

    /**
     * Takes all 19 values by position; note that flddt_date_updated comes before flddt_date_added
     * here. All parameters are Strings, so swapped arguments still compile and silently fill the
     * wrong fields. No no-argument constructor is declared.
     */
    public RedeemData(String fldi_redeem_id, String fldi_parti_id, String fldi_category_id, String fldi_offer_id,
                      String fldd_date, String fldn_amount, String fldn_points, String fldv_offer_code, String fldt_address,
                      String fldv_id_proof, String fldv_shipawp, String fldt_log, String flg_status,
                      String flddt_date_updated, String flddt_date_added, String fldv_name, String fldv_mobile,
                      String fldv_off_name, String fldv_off_image) {
        this.fldi_redeem_id = fldi_redeem_id;
        this.fldi_parti_id = fldi_parti_id;
        this.fldi_category_id = fldi_category_id;
        this.fldi_offer_id = fldi_offer_id;
        this.fldd_date = fldd_date;
        this.fldn_amount = fldn_amount;
        this.fldn_points = fldn_points;
        this.fldv_offer_code = fldv_offer_code;
        this.fldt_address = fldt_address;
        this.fldv_id_proof = fldv_id_proof;
        this.fldv_shipawp = fldv_shipawp;
        this.fldt_log = fldt_log;
        this.flg_status = flg_status;
        this.flddt_date_updated = flddt_date_updated;
        this.flddt_date_added = flddt_date_added;
        this.fldv_name = fldv_name;
        this.fldv_mobile = fldv_mobile;
        this.fldv_off_name = fldv_off_name;
        this.fldv_off_image = fldv_off_image;
    }

    /**
     * Accessors return and replace the stored references unchanged, with no parsing or validation.
     */
    public String getFldi_redeem_id() {
        return fldi_redeem_id;
    }

    public void setFldi_redeem_id(String fldi_redeem_id) {
        this.fldi_redeem_id = fldi_redeem_id;
    }

    public String getFldi_parti_id() {
        return fldi_parti_id;
    }

    public void setFldi_parti_id(String fldi_parti_id) {
        this.fldi_parti_id = fldi_parti_id;
    }

    public String getFldi_category_id() {
        return fldi_category_id;
    }

    public void setFldi_category_id(String fldi_category_id) {
        this.fldi_category_id = fldi_category_id;
    }

    public String getFldi_offer_id() {
        return fldi_offer_id;
    }

    public void setFldi_offer_id(String fldi_offer_id) {
        this.fldi_offer_id = fldi_offer_id;
    }

    public String getFldd_date() {
        return fldd_date;
    }

    public void setFldd_date(String fldd_date) {
        this.fldd_date = fldd_date;
    }

    public String getFldn_amount() {
        return fldn_amount;
    }

    public void setFldn_amount(String fldn_amount) {
        this.fldn_amount = fldn_amount;
    }

    public String getFldn_points() {
        return fldn_points;
    }

    public void setFldn_points(String fldn_points) {
        this.fldn_points = fldn_points;
    }

    public String getFldv_offer_code() {
        return fldv_offer_code;
    }

    public void setFldv_offer_code(String fldv_offer_code) {
        this.fldv_offer_code = fldv_offer_code;
    }

    public String getFldt_address() {
        return fldt_address;
    }

    public void setFldt_address(String fldt_address) {
        this.fldt_address = fldt_address;
    }

    public String getFldv_id_proof() {
        return fldv_id_proof;
    }

    public void setFldv_id_proof(String fldv_id_proof) {
        this.fldv_id_proof = fldv_id_proof;
    }

    public String getFldv_shipawp() {
        return fldv_shipawp;
    }

    public void setFldv_shipawp(String fldv_shipawp) {
        this.fldv_shipawp = fldv_shipawp;
    }

    public String getFldt_log() {
        return fldt_log;
    }

    public void setFldt_log(String fldt_log) {
        this.fldt_log = fldt_log;
    }

    public String getFlg_status() {
        return flg_status;
    }

    public void setFlg_status(String flg_status) {
        this.flg_status = flg_status;
    }

    public String getFlddt_date_updated() {
        return flddt_date_updated;
    }

    public void setFlddt_date_updated(String flddt_date_updated) {
        this.flddt_date_updated = flddt_date_updated;
    }

    public String getFlddt_date_added() {
        return flddt_date_added;
    }

    public void setFlddt_date_added(String flddt_date_added) {
        this.flddt_date_added = flddt_date_added;
    }

    public String getFldv_name() {
        return fldv_name;
    }

    public void setFldv_name(String fldv_name) {
        this.fldv_name = fldv_name;
    }

    public String getFldv_mobile() {
        return fldv_mobile;
    }

    public String getFldv_off_name() {
        return fldv_off_name;
    }

    public void setFldv_off_name(String fldv_off_name) {
        this.fldv_off_name = fldv_off_name;
    }

    public String getFldv_off_image() {
        return fldv_off_image;
    }

    public void setFldv_off_image(String fldv_off_image) {
        this.fldv_off_image = fldv_off_image;
    }

    /**
     * Setter for fldv_mobile. It sits after the offer accessors but pairs with getFldv_mobile
     * above and assigns the same field.
     */
    public void setFldv_mobile(String fldv_mobile) {
        this.fldv_mobile = fldv_mobile;
    }
}
