/*
 * Video statistics model that reuses Statistic unchanged and declares nothing itself.
 */
package com.ixnoto.app.model;

public class VideoStatisticsModel extends Statistic {
}
