/*
 * The user profile carried as res by both EnterRes and EnterUserRes. Every field is a String,
 * including id, banned and dateOfBirth, so any parsing of numbers, flags or dates is left to
 * callers. @SerializedName ties each field to its JSON key; for example, firstName is read from
 * "firstname".
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

public class EnterUser {



    /**
     * Even if the JSON carries id as a number, Gson reads it into this String field as its text,
     * so 42 arrives as "42".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("enterHash")
    private String enterHash;
    @SerializedName("email")
    private String email;
    @SerializedName("sex")
    private String sex;
    @SerializedName("city")
    private String city;
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    /**
     * banned arrives as text rather than a boolean, so checks must compare strings; an absent key
     * leaves it null.
     */
    @SerializedName("banned")
    private String banned;
    @SerializedName("hash")
    private String hash;
    @SerializedName("nospam")
    private String nospam;
    @SerializedName("tel")
    private String tel;
    /**
     * These JSON keys are all lowercase while the Java names are camelCase; changing the
     * annotation, not the field name, is what changes the key read from the JSON.
     */
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("patronim")
    private String patronim;
    @SerializedName("ufio")
    private String ufio;

    public String getId() {
        return id;
    }

    public String getEnterHash() {
        return enterHash;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getBanned() {
        return banned;
    }

    public String getHash() {
        return hash;
    }

    public String getNospam() {
        return nospam;
    }

    public String getTel() {
        return tel;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPatronim() {
        return patronim;
    }

    public String getUfio() {
        return ufio;
    }

    /**
     * The setters change only this in-memory object; nothing here sends the edited profile
     * anywhere.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setEnterHash(String enterHash) {
        this.enterHash = enterHash;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setBanned(String banned) {
        this.banned = banned;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setNospam(String nospam) {
        this.nospam = nospam;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPatronim(String patronim) {
        this.patronim = patronim;
    }

    public void setUfio(String ufio) {
        this.ufio = ufio;
    }
}
