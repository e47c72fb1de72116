package com.pridatra.mcafeerakshaksl.interfaces;

/**
 * Callback for a tap on a list entry, giving its position and the offer id.
 */
public interface ClickInterface {
    public void onClick(int pos, String offerId);
}
