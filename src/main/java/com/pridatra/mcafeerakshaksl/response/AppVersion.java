package com.pridatra.mcafeerakshaksl.response;

/**
 * Reply of user/check_version: data is the latest version code.
 */
public class AppVersion extends ApiResponse<String> {
}
