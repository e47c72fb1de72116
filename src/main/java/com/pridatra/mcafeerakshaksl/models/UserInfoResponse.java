/*
 * Holds the parsed reply of a user-info request: a status and message pair plus one nested
 * UserInfoData record with a store's profile, address, tax identifiers, points, key counts and
 * audit fields. Gson fills each field by matching its @SerializedName key in the JSON, so a Java
 * field can be renamed freely but the annotation string must match the server key exactly. Every
 * value, including counts, flags and dates, is kept as a String, and a key missing from the JSON
 * leaves its field null. The constructors and setters are for building or changing instances in
 * code, and nothing here validates or converts values.
 */
package com.pridatra.mcafeerakshaksl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {

    /**
     * Status is text, not a boolean or number, so callers must compare it as a string with equals;
     * the values it can take are not constrained here.
     */
    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("message")
    @Expose
    String message;

    /**
     * Nested object read from the "data" key; it stays null when the reply has no such key or
     * sends JSON null, so check it before calling its getters.
     */
    @SerializedName("data")
    @Expose
    UserInfoData data;

    /**
     * Plain accessors with no checks; setData(null) is accepted and clears the nested record.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    /**
     * Only constructor of the envelope, so code that wants an empty instance must pass nulls
     * explicitly; Gson maps fields by key name, so this argument order has no effect on parsing.
     */
    public UserInfoResponse(String status, String message, UserInfoData data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * UserInfoResponse, and Java code must create one as response.new UserInfoData(...).
     */
    public class UserInfoData {

        /**
         * Identifiers such as the store and owner ids are text too, so compare them with equals
         * rather than ==; Gson also accepts a JSON number for a String field and stores its text,
         * e.g. 42 becomes "42".
         */
        @SerializedName("fldi_store_id")
        @Expose
        String fldi_store_id;

        @SerializedName("fldv_name")
        @Expose
        String fldv_name;

        @SerializedName("fldv_store_name")
        @Expose
        String fldv_store_name;

        @SerializedName("fldv_shop_number")
        @Expose
        String fldv_shop_number;

        @SerializedName("fldv_street_name")
        @Expose
        String fldv_street_name;

        @SerializedName("fldv_landmark")
        @Expose
        String fldv_landmark;

        @SerializedName("fldv_city")
        @Expose
        String fldv_city;

        @SerializedName("fldv_state")
        @Expose
        String fldv_state;

        @SerializedName("fldv_region")
        @Expose
        String fldv_region;

        /**
         * Kept as text, which preserves any leading zero that a numeric type would drop.
         */
        @SerializedName("fldv_pincode")
        @Expose
        String fldv_pincode;

        @SerializedName("fldv_geo_tagging")
        @Expose
        String fldv_geo_tagging;

        /**
         * Phone number as text, so a leading plus sign or zero survives unchanged.
         */
        @SerializedName("fldv_mobile")
        @Expose
        String fldv_mobile;

        @SerializedName("fldv_otp")
        @Expose
        String fldv_otp;

        /**
         * Raw date text; no format is enforced or parsed here, so callers must know the server's
         * layout before converting it.
         */
        @SerializedName("fldv_dob")
        @Expose
        String fldv_dob;

        @SerializedName("fldv_gst")
        @Expose
        String fldv_gst;

        @SerializedName("fldv_pan")
        @Expose
        String fldv_pan;

        @SerializedName("fldv_business_turnover")
        @Expose
        String fldv_business_turnover;

        @SerializedName("fldi_owner_id")
        @Expose
        String fldi_owner_id;

        /**
         * Point totals are strings; to get a balance such as total minus redeemed, parse both
         * first, e.g. "500" and "120" give 380, and handle null or non-numeric text before
         * parsing.
         */
        @SerializedName("fldv_total_points")
        @Expose
        String fldv_total_points;

        @SerializedName("fldv_redeemed_points")
        @Expose
        String fldv_redeemed_points;

        /**
         * Key counts are text like the points; total, validated and rejected counts are
         * independent fields, and nothing here checks that they add up.
         */
        @SerializedName("fldv_total_keys")
        @Expose
        String fldv_total_keys;

        @SerializedName("fldv_validated_keys")
        @Expose
        String fldv_validated_keys;

        /**
         * Upload, added and updated timestamps are all left as server text with no time zone or
         * format handling.
         */
        @SerializedName("fldt_key_upload_date")
        @Expose
        String fldt_key_upload_date;

        /**
         * Flag fields are strings as well, so a test must compare text such as "1" with equals,
         * not an int.
         */
        @SerializedName("flg_user_type")
        @Expose
        String flg_user_type;

        @SerializedName("flg_status")
        @Expose
        String flg_status;
        @SerializedName("flg_is_deleted")
        @Expose
        String flg_is_deleted;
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
         * Only the key name links this field to the JSON, so its position in the payload does not
         * matter.
         */
        @SerializedName("fldv_rejected_keys")
        @Expose
        String fldv_rejected_keys;

        /**
         * Takes all 31 values positionally and every one is a String, so the compiler cannot catch
         * two swapped arguments; when adding a field, keep the parameter list and the assignments
         * below in the same order.
         */
        public UserInfoData(String fldi_store_id,
                            String fldv_name,
                            String fldv_store_name,
                            String fldv_shop_number,
                            String fldv_street_name,
                            String fldv_landmark,
                            String fldv_city,
                            String fldv_state,
                            String fldv_region,
                            String fldv_pincode,
                            String fldv_geo_tagging,
                            String fldv_mobile,
                            String fldv_otp,
                            String fldv_dob,
                            String fldv_gst,
                            String fldv_pan,
                            String fldv_business_turnover,
                            String fldi_owner_id,
                            String fldv_total_points,
                            String fldv_redeemed_points,
                            String fldv_total_keys,
                            String fldv_validated_keys,
                            String fldt_key_upload_date,
                            String flg_user_type,
                            String flg_status,
                            String flg_is_deleted,
                            String fldi_added_by,
                            String fldi_updated_by,
                            String flddt_date_added,
                            String flddt_date_updated,
                            String fldv_rejected_keys) {
            this.fldi_store_id = fldi_store_id;
            this.fldv_name = fldv_name;
            this.fldv_store_name = fldv_store_name;
            this.fldv_shop_number = fldv_shop_number;
            this.fldv_street_name = fldv_street_name;
            this.fldv_landmark = fldv_landmark;
            this.fldv_city = fldv_city;
            this.fldv_state = fldv_state;
            this.fldv_region = fldv_region;
            this.fldv_pincode = fldv_pincode;
            this.fldv_geo_tagging = fldv_geo_tagging;
            this.fldv_mobile = fldv_mobile;
            this.fldv_otp = fldv_otp;
            this.fldv_dob = fldv_dob;
            this.fldv_gst = fldv_gst;
            this.fldv_pan = fldv_pan;
            this.fldv_business_turnover = fldv_business_turnover;
            this.fldi_owner_id = fldi_owner_id;
            this.fldv_total_points = fldv_total_points;
            this.fldv_redeemed_points = fldv_redeemed_points;
            this.fldv_total_keys = fldv_total_keys;
            this.fldv_validated_keys = fldv_validated_keys;
            this.fldt_key_upload_date = fldt_key_upload_date;
            this.flg_user_type = flg_user_type;
            this.flg_status = flg_status;
            this.flg_is_deleted = flg_is_deleted;
            this.fldi_added_by = fldi_added_by;
            this.fldi_updated_by = fldi_updated_by;
            this.flddt_date_added = flddt_date_added;
            this.flddt_date_updated = flddt_date_updated;
            this.fldv_rejected_keys = fldv_rejected_keys;
        }

        /**
         * These getters and setters return or replace the stored reference with no checks, and
         * each setter accepts null.
         */
        public String getFldi_store_id() {
            return fldi_store_id;
        }

        public void setFldi_store_id(String fldi_store_id) {
            this.fldi_store_id = fldi_store_id;
        }

        public String getFldv_name() {
            return fldv_name;
        }

        public void setFldv_name(String fldv_name) {
            this.fldv_name = fldv_name;
        }

        public String getFldv_store_name() {
            return fldv_store_name;
        }

        public void setFldv_store_name(String fldv_store_name) {
            this.fldv_store_name = fldv_store_name;
        }

        public String getFldv_shop_number() {
            return fldv_shop_number;
        }

        public void setFldv_shop_number(String fldv_shop_number) {
            this.fldv_shop_number = fldv_shop_number;
        }

        public String getFldv_street_name() {
            return fldv_street_name;
        }

        public void setFldv_street_name(String fldv_street_name) {
            this.fldv_street_name = fldv_street_name;
        }

        public String getFldv_landmark() {
            return fldv_landmark;
        }

        public void setFldv_landmark(String fldv_landmark) {
            this.fldv_landmark = fldv_landmark;
        }

        public String getFldv_city() {
            return fldv_city;
        }

        public void setFldv_city(String fldv_city) {
            this.fldv_city = fldv_city;
        }

        public String getFldv_state() {
            return fldv_state;
        }

        public void setFldv_state(String fldv_state) {
            this.fldv_state = fldv_state;
        }

        public String getFldv_region() {
            return fldv_region;
        }

        public void setFldv_region(String fldv_region) {
            this.fldv_region = fldv_region;
        }

        public String getFldv_pincode() {
            return fldv_pincode;
        }

        public void setFldv_pincode(String fldv_pincode) {
            this.fldv_pincode = fldv_pincode;
        }

        public String getFldv_geo_tagging() {
            return fldv_geo_tagging;
        }

        public void setFldv_geo_tagging(String fldv_geo_tagging) {
            this.fldv_geo_tagging = fldv_geo_tagging;
        }

        public String getFldv_mobile() {
            return fldv_mobile;
        }

        public void setFldv_mobile(String fldv_mobile) {
            this.fldv_mobile = fldv_mobile;
        }

        public String getFldv_otp() {
            return fldv_otp;
        }

        public void setFldv_otp(String fldv_otp) {
            this.fldv_otp = fldv_otp;
        }

        public String getFldv_dob() {
            return fldv_dob;
        }

        public void setFldv_dob(String fldv_dob) {
            this.fldv_dob = fldv_dob;
        }

        public String getFldv_gst() {
            return fldv_gst;
        }

        public void setFldv_gst(String fldv_gst) {
            this.fldv_gst = fldv_gst;
        }

        public String getFldv_pan() {
            return fldv_pan;
        }

        public void setFldv_pan(String fldv_pan) {
            this.fldv_pan = fldv_pan;
        }

        public String getFldv_business_turnover() {
            return fldv_business_turnover;
        }

        public void setFldv_business_turnover(String fldv_business_turnover) {
            this.fldv_business_turnover = fldv_business_turnover;
        }

        public String getFldi_owner_id() {
            return fldi_owner_id;
        }

        public void setFldi_owner_id(String fldi_owner_id) {
            this.fldi_owner_id = fldi_owner_id;
        }

        public String getFldv_total_points() {
            return fldv_total_points;
        }

        public void setFldv_total_points(String fldv_total_points) {
            this.fldv_total_points = fldv_total_points;
        }

        public String getFldv_redeemed_points() {
            return fldv_redeemed_points;
        }

        public void setFldv_redeemed_points(String fldv_redeemed_points) {
            this.fldv_redeemed_points = fldv_redeemed_points;
        }

        public String getFldv_total_keys() {
            return fldv_total_keys;
        }

        public void setFldv_total_keys(String fldv_total_keys) {
            this.fldv_total_keys = fldv_total_keys;
        }

        public String getFldv_validated_keys() {
            return fldv_validated_keys;
        }

        public void setFldv_validated_keys(String fldv_validated_keys) {
            this.fldv_validated_keys = fldv_validated_keys;
        }

        public String getFldt_key_upload_date() {
            return fldt_key_upload_date;
        }

        public void setFldt_key_upload_date(String fldt_key_upload_date) {
            this.fldt_key_upload_date = fldt_key_upload_date;
        }

        public String getFlg_user_type() {
            return flg_user_type;
        }

        public void setFlg_user_type(String flg_user_type) {
            this.flg_user_type = flg_user_type;
        }

        public String getFlg_status() {
            return flg_status;
        }

        public void setFlg_status(String flg_status) {
            this.flg_status = flg_status;
        }

        public String getFlg_is_deleted() {
            return flg_is_deleted;
        }

        public void setFlg_is_deleted(String flg_is_deleted) {
            this.flg_is_deleted = flg_is_deleted;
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

        public void setFlddt_date_updated(String flddt_date_updated) {
            this.flddt_date_updated = flddt_date_updated;
        }

        public String getFldv_rejected_keys() {
            return fldv_rejected_keys;
        }

        public void setFldv_rejected_keys(String fldv_rejected_keys) {
            this.fldv_rejected_keys = fldv_rejected_keys;
        }
    }
}
