/*
 * Pairs a nested "detail" object with a counter. The counter has no annotation, so Gson reads it
 * from the JSON key "counter" and leaves it 0 when that key is absent.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class Statistic {

    @SerializedName("detail")
    StatisticDetail statisticDetail;

    int counter;

    public StatisticDetail getStatisticDetail() {
        return statisticDetail;
    }

    public void setStatisticDetail(StatisticDetail statisticDetail) {
        this.statisticDetail = statisticDetail;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
