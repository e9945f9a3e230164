package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart as the server sums it. The totals travel as text: count is the number of pieces, sum
 * the total before discount, discount the amount taken off and sumDiscount the amount to pay.
 */
public class Cart {
    @SerializedName("count")
    private String count;
    @SerializedName("sum")
    private String sum;
    @SerializedName("discount")
    private String discount;
    @SerializedName("sumDiscount")
    private String sumDiscount;
    @SerializedName("cartItems")
    private List<CartItem> cartItems;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSumDiscount() {
        return sumDiscount;
    }

    public void setSumDiscount(String sumDiscount) {
        this.sumDiscount = sumDiscount;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }
}
