package com.pridatra.mcafeerakshaksl.response;

import com.pridatra.mcafeerakshaksl.models.RewardData;

/**
 * Reply of offer/all_rewards: one page of the reward catalogue.
 */
public class AllRewardsResponse extends PagedResponse<RewardData> {
}
