/*
 * Response with query, hash, a result flag, error texts, a record count and a Res payload. The
 * fields carry no key annotations, so a Gson mapping uses the field names as JSON keys.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

public class ListOfStoresContainingProduct {
    private String query;
    private String hash;
    private boolean result;
    private String errorDescription;

    public String getQuery() {
        return query;
    }

    public String getHash() {
        return hash;
    }

    public boolean isResult() {
        return result;
    }

    public Object getErrorDescription() {
        return errorDescription;
    }

    public Object getRecordsCount() {
        return recordsCount;
    }

    public String getError() {
        return error;
    }

    public Res getRes() {
        return res;
    }

    private String recordsCount;
    private String error;
    private Res res;
}
