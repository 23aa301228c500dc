/*
 * Groups three StatisticsData series (collected, liked and reviewed), each with its own getter and
 * setter. Any of the three is null until set, so callers must check before reading labels or
 * values from it.
 */
package cn.qualator.app.model.bean;

public class StatisticsInteraction {

    private StatisticsData collectedData;
    private StatisticsData likedData;
    private StatisticsData reviewedData;

    public StatisticsData getCollectedData() {
        return collectedData;
    }

    public StatisticsData getLikedData() {
        return likedData;
    }

    public StatisticsData getReviewedData() {
        return reviewedData;
    }

    public void setCollectedData(StatisticsData collectedData) {
        this.collectedData = collectedData;
    }

    public void setLikedData(StatisticsData likedData) {
        this.likedData = likedData;
    }

    public void setReviewedData(StatisticsData reviewedData) {
        this.reviewedData = reviewedData;
    }
}
