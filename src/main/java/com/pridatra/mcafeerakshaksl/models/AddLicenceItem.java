package com.pridatra.mcafeerakshaksl.models;

import com.pridatra.mcafeerakshaksl.response.AllKeysData;
import com.pridatra.mcafeerakshaksl.response.ApiResponse;

/**
 * Reply of license/add_license_key: data is the key as stored, pending.
 */
public class AddLicenceItem extends ApiResponse<AllKeysData> {
}
