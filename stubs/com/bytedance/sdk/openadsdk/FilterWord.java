package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's dislike reason.
 */
public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
