package com.pridatra.mcafeerakshaksl.response;

import java.util.ArrayList;

/**
 * Reply of license/all_keys: the user's licence keys that match the filters.
 */
public class AllKeysResponse extends ApiResponse<ArrayList<AllKeysData>> {
}
