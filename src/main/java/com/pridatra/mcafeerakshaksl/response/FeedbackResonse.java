package com.pridatra.mcafeerakshaksl.response;

/**
 * Reply of user/feedback.
 */
public class FeedbackResonse extends ApiResponse<Object> {
}
