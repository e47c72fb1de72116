package com.pridatra.mcafeerakshaksl.models;

/**
 * One row of the retailer list: the text shown as the retailer's name.
 */
public class RetailerItem {
    /**
     * Set once in the constructor, so a row's text never changes after it is built.
     */
    private final String name;

    public RetailerItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
