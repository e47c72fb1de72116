package com.pridatra.mcafeerakshaksl.response;

/**
 * Reply of user/faqs: one page of questions and answers.
 */
public class FaqResponse extends PagedResponse<FaqData> {
}
