package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of "chat?get": the messages, newest first. An empty history comes back as a false result
 * with the error "result is null".
 */
public class ChatRes {
    @SerializedName("result")
    private boolean result;
    @SerializedName("error")
    private String error;
    @SerializedName("res")
    private List<Message> res;

    public boolean getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<Message> getRes() {
        return res;
    }
}
