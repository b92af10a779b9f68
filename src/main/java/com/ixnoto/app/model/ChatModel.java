package com.ixnoto.app.model;

/**
 * Holds one chat message: sender, recipient, timestamp string, text and seen-at string, all kept
 * as given without parsing. The five-argument constructor takes text before datetime, which
 * differs from the field order. The two-argument form leaves recipient, text and seenAt null.
 */
public class ChatModel {

    private UserModel user;
    private RecipientModel recipientUser;
    private String datetime;
    private String text;
    private String seenAt;

    public ChatModel() {
    }

    /**
     * Arguments are stored unchanged; passing datetime and text in swapped order would silently
     * swap the message body and the timestamp.
     */
    public ChatModel(UserModel user, RecipientModel recipientUser, String text, String datetime, String seenAt) {
        this.user = user;
        this.recipientUser = recipientUser;
        this.text = text;
        this.datetime = datetime;
        this.seenAt = seenAt;
    }

    public ChatModel(UserModel user, String datetime) {
        this.user = user;
        this.datetime = datetime;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public RecipientModel getRecipientUser() {
        return recipientUser;
    }

    public void setRecipientUser(RecipientModel recipientUser) {
        this.recipientUser = recipientUser;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getSeenAt() {
        return seenAt;
    }

    public void setSeenAt(String seenAt) {
        this.seenAt = seenAt;
    }

    @Override
    public String toString() {
        // The output labels the text field as message and leaves out seenAt, so two messages that
        // differ only in seen time print the same.
        return "ChatModel{" +
                ", datetime='" + datetime + '\'' +
                ", message='" + text + '\'' +
                ", user=" + user +
                "', recipientUser='" + recipientUser +
                '}';
    }


}
