/*
 * News item built through its constructor from an int image value and title, description and date
 * strings; the date stays a plain string.
 */
package com.ixnoto.app.model;

public class NewsModel {
    int newsImage;
    String newsTitle;
    String newsDescription;
    String newsDate;

    public NewsModel(int newsImage, String newsTitle, String newsDescription, String newsDate) {
        this.newsImage = newsImage;
        this.newsTitle = newsTitle;
        this.newsDescription = newsDescription;
        this.newsDate = newsDate;
    }

    public int getNewsImage() {
        return newsImage;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getNewsDate() {
        return newsDate;
    }
}
