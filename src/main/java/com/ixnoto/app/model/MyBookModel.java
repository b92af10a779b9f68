/*
 * Book entry built in code through its constructor rather than parsed from JSON; bookImage is an
 * int value, unlike the URL strings held by the parsed models.
 */
package com.ixnoto.app.model;

public class MyBookModel {
    int bookImage;
    String bookTitle;
    String bookDescription;

    public MyBookModel(int bookImage, String bookTitle, String bookDescription) {
        this.bookImage = bookImage;
        this.bookTitle = bookTitle;
        this.bookDescription = bookDescription;
    }

    public int getBookImage() {
        return bookImage;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public String getBookDescription() {
        return bookDescription;
    }
}
