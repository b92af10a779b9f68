/*
 * Featured-video list model that adds nothing to VideoModelListAll.
 */
package com.ixnoto.app.model;

public class VideoModelListFeatured extends VideoModelListAll {
}
