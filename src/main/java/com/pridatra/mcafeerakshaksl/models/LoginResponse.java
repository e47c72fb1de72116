package com.pridatra.mcafeerakshaksl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pridatra.mcafeerakshaksl.response.ApiResponse;

/**
 * Reply of user/send_otp: status and message; data names the number the code went to.
 */
public class LoginResponse extends ApiResponse<LoginResponse.Data> {

    /**
     * Only the mobile number is mapped from data; the field is package-private and has no getter.
     */
    public static class Data {
        @SerializedName("mobile")
        @Expose
        String mobile;
    }
}
