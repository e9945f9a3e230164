package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message. managerId is null for the user's own messages; sendDate is in epoch seconds;
 * readDate is empty while unread; deleteDate is null while the message is not deleted.
 */
public class Message {
    @SerializedName("messageId")
    private String messageId;
    @SerializedName("managerId")
    private String managerId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("message")
    private String message;
    @SerializedName("image")
    private String image;
    @SerializedName("sendDate")
    private String sendDate;
    @SerializedName("readDate")
    private String readDate;
    @SerializedName("deleteDate")
    private String deleteDate;

    public String getMessageId() {
        return messageId;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getReadDate() {
        return readDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }
}
