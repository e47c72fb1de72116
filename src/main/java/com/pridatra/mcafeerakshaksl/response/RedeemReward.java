package com.pridatra.mcafeerakshaksl.response;

/**
 * Reply of offer/redeem_reward: data is the redemption recorded.
 */
public class RedeemReward extends ApiResponse<RedeemData> {
}
