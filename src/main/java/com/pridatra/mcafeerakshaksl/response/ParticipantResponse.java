package com.pridatra.mcafeerakshaksl.response;

import java.util.ArrayList;

/**
 * Reply of user/participant_performance: a retailer's participants with their key counts.
 */
public class ParticipantResponse extends ApiResponse<ArrayList<ParticipantData>> {
}
