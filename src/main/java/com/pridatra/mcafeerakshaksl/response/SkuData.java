/*
 * Holds one SKU record parsed from JSON by Gson: an id, a number, a points value and a status, all
 * kept as strings and tied to their JSON keys.
 */
package com.pridatra.mcafeerakshaksl.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one; fields left unset stay
 * null.
 */
public class SkuData {

    @SerializedName("fldi_sku_id")
    @Expose
    String fldi_sku_id;
    @SerializedName("fldv_sku_number")
    @Expose
    String fldv_sku_number;
    /**
     * Points are text, so callers must parse them before use.
     */
    @SerializedName("fldv_sku_points")
    @Expose
    String fldv_sku_points;
    @SerializedName("flg_status")
    @Expose
    String flg_status;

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

    public String getFldv_sku_points() {
        return fldv_sku_points;
    }

    public void setFldv_sku_points(String fldv_sku_points) {
        this.fldv_sku_points = fldv_sku_points;
    }

    public String getFlg_status() {
        return flg_status;
    }

    public void setFlg_status(String flg_status) {
        this.flg_status = flg_status;
    }
}
