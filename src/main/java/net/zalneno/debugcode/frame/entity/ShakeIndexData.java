/*
 * Shake screen data: a rock count, a deposit score and a list of award entries, each a map of
 * string keys to string values.
 */
package net.zalneno.debugcode.frame.entity;

import java.util.List;
import java.util.Map;

public class ShakeIndexData {
    private int rockCount;

    private int depositScore;

    /**
     * The map keys are not fixed by this class; readers must know them.
     */
    private List<Map<String, String>> awardList;

    public int getRockCount() {
        return rockCount;
    }

    public int getDepositScore() {
        return depositScore;
    }

    public List<Map<String, String>> getAwardList() {
        return awardList;
    }
}
