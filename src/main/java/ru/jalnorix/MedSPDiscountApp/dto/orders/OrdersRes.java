/*
 * Wraps a server response to an orders query as Gson maps it: a result flag, error text, the list
 * of orders in res and a record count. It does no parcelling of its own.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersRes {

    @SerializedName("error")
    private String error;
    /**
     * Typed as Object so that Gson accepts any JSON shape here, such as a string or a nested
     * object.
     */
    @SerializedName("errorDescription")
    private Object errorDescription;
    @SerializedName("hash")
    private String hash;
    @SerializedName("query")
    private String query;
    @SerializedName("recordsCount")
    private int recordsCount;
    @SerializedName("res")
    private List<Order> res;
    @SerializedName("result")
    private boolean result;

    public String getError() {
        return error;
    }

    public Object getErrorDescription() {
        return errorDescription;
    }

    public String getHash() {
        return hash;
    }

    public String getQuery() {
        return query;
    }

    public int getRecordsCount() {
        return recordsCount;
    }

    public List<Order> getRes() {
        return res;
    }

    public boolean isResult() {
        return result;
    }
}
