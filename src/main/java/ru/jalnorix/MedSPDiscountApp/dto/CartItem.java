package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

/**
 * One cart line. art is the full article with size, cloth and colour; price and discountPrice are
 * per piece, sumDiscount is the discount of the whole line ("0" when there is none).
 */
public class CartItem {
    @SerializedName("art")
    private String art;
    @SerializedName("size")
    private String size;
    @SerializedName("itemCount")
    private String itemCount;
    @SerializedName("price")
    private String price;
    @SerializedName("discountPrice")
    private String discountPrice;
    @SerializedName("sumDiscount")
    private String sumDiscount;
    /**
     * Pieces left in stock as text, or null when the server does not say.
     */
    @SerializedName("countInStock")
    private String countInStock;
    @SerializedName("shopItem")
    private Item shopItem;

    public String getArt() {
        return art;
    }

    public String getSize() {
        return size;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getSumDiscount() {
        return sumDiscount;
    }

    public String getCountInStock() {
        return countInStock;
    }

    public Item getShopItem() {
        return shopItem;
    }
}
