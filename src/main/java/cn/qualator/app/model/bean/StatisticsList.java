/*
 * Groups six named statistics series (comment, fans, favorite, liked, moments, read). Each is a
 * nested Statistics object holding day labels, a series of integers and a total. The outer class
 * exposes each series through a getter and a setter, while the nested class exposes its data as
 * public fields with no accessors.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class StatisticsList {

    private Statistics statistics_comment;
    private Statistics statistics_fans;
    private Statistics statistics_favorite;
    private Statistics statistics_liked;
    private Statistics statistics_moments;
    private Statistics statistics_read;

    public Statistics getStatistics_comment() {
        return statistics_comment;
    }

    public Statistics getStatistics_fans() {
        return statistics_fans;
    }

    public Statistics getStatistics_favorite() {
        return statistics_favorite;
    }

    public Statistics getStatistics_liked() {
        return statistics_liked;
    }

    public Statistics getStatistics_moments() {
        return statistics_moments;
    }

    public Statistics getStatistics_read() {
        return statistics_read;
    }

    public void setStatistics_comment(Statistics statistics_comment) {
        this.statistics_comment = statistics_comment;
    }

    public void setStatistics_fans(Statistics statistics_fans) {
        this.statistics_fans = statistics_fans;
    }

    public void setStatistics_favorite(Statistics statistics_favorite) {
        this.statistics_favorite = statistics_favorite;
    }

    public void setStatistics_liked(Statistics statistics_liked) {
        this.statistics_liked = statistics_liked;
    }

    public void setStatistics_moments(Statistics statistics_moments) {
        this.statistics_moments = statistics_moments;
    }

    public void setStatistics_read(Statistics statistics_read) {
        this.statistics_read = statistics_read;
    }

    /**
     * The class is static, so it can be created without an outer StatisticsList instance. Its
     * fields are public and mutable; total reads as 0 when unset, while both lists stay null.
     */
    public static class Statistics {

        public List<String> days;
        public List<Integer> series;
        public int total;
    }
}
