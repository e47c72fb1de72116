package com.pridatra.mcafeerakshaksl.response;

/**
 * Reply of user/contact_us.
 */
public class ContactResponse extends ApiResponse<Object> {
}
