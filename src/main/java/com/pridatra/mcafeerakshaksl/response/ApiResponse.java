package com.pridatra.mcafeerakshaksl.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of every server reply: status and message at the top level, data holding the
 * payload whose type each reply class names.
 */
public class ApiResponse<T> {

    @SerializedName("status")
    @Expose
    String status;
    @SerializedName("message")
    @Expose
    String message;
    /**
     * Gson resolves T from the subclass's declared type argument, so each reply needs its own
     * class rather than a raw ApiResponse.
     */
    @SerializedName("data")
    @Expose
    T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
