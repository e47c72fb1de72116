package com.pridatra.mcafeerakshaksl.response;

import java.util.ArrayList;

/**
 * Reply of offer/leaderboard: users ranked by points, the top one first.
 */
public class LeaderboardResponse extends ApiResponse<ArrayList<LeaderData>> {
}
