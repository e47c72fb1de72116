/*
 * Holds the API base address and the cookie value that Retro sends.
 */
package com.pridatra.mcafeerakshaksl.utils;

public class Constants {
    public static final String BASE_API_URL = "https://rewards.example/api/";
    public static final String AUTH_TOKEN = "mcr_sess=YOUR_SESSION_ID";
}
