/*
 * Describes one rule category in a growth breakdown: its id and name, a completed value next to a
 * maximum, a tip text, and a list of GrowingDone items for that category. The category only stores
 * these values and computes nothing from its items.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GrowingDetailCategory {

    private float completeGpetValue;
    private String completeTipText;
    /**
     * Nothing here compares completeGpetValue with maxGpetValue or keeps one below the other; both
     * are stored exactly as set.
     */
    private float maxGpetValue;
    private int ruleCategoryId;
    private String ruleCategoryName;
    private List<GrowingDone> details;

    public float getCompleteGpetValue() {
        return completeGpetValue;
    }

    public String getCompleteTipText() {
        return completeTipText;
    }

    public List<GrowingDone> getDetails() {
        return details;
    }

    public float getMaxGpetValue() {
        return maxGpetValue;
    }

    public int getRuleCategoryId() {
        return ruleCategoryId;
    }

    public String getRuleCategoryName() {
        return ruleCategoryName;
    }

    public void setCompleteGpetValue(float completeGpetValue) {
        this.completeGpetValue = completeGpetValue;
    }

    public void setCompleteTipText(String completeTipText) {
        this.completeTipText = completeTipText;
    }

    public void setDetails(List<GrowingDone> details) {
        this.details = details;
    }

    public void setMaxGpetValue(float maxGpetValue) {
        this.maxGpetValue = maxGpetValue;
    }

    public void setRuleCategoryId(int ruleCategoryId) {
        this.ruleCategoryId = ruleCategoryId;
    }

    public void setRuleCategoryName(String ruleCategoryName) {
        this.ruleCategoryName = ruleCategoryName;
    }

    /**
     * Items expose public fields and have no accessors, so callers read and write them directly.
     * Each item repeats ruleCategoryId and ruleCategoryName, and no code checks that they match
     * the enclosing category's values.
     */
    public static class GrowingDone {

        public int num;
        public float gpetValue;
        public String ruleCategoryName;
        public String detailText;
        public String ruleName;
        public String ruleCode;
        public int ruleCategoryId;
    }
}
