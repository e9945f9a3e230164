/*
 * Persists user details as strings in a private preferences file named "userData", with one static
 * getter and setter per key. Getters return an empty string when a key is absent, except getKey,
 * which returns DEFAULT_KEY. Each setter opens its own editor and calls apply, so the in-memory
 * value changes at once and the disk write happens later. clearLoginInfo wipes this whole file,
 * and entries kept in other preference files are outside it.
 */
package ru.jalnorix.MedSPDiscountApp.repository.kv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * These values are deleted after user logout but FCM_ID leaves (see {@link #clearLoginInfo(Context)})
 */
public class LoginKV {

    private static final String USER_NAME = "userName";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String USER_EMAIL = "userEmail";
    private static final String USER_ID = "userID";
    private static final String USER_HASH = "userHash";

    //Номер телефона
    private static final String PHONE = "phone";
    //ключ
    private static final String KEY = "key";
    /**
     * HASH is separate from USER_HASH: setHash and setUserHash write different entries, and
     * neither one updates the other.
     */
    private static final String HASH = "hash";
    //код подтверждения
    private static final String CODE = "code";
    private static final String NO_SPAM = "noSpam";

    /**
     * getKey returns this when no key is stored, and setKey(Context) writes it. The field is
     * public, so code outside this class can see it.
     */
    public static final String DEFAULT_KEY = "YOUR_API_KEY";
    private static final String DEFAULT_VALUE = "";


    /**
     * Reads the FCM id from the default preferences before the clear and writes it back
     * afterwards, so it is present after the call. Every "userData" entry is removed, so getKey
     * then returns DEFAULT_KEY again.
     */
    public static void clearLoginInfo(Context context) {
        String fcmId = FcmIDKV.get(context);
        getSharedPreferences(context).edit().clear().apply();
        FcmIDKV.set(context, fcmId);
    }

    public static String getCode(Context context) {
        return getSharedPreferences(context)
                .getString(CODE, DEFAULT_VALUE);
    }

    public static String getFirstName(Context context) {
        return getSharedPreferences(context)
                .getString(FIRST_NAME, DEFAULT_VALUE);
    }

    public static String getHash(Context context) {
        return getSharedPreferences(context)
                .getString(HASH, DEFAULT_VALUE);
    }

    public static String getKey(Context context) {
        return getSharedPreferences(context)
                .getString(KEY, DEFAULT_KEY);
    }

    public static String getLastName(Context context) {
        return getSharedPreferences(context)
                .getString(LAST_NAME, DEFAULT_VALUE);
    }

    public static String getNoSpam(Context context) {
        return getSharedPreferences(context)
                .getString(NO_SPAM, DEFAULT_VALUE);
    }

    public static String getPhone(Context context) {
        return getSharedPreferences(context)
                .getString(PHONE, DEFAULT_VALUE);
    }

    public static String getUserEmail(Context context) {
        return getSharedPreferences(context)
                .getString(USER_EMAIL, DEFAULT_VALUE);
    }

    public static String getUserHash(Context context) {
        return getSharedPreferences(context)
                .getString(USER_HASH, DEFAULT_VALUE);
    }

    public static String getUserID(Context context) {
        return getSharedPreferences(context)
                .getString(USER_ID, DEFAULT_VALUE);
    }

    public static String getUserName(Context context) {
        return getSharedPreferences(context)
                .getString(USER_NAME, DEFAULT_VALUE);
    }


    /**
     * Every read and write in this class goes through this one file, so clearLoginInfo's clear
     * reaches all of them and nothing in the default preferences file.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("userData", Context.MODE_PRIVATE);
    }

    public static void setCode(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CODE, value);
        editor.apply();
    }

    public static void setHash(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(HASH, value);
        editor.apply();
    }

    /**
     * Resets the stored key to DEFAULT_KEY, after which getKey returns the same value it returns
     * when no key was ever stored.
     */
    public static void setKey(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY, DEFAULT_KEY);
        editor.apply();
    }

    public static void setKey(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KEY, value);
        editor.apply();
    }

    public static void setNoSpam(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NO_SPAM, value);
        editor.apply();
    }

    public static void setPhone(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PHONE, value);
        editor.apply();
    }

    public static void setUserEmail(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_EMAIL, value);
        editor.apply();
    }

    public static void setUserHash(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_HASH, value);
        editor.apply();
    }

    public static void setUserID(Context context, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_ID, value);
        editor.apply();
    }

    /**
     * Stores an already joined name as it is; first and last name stay as they were.
     */
    public static void setUserName(Context context, String userName) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    /**
     * Builds the display name in last, first, father order, drops null or empty parts and joins
     * the rest with single spaces. For example, ("A", "B", null) gives "B A", and three empty
     * parts give "".
     */
    public static void setUserName(Context context, String firstName, String lastName, String fatherName) {
        String userName = Arrays.asList(lastName, firstName, fatherName)
                .stream()
                .filter(part -> part != null && !part.isEmpty())
                .collect(Collectors.joining(" "));

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // The first and last names are written only when non-null, so a null keeps the old stored
        // value, while an empty string replaces it. fatherName is used only inside the joined
        // name.
        if (firstName != null) {
            editor.putString(FIRST_NAME, firstName);
        }
        if (lastName != null) {
            editor.putString(LAST_NAME, lastName);
        }
        // USER_NAME is always overwritten, even with an empty string, in the same apply as the
        // name parts.
        editor.putString(USER_NAME, userName);
        editor.apply();
    }
}
