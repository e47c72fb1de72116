/*
 * Holds one leaderboard row, made up of a store id, a name, region, store name, city, total points
 * and rank, mapped from JSON by Gson through @SerializedName. All values are Strings, and the
 * class only stores and returns them, so it does no sorting or ranking itself.
 */
package com.pridatra.mcafeerakshaksl.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderData {

    @SerializedName("fldi_store_id")
    @Expose
    String fldi_store_id;

    @SerializedName("fldv_name")
    @Expose
    String fldv_name;

    @SerializedName("fldv_region")
    @Expose
    String fldv_region;

    /**
     * Total points are text, so comparing two rows as strings misorders them: "900" sorts after
     * "1200". Parse them to numbers first.
     */
    @SerializedName("fldv_total_points")
    @Expose
    String fldv_total_points;

    @SerializedName("fldv_store_name")
    @Expose
    String fldv_store_name;

    @SerializedName("fldv_city")
    @Expose
    String fldv_city;

    /**
     * rank is taken as given in the response, and reordering a list of these objects does not
     * update it.
     */
    @SerializedName("rank")
    @Expose
    String rank;

    /**
     * The constructor stores each argument as is. With no no-argument constructor, Gson creates
     * instances without calling it, which leaves absent fields null.
     */
    public LeaderData(String fldi_store_id, String fldv_name, String fldv_region,
                      String fldv_total_points, String fldv_store_name, String fldv_city,
                      String rank) {
        this.fldi_store_id = fldi_store_id;
        this.fldv_name = fldv_name;
        this.fldv_region = fldv_region;
        this.fldv_total_points = fldv_total_points;
        this.fldv_store_name = fldv_store_name;
        this.fldv_city = fldv_city;
        this.rank = rank;
    }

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

    public String getFldv_region() {
        return fldv_region;
    }

    public void setFldv_region(String fldv_region) {
        this.fldv_region = fldv_region;
    }

    public String getFldv_total_points() {
        return fldv_total_points;
    }

    public void setFldv_total_points(String fldv_total_points) {
        this.fldv_total_points = fldv_total_points;
    }

    public String getFldv_store_name() {
        return fldv_store_name;
    }

    public void setFldv_store_name(String fldv_store_name) {
        this.fldv_store_name = fldv_store_name;
    }

    public String getFldv_city() {
        return fldv_city;
    }

    public void setFldv_city(String fldv_city) {
        this.fldv_city = fldv_city;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
