/*
 * Item is a flat Gson data holder for one catalogue entry as it arrives in JSON. Each field is
 * bound to its JSON key through @SerializedName, and the nested fregatData object is filled in
 * recursively as a FregatData. All scalar values are kept as Strings, and plain getters and
 * setters expose them without validation or conversion, so any parsing of prices, counts or flags
 * is left to the code that reads the object.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets Item go through Java serialization; the nested FregatData field
 * also implements Serializable, which default serialization needs to write that field without a
 * NotSerializableException.
 */
public class Item implements Serializable {

/**
 * Every scalar field is a String, so Gson's string adapter turns JSON numbers or booleans into
 * their text form instead of failing; when a key is missing, the field stays null.
 */
@SerializedName("id")
@Expose
private String id;
@SerializedName("tag")
@Expose
private String tag;
/**
 * Gson matches keys case-sensitively, so the upper-case "CID" key must be kept exactly as written,
 * whatever the Java field is called.
 */
@SerializedName("CID")
@Expose
private String CID;
@SerializedName("firmaid")
@Expose
private String firmaid;
@SerializedName("art")
@Expose
private String art;
@SerializedName("name")
@Expose
private String name;
@SerializedName("description")
@Expose
private String description;
@SerializedName("price")
@Expose
private String price;
@SerializedName("image")
@Expose
private String image;
@SerializedName("dop_info")
@Expose
private String dop_info;
@SerializedName("hit")
@Expose
private String hit;
/**
 * The JSON key is "new", a Java keyword that cannot name a field, so the value is stored in new1
 * and the annotation carries the real key.
 */
@SerializedName("new")
@Expose
private String new1;
@SerializedName("superPrice")
@Expose
private String superPrice;
/**
 * The param_ fields keep the underscores of their JSON keys, which is why their accessors are
 * named getParam_..., for example getParam_sex.
 */
@SerializedName("param_sex")
@Expose
private String param_sex;
@SerializedName("param_bathrobe")
@Expose
private String param_bathrobe;
@SerializedName("param_jacket")
@Expose
private String param_jacket;
@SerializedName("param_surgical")
@Expose
private String param_surgical;
@SerializedName("param_printed")
@Expose
private String param_printed;
@SerializedName("param_pants")
@Expose
private String param_pants;
@SerializedName("param_skirt")
@Expose
private String param_skirt;
@SerializedName("param_student")
@Expose
private String param_student;
@SerializedName("param_bigSize")
@Expose
private String param_bigSize;
@SerializedName("param_headdress")
@Expose
private String param_headdress;
@SerializedName("param_dress")
@Expose
private String param_dress;
@SerializedName("param_pregnant")
@Expose
private String param_pregnant;
/**
 * The field name starts with a capital letter to mirror the key; the setter assigns it without
 * "this." because its parameter, countInStock, differs in case.
 */
@SerializedName("CountInStock")
@Expose
private String CountInStock;
@SerializedName("manufacture")
@Expose
private String manufacture;
@SerializedName("sort")
@Expose
private String sort;
@SerializedName("oldSort")
@Expose
private String oldSort;
@SerializedName("catName")
@Expose
private String catName;
@SerializedName("parentCID")
@Expose
private String parentCID;
@SerializedName("brandName")
@Expose
private String brandName;
/**
 * The explicit null matches what Gson leaves when "sizes" is absent, so readers must check for
 * null before iterating; an empty JSON array gives an empty list instead.
 */
@SerializedName("sizes")
@Expose
private List<String> sizes = null;
@SerializedName("secondLabel")
@Expose
private String secondLabel;
@SerializedName("clothId")
@Expose
private String clothId;
@SerializedName("clothName")
@Expose
private String clothName;
@SerializedName("clothDesc")
@Expose
private String clothDesc;
@SerializedName("colorName")
@Expose
private String colorName;
@SerializedName("colorIndex")
@Expose
private String colorIndex;
@SerializedName("colorHEX")
@Expose
private String colorHEX;
@SerializedName("colorHEX2")
@Expose
private String colorHEX2;
@SerializedName("colorImg")
@Expose
private String colorImg;
@SerializedName("price_plus")
@Expose
private String price_plus;
@SerializedName("hdimage")
@Expose
private String hdimage;
/**
 * The annotation string must match the JSON key exactly; the Java field can be renamed, but
 * changing the string would leave the field null.
 */
@SerializedName("priceWidthDiscount")
@Expose
private String priceWidthDiscount;
@SerializedName("discount")
@Expose
private String discount;
@SerializedName("uniqId")
@Expose
private String uniqId;
/**
 * Gson deserializes this nested object by recursing into FregatData's own annotated fields; it is
 * null when the response has no "fregatData" key.
 */
@SerializedName("fregatData")
@Expose
private FregatData fregatData;

/**
 * Gson fills the fields directly through reflection and does not call these setters, so any logic
 * added to a setter would not run while parsing.
 */
public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getTag() {
return tag;
}

public void setTag(String tag) {
this.tag = tag;
}

public String getCID() {
return CID;
}

public void setCID(String CID) {
this.CID = CID;
}

public String getFirmaid() {
return firmaid;
}

public void setFirmaid(String firmaid) {
this.firmaid = firmaid;
}

public String getArt() {
return art;
}

public void setArt(String art) {
this.art = art;
}

public String getName() {
return name;
}

public void setName(String name) {
this.name = name;
}

public String getDescription() {
return description;
}

public void setDescription(String description) {
this.description = description;
}

public String getPrice() {
return price;
}

public void setPrice(String price) {
this.price = price;
}

public String getImage() {
return image;
}

public void setImage(String image) {
this.image = image;
}

public String getDop_info() {
return dop_info;
}

public void setDop_info(String dop_info) {
this.dop_info = dop_info;
}

public String getHit() {
return hit;
}

public void setHit(String hit) {
this.hit = hit;
}

/**
 * The accessor follows the field name new1, not the JSON key "new".
 */
public String getNew1() {
return new1;
}

public void setNew1(String new1) {
this.new1 = new1;
}

public String getSuperPrice() {
return superPrice;
}

public void setSuperPrice(String superPrice) {
this.superPrice = superPrice;
}

public String getParam_sex() {
return param_sex;
}

public void setParam_sex(String param_sex) {
this.param_sex = param_sex;
}

public String getParam_bathrobe() {
return param_bathrobe;
}

public void setParam_bathrobe(String param_bathrobe) {
this.param_bathrobe = param_bathrobe;
}

public String getParam_jacket() {
return param_jacket;
}

public void setParam_jacket(String param_jacket) {
this.param_jacket = param_jacket;
}

public String getParam_surgical() {
return param_surgical;
}

public void setParam_surgical(String param_surgical) {
this.param_surgical = param_surgical;
}

public String getParam_printed() {
return param_printed;
}

public void setParam_printed(String param_printed) {
this.param_printed = param_printed;
}

public String getParam_pants() {
return param_pants;
}

public void setParam_pants(String param_pants) {
this.param_pants = param_pants;
}

public String getParam_skirt() {
return param_skirt;
}

public void setParam_skirt(String param_skirt) {
this.param_skirt = param_skirt;
}

public String getParam_student() {
return param_student;
}

public void setParam_student(String param_student) {
this.param_student = param_student;
}

public String getParam_bigSize() {
return param_bigSize;
}

public void setParam_bigSize(String param_bigSize) {
this.param_bigSize = param_bigSize;
}

public String getParam_headdress() {
return param_headdress;
}

public void setParam_headdress(String param_headdress) {
this.param_headdress = param_headdress;
}

public String getParam_dress() {
return param_dress;
}

public void setParam_dress(String param_dress) {
this.param_dress = param_dress;
}

public String getParam_pregnant() {
return param_pregnant;
}

public void setParam_pregnant(String param_pregnant) {
this.param_pregnant = param_pregnant;
}

public String getCountInStock() {
return CountInStock;
}

/**
 * The parameter is lower-case, so this plain assignment reaches the upper-case field without
 * needing "this.".
 */
public void setCountInStock(String countInStock) {
CountInStock = countInStock;
}

public String getManufacture() {
return manufacture;
}

public void setManufacture(String manufacture) {
this.manufacture = manufacture;
}

public String getSort() {
return sort;
}

public void setSort(String sort) {
this.sort = sort;
}

public String getOldSort() {
return oldSort;
}

public void setOldSort(String oldSort) {
this.oldSort = oldSort;
}

public String getCatName() {
return catName;
}

public void setCatName(String catName) {
this.catName = catName;
}

public String getParentCID() {
return parentCID;
}

public void setParentCID(String parentCID) {
this.parentCID = parentCID;
}

public String getBrandName() {
return brandName;
}

public void setBrandName(String brandName) {
this.brandName = brandName;
}

/**
 * Returns the same list instance that is stored, so changes made through it change this Item; the
 * result may be null.
 */
public List<String> getSizes() {
return sizes;
}

public void setSizes(List<String> sizes) {
this.sizes = sizes;
}

public String getSecondLabel() {
return secondLabel;
}

public void setSecondLabel(String secondLabel) {
this.secondLabel = secondLabel;
}

public String getClothId() {
return clothId;
}

public void setClothId(String clothId) {
this.clothId = clothId;
}

public String getClothName() {
return clothName;
}

public void setClothName(String clothName) {
this.clothName = clothName;
}

public String getClothDesc() {
return clothDesc;
}

public void setClothDesc(String clothDesc) {
this.clothDesc = clothDesc;
}

public String getColorName() {
return colorName;
}

public void setColorName(String colorName) {
this.colorName = colorName;
}

public String getColorIndex() {
return colorIndex;
}

public void setColorIndex(String colorIndex) {
this.colorIndex = colorIndex;
}

public String getColorHEX() {
return colorHEX;
}

public void setColorHEX(String colorHEX) {
this.colorHEX = colorHEX;
}

public String getColorHEX2() {
return colorHEX2;
}

public void setColorHEX2(String colorHEX2) {
this.colorHEX2 = colorHEX2;
}

public String getColorImg() {
return colorImg;
}

public void setColorImg(String colorImg) {
this.colorImg = colorImg;
}

public String getPrice_plus() {
return price_plus;
}

public void setPrice_plus(String price_plus) {
this.price_plus = price_plus;
}

public String getHdimage() {
return hdimage;
}

public void setHdimage(String hdimage) {
this.hdimage = hdimage;
}

public String getPriceWidthDiscount() {
return priceWidthDiscount;
}

public void setPriceWidthDiscount(String priceWidthDiscount) {
this.priceWidthDiscount = priceWidthDiscount;
}

public String getDiscount() {
return discount;
}

public void setDiscount(String discount) {
this.discount = discount;
}

public String getUniqId() {
return uniqId;
}

public void setUniqId(String uniqId) {
this.uniqId = uniqId;
}

/**
 * Returns the nested object itself, so edits to it are visible through this Item.
 */
public FregatData getFregatData() {
return fregatData;
}

public void setFregatData(FregatData fregatData) {
this.fregatData = fregatData;
}

}
