package com.pridatra.mcafeerakshaksl.response;

/**
 * Reply of license/all_keys: one page of the user's licence keys that match the filters.
 */
public class AllKeysResponse extends PagedResponse<AllKeysData> {
}
