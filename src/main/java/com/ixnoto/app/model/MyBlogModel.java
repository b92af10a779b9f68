/*
 * Holds one blog entry for display: a title, a detail text and three int values for image, like
 * icon and comment icon. The only constructor takes all five in that order: title, image, detail,
 * like icon, comment icon. The string and int parameters alternate, so swapping two int arguments
 * compiles without error but mixes up the values.
 */
package com.ixnoto.app.model;

public class MyBlogModel {
    String blogTitle;
    int blogImage;
    String blogTitleDetail;
    int likeIcon;
    int commentIcon;

    public MyBlogModel(String blogTitle, int blogImage, String blogTitleDetail, int likeIcon, int commentIcon) {
        this.blogTitle = blogTitle;
        this.blogImage = blogImage;
        this.blogTitleDetail = blogTitleDetail;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public int getBlogImage() {
        return blogImage;
    }

    public void setBlogImage(int blogImage) {
        this.blogImage = blogImage;
    }

    public String getBlogTitleDetail() {
        return blogTitleDetail;
    }

    public void setBlogTitleDetail(String blogTitleDetail) {
        this.blogTitleDetail = blogTitleDetail;
    }

    public int getLikeIcon() {
        return likeIcon;
    }

    public void setLikeIcon(int likeIcon) {
        this.likeIcon = likeIcon;
    }

    public int getCommentIcon() {
        return commentIcon;
    }

    public void setCommentIcon(int commentIcon) {
        this.commentIcon = commentIcon;
    }
}
