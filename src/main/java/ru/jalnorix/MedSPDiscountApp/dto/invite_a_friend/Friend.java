/*
 * Holds one user record as Gson reads it from JSON, with each field bound to the key named in its
 * annotation, several of them snake_case keys given camelCase field names. Every field except
 * nospam is a String, so numbers and flags from the reply arrive as text and callers must parse
 * them. A missing key leaves null or, for nospam, 0. Getters only read the fields, and no setter
 * or constructor is declared.
 */
package ru.jalnorix.MedSPDiscountApp.dto.invite_a_friend;

import com.google.gson.annotations.SerializedName;

public class Friend {

    /**
     * The id is kept as text, and Gson also reads a JSON number here, storing its digits as the
     * string.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("ufio")
    private String ufio;

    @SerializedName("enterHash")
    private String enterHash;

    @SerializedName("hash")
    private String hash;

    @SerializedName("sex")
    private String sex;

    @SerializedName("tel")
    private String tel;

    /**
     * Kept as a string, so a JSON true or 1 arrives as the text true or 1 and must be compared as
     * text.
     */
    @SerializedName("phoneVerified")
    private String phoneVerified;

    @SerializedName("city")
    private String city;

    @SerializedName("username")
    private String username;

    @SerializedName("country")
    private String country;

    /**
     * Maps the post_index key to postIndex. Renaming the field keeps the binding as long as the
     * annotation stays, while changing the annotation value stops the key from being read.
     */
    @SerializedName("post_index")
    private String postIndex;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("table")
    private String table;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("personalDiscount")
    private String personalDiscount;

    @SerializedName("patronim")
    private String patronim;

    @SerializedName("password")
    private String password;

    @SerializedName("group")
    private String group;

    @SerializedName("banned")
    private String banned;

    @SerializedName("email")
    private String email;

    @SerializedName("tempCode")
    private String tempCode;

    @SerializedName("verify")
    private String verify;

    @SerializedName("tempPassword")
    private String tempPassword;

    @SerializedName("tempPasswordDate")
    private String tempPasswordDate;

    @SerializedName("discount")
    private String discount;

    /**
     * This field and the other fields with date in their keys stay as raw strings. Nothing here
     * parses them, so their format is whatever the reply holds.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("lastOnline")
    private String lastOnline;

    @SerializedName("promo_rules_accepted")
    private String promoRulesAccepted;

    @SerializedName("referal")
    private String referal;

    @SerializedName("referal_discount_add")
    private String referalDiscountAdd;

    /**
     * The only numeric field. Gson reads a JSON number or a numeric string into it, throws on
     * other text, and leaves 0 when the key is missing or null.
     */
    @SerializedName("nospam")
    private int nospam;

    @SerializedName("online")
    private String online;

    @SerializedName("datereg")
    private String datereg;

    @SerializedName("ip")
    private String ip;

    @SerializedName("dateb")
    private String dateb;

    @SerializedName("dataCheck")
    private String dataCheck;

    @SerializedName("foto")
    private String foto;

    /**
     * Binds n_country, and its getter keeps the n prefix as getNCountry.
     */
    @SerializedName("n_country")
    private String nCountry;

    @SerializedName("foto_moder")
    private String fotoModer;

    @SerializedName("registrationDate")
    private String registrationDate;

    @SerializedName("firstBuy")
    private String firstBuy;

    @SerializedName("n_city")
    private String nCity;

    @SerializedName("cart_discount")
    private String cartDiscount;

    @SerializedName("cart_date")
    private String cartDate;

    @SerializedName("cart_number")
    private String cartNumber;

    /**
     * Declared last but read first by getAvatar, since field and method order play no part in how
     * Gson binds keys.
     */
    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getUfio() {
        return ufio;
    }

    public String getEnterHash() {
        return enterHash;
    }

    public String getHash() {
        return hash;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getPhoneVerified() {
        return phoneVerified;
    }

    public String getCity() {
        return city;
    }

    public String getUsername() {
        return username;
    }

    public String getCountry() {
        return country;
    }

    public String getPostIndex() {
        return postIndex;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getTable() {
        return table;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPersonalDiscount() {
        return personalDiscount;
    }

    public String getPatronim() {
        return patronim;
    }

    public String getPassword() {
        return password;
    }

    public String getGroup() {
        return group;
    }

    public String getBanned() {
        return banned;
    }

    public String getEmail() {
        return email;
    }

    public String getTempCode() {
        return tempCode;
    }

    public String getVerify() {
        return verify;
    }

    public String getTempPassword() {
        return tempPassword;
    }

    public String getTempPasswordDate() {
        return tempPasswordDate;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getLastOnline() {
        return lastOnline;
    }

    public String getPromoRulesAccepted() {
        return promoRulesAccepted;
    }

    public String getReferal() {
        return referal;
    }

    public String getReferalDiscountAdd() {
        return referalDiscountAdd;
    }

    /**
     * Returns 0 both for a reply that sent 0 and for one that omitted nospam, so the two cases
     * cannot be told apart here.
     */
    public int getNospam() {
        return nospam;
    }

    public String getOnline() {
        return online;
    }

    public String getDatereg() {
        return datereg;
    }

    public String getIp() {
        return ip;
    }

    public String getDateb() {
        return dateb;
    }

    public String getDataCheck() {
        return dataCheck;
    }

    public String getFoto() {
        return foto;
    }

    public String getNCountry() {
        return nCountry;
    }

    public String getFotoModer() {
        return fotoModer;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getFirstBuy() {
        return firstBuy;
    }

    /**
     * Returns the n_city value, which is separate from the city value read by getCity.
     */
    public String getNCity() {
        return nCity;
    }

    public String getCartDiscount() {
        return cartDiscount;
    }

    public String getCartDate() {
        return cartDate;
    }

    public String getCartNumber() {
        return cartNumber;
    }

}
