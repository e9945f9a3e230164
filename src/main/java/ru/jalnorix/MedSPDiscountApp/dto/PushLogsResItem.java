/*
 * Gson fills each field from the JSON key named in its SerializedName annotation; the getters hand
 * the values back unchanged, and read is the only field a caller can change after parsing.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the push log. read is 0 while unread; sendDate identifies the entry and is sent
 * back to mark it read.
 */
public class PushLogsResItem {
    @SerializedName("userId")
    private String userId;
    @SerializedName("subject")
    private String subject;
    @SerializedName("message")
    private String message;
    @SerializedName("sendDate")
    private String sendDate;
    /**
     * date, onlyDate and time are kept as separate texts; nothing here derives one from another.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("onlyDate")
    private String onlyDate;
    @SerializedName("time")
    private String time;
    /**
     * An int rather than a boolean: a missing key leaves it 0, which counts as unread, and setRead
     * lets a caller mark the entry read without parsing it again.
     */
    @SerializedName("read")
    private int read;

    public String getUserId() {
        return userId;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getDate() {
        return date;
    }

    public String getOnlyDate() {
        return onlyDate;
    }

    public String getTime() {
        return time;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
