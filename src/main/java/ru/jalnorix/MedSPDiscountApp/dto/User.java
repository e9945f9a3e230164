/*
 * Mirrors one user record as delivered in JSON, with each field bound to its key by
 * @SerializedName, marked @Expose, and read or replaced through its own getter and setter. Some
 * fields are typed String; the rest are Object, so Gson decides their Java type from the incoming
 * value and callers must check it with instanceof before casting. Snake_case keys such as
 * cart_date, foto_moder and post_index map onto camelCase fields.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Object fields take the runtime type Gson picks: a JSON string becomes String, a number
     * becomes Double (7 arrives as 7.0), true or false becomes Boolean, an object becomes a map
     * and null stays null.
     */
    @Expose
    @SerializedName("avatar")
    private Object avatar;
    @Expose
    @SerializedName("banned")
    private Object banned;
    /**
     * The three cart fields read the keys cart_date, cart_discount and cart_number; the Java names
     * can change while these annotation strings stay, but editing the strings breaks the mapping.
     */
    @Expose
    @SerializedName("cart_date")
    private Object cartDate;
    @Expose
    @SerializedName("cart_discount")
    private Object cartDiscount;
    @Expose
    @SerializedName("cart_number")
    private Object cartNumber;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * dateOfBirth and dateb are separate keys and fields, each keeping its own value, so a reply
     * may fill one, both or neither.
     */
    @Expose
    @SerializedName("dateOfBirth")
    private Object dateOfBirth;
    @Expose
    @SerializedName("dateb")
    private Object dateb;
    @Expose
    @SerializedName("datereg")
    private Object datereg;
    /**
     * discount and personalDiscount are both Object, so a numeric value comes back as Double and a
     * quoted one as String; compare them only after checking which.
     */
    @Expose
    @SerializedName("discount")
    private Object discount;
    @Expose
    @SerializedName("email")
    private Object email;
    @Expose
    @SerializedName("enterHash")
    private String enterHash;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("foto")
    private Object foto;
    /**
     * Bound to foto_moder, a key separate from foto above it.
     */
    @Expose
    @SerializedName("foto_moder")
    private Object fotoModer;
    @Expose
    @SerializedName("hash")
    private String hash;
    /**
     * String fields also accept a JSON number or boolean: Gson turns id 15 into "15" and true into
     * "true", but a JSON object under such a key makes deserialization fail.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("lastOnline")
    private Object lastOnline;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("nospam")
    private String nospam;
    @Expose
    @SerializedName("online")
    private Object online;
    /**
     * Typed Object like the temporary password fields below, so its value keeps whatever JSON type
     * the reply used.
     */
    @Expose
    @SerializedName("password")
    private Object password;
    @Expose
    @SerializedName("patronim")
    private String patronim;
    @Expose
    @SerializedName("personalDiscount")
    private Object personalDiscount;
    @Expose
    @SerializedName("phoneVerified")
    private String phoneVerified;
    /**
     * Maps the post_index key; held as String, so a quoted value keeps its exact text, leading
     * zeros included.
     */
    @Expose
    @SerializedName("post_index")
    private String postIndex;
    @Expose
    @SerializedName("registrationDate")
    private String registrationDate;
    @Expose
    @SerializedName("sex")
    private Object sex;
    @Expose
    @SerializedName("table")
    private String table;
    @Expose
    @SerializedName("tel")
    private String tel;
    @Expose
    @SerializedName("tempCode")
    private String tempCode;
    @Expose
    @SerializedName("tempPassword")
    private Object tempPassword;
    @Expose
    @SerializedName("tempPasswordDate")
    private Object tempPasswordDate;
    @Expose
    @SerializedName("ufio")
    private Object ufio;
    @Expose
    @SerializedName("username")
    private Object username;
    @Expose
    @SerializedName("verify")
    private Object verify;

    /**
     * Returns the stored reference as is; an unchecked cast of a Double value to String throws
     * ClassCastException at the call site.
     */
    public Object getAvatar() {
        return this.avatar;
    }

    public Object getBanned() {
        return this.banned;
    }

    public Object getCartDate() {
        return this.cartDate;
    }

    public Object getCartDiscount() {
        return this.cartDiscount;
    }

    public Object getCartNumber() {
        return this.cartNumber;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    /**
     * Returns whichever runtime type the dateOfBirth key produced, not a parsed date; any date
     * handling happens in the caller.
     */
    public Object getDateOfBirth() {
        return this.dateOfBirth;
    }

    public Object getDateb() {
        return this.dateb;
    }

    public Object getDatereg() {
        return this.datereg;
    }

    public Object getDiscount() {
        return this.discount;
    }

    public Object getEmail() {
        return this.email;
    }

    public String getEnterHash() {
        return this.enterHash;
    }

    public String getFirstname() {
        return this.firstname;
    }

    public Object getFoto() {
        return this.foto;
    }

    public Object getFotoModer() {
        return this.fotoModer;
    }

    public String getHash() {
        return this.hash;
    }

    /**
     * Returns the id as text even when the reply sent a number, because the String field converted
     * it during reading.
     */
    public String getId() {
        return this.id;
    }

    public String getIp() {
        return this.ip;
    }

    public Object getLastOnline() {
        return this.lastOnline;
    }

    public String getLastname() {
        return this.lastname;
    }

    public String getNospam() {
        return this.nospam;
    }

    public Object getOnline() {
        return this.online;
    }

    public Object getPassword() {
        return this.password;
    }

    public String getPatronim() {
        return this.patronim;
    }

    public Object getPersonalDiscount() {
        return this.personalDiscount;
    }

    public String getPhoneVerified() {
        return this.phoneVerified;
    }

    public String getPostIndex() {
        return this.postIndex;
    }

    public String getRegistrationDate() {
        return this.registrationDate;
    }

    public Object getSex() {
        return this.sex;
    }

    public String getTable() {
        return this.table;
    }

    public String getTel() {
        return this.tel;
    }

    public String getTempCode() {
        return this.tempCode;
    }

    public Object getTempPassword() {
        return this.tempPassword;
    }

    public Object getTempPasswordDate() {
        return this.tempPasswordDate;
    }

    public Object getUfio() {
        return this.ufio;
    }

    public Object getUsername() {
        return this.username;
    }

    public Object getVerify() {
        return this.verify;
    }

    /**
     * Object setters accept any value, and Gson writes it by its runtime type, so setAvatar(5)
     * serializes as 5 and setAvatar("5") as "5".
     */
    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setBanned(Object banned) {
        this.banned = banned;
    }

    public void setCartDate(Object cartDate) {
        this.cartDate = cartDate;
    }

    public void setCartDiscount(Object cartDiscount) {
        this.cartDiscount = cartDiscount;
    }

    public void setCartNumber(Object cartNumber) {
        this.cartNumber = cartNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDateOfBirth(Object dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateb(Object dateb) {
        this.dateb = dateb;
    }

    public void setDatereg(Object datereg) {
        this.datereg = datereg;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setEnterHash(String enterHash) {
        this.enterHash = enterHash;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFoto(Object foto) {
        this.foto = foto;
    }

    public void setFotoModer(Object fotoModer) {
        this.fotoModer = fotoModer;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Stores the id as text; a caller holding an int must convert it first, unlike Promo's
     * setUserid.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLastOnline(Object lastOnline) {
        this.lastOnline = lastOnline;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setNospam(String nospam) {
        this.nospam = nospam;
    }

    public void setOnline(Object online) {
        this.online = online;
    }

    /**
     * Any value may be stored; with Gson's default settings a null here is left out of serialized
     * JSON entirely.
     */
    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPatronim(String patronim) {
        this.patronim = patronim;
    }

    public void setPersonalDiscount(Object personalDiscount) {
        this.personalDiscount = personalDiscount;
    }

    public void setPhoneVerified(String phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setPostIndex(String postIndex) {
        this.postIndex = postIndex;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTempCode(String tempCode) {
        this.tempCode = tempCode;
    }

    public void setTempPassword(Object tempPassword) {
        this.tempPassword = tempPassword;
    }

    public void setTempPasswordDate(Object tempPasswordDate) {
        this.tempPasswordDate = tempPasswordDate;
    }

    public void setUfio(Object ufio) {
        this.ufio = ufio;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    /**
     * Like the other setters it replaces the field with no validation, so passing null clears the
     * value.
     */
    public void setVerify(Object verify) {
        this.verify = verify;
    }
}
