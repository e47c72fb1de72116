package com.pridatra.mcafeerakshaksl.response;

/**
 * Reply of offer/my_redeemption: one page of the user's redemptions.
 */
public class RedemptionResponse extends PagedResponse<RedeemData> {
}
