/*
 * Holds one nested JSON object that Gson maps onto three fields by their serialized keys; the
 * values stay as the raw JSON text with no parsing. Instances appear as the fregatData field of
 * Item.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FregatData implements Serializable {

@SerializedName("countSum")
@Expose
private String countSum;
@SerializedName("countSumText")
@Expose
private String countSumText;
@SerializedName("total")
@Expose
private List<Total> total;

public String getCountSum() {
return countSum;
}

public void setCountSum(String countSum) {
this.countSum = countSum;
}

public String getCountSumText() {
return countSumText;
}

public void setCountSumText(String countSumText) {
this.countSumText = countSumText;
}

public List<Total> getTotal() {
return total;
}

public void setTotal(List<Total> total) {
this.total = total;
}

}
