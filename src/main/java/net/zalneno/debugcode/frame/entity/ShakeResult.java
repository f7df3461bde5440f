/*
 * Outcome of one shake: whether it won, the award details as a string map, the rock count and an
 * ad id.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.Map;

public class ShakeResult {

    private boolean isAward;

    /**
     * Holds the award details when isAward is true.
     */
    private Map<String, String> awardInfo;

    private int rockCount;

    private long adId;

    public boolean isAward() {
        return isAward;
    }

    public Map<String, String> getAwardInfo() {
        return awardInfo;
    }

    public int getRockCount() {
        return rockCount;
    }

    public long getAdId() {
        return adId;
    }

}
