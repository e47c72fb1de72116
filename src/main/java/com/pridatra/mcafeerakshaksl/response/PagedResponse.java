/*
 * Narrows the common reply model so that data is a list of T, and adds the pagination block that
 * Gson fills from the reply's pagination object. Its four values stay strings, so any page
 * arithmetic must parse them first and cope with a null or non-numeric value.
 */
package com.pridatra.mcafeerakshaksl.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A reply whose data is one page of a list; pagination tells where that page stands. The values
 * arrive as strings.
 */
public class PagedResponse<T> extends ApiResponse<ArrayList<T>> {

    /**
     * Stays null when a reply has no pagination object, because Gson leaves absent fields unset.
     */
    @SerializedName("pagination")
    @Expose
    Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Each value is a string such as "3", so comparing the current page with total pages means
     * parsing both first.
     */
    public static class Pagination {
        @SerializedName("total_rows")
        @Expose
        String total_rows;
        @SerializedName("total_pages")
        @Expose
        String total_pages;
        @SerializedName("current_page")
        @Expose
        String current_page;
        @SerializedName("per_page")
        @Expose
        String per_page;

        public String getTotal_rows() {
            return total_rows;
        }

        public String getTotal_pages() {
            return total_pages;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public String getPer_page() {
            return per_page;
        }
    }
}
