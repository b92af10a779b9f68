/*
 * Pairs a vision title with an int image value; the constructor takes the title first, and both
 * fields can be replaced later through setters.
 */
package com.ixnoto.app.model;

public class MyVisionModel {
    String visionTitle;
    int visionImage;

    public MyVisionModel(String visionTitle, int visionImage) {
        this.visionTitle = visionTitle;
        this.visionImage = visionImage;
    }

    public String getVisionTitle() {
        return visionTitle;
    }

    public void setVisionTitle(String visionTitle) {
        this.visionTitle = visionTitle;
    }

    public int getVisionImage() {
        return visionImage;
    }

    public void setVisionImage(int visionImage) {
        this.visionImage = visionImage;
    }
}
