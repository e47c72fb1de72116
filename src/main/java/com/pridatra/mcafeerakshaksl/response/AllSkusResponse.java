package com.pridatra.mcafeerakshaksl.response;

import java.util.ArrayList;

/**
 * Reply of license/all_skus: every SKU a key can be registered for.
 */
public class AllSkusResponse extends ApiResponse<ArrayList<SkuData>> {
}
