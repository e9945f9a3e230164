package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A catalogue category. Top-level categories hold their subcategories in children; an item's CID
 * is the id of a subcategory. Serializable, as screens pass it and its children in bundles.
 */
public class ShopCat implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("link")
    private String link;
    @SerializedName("image")
    private String image;
    @SerializedName("children")
    private List<ShopCat> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public List<ShopCat> getChildren() {
        return children;
    }
}
