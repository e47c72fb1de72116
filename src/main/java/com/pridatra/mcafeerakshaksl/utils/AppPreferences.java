/*
 * Wraps one private SharedPreferences file named "prefs" behind a single shared instance, with
 * typed getters and setters for login state, user and admin identity, tokens, location, offer and
 * SKU selections and several status strings. Every setter writes through apply(), so later getters
 * see the new value at once while the disk write finishes in the background. Getters fall back to
 * false, 0 or the empty string when a key was never written, so an unset value reads the same as a
 * stored empty one. clearSharedPrefs wipes every key together, and Utils.logoutUser uses it to end
 * a session.
 */
package com.pridatra.mcafeerakshaksl.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * These constants are the key strings written to disk, so changing one leaves data saved under
     * the old key unreachable by the getters.
     */
    private static final String IS_LOGIN = "is_login";
    private static final String USER_ID = "user_id";
    private static final String MY_FB_TOKEN = "MY_FB_TOKEN";
    private static final String ADMIN_ROLE = "is_admin_role";
    private static final String ADMIN_ID = "is_admin_id";
    private static final String CURRENT_LAT = "CURRENT_LAT";
    private static final String CURRENT_LNG = "CURRENT_LNG";
    private static final String MOBILE_NUM = "mobile_num";
    /**
     * The admin mobile number goes under "mobile_no", which differs from MOBILE_NUM's "mobile_num"
     * only by its suffix, so the two must not be swapped.
     */
    private static final String ADMIN_MOB_NUM = "mobile_no";
    private static final String USER_TYPE = "user_type";
    private static final String SKU_ID = "sku_id";
    private static final String ADMIN_NAME = "admin_name";
    private static final String OFFER_ID  = "offer_id";
    private static final String VALIDATED_kEYS = "valid_keys";
    private static final String REJECTED_KEYS = "rejected_keys";
    private static final String CLOSE_APP ="close_app";
    private static final String FLAG_STATUS = "flag_status";
    private static final String USER_TOKEN = "user_token";


    /**
     * Built lazily by getInstance and kept in a static field, so one object serves every caller in
     * the process.
     */
    private static AppPreferences sInstance;
    private SharedPreferences sharedPref;

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private AppPreferences(Context context) {
        sharedPref = context.getSharedPreferences("prefs",
                Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context opens the file, and later calls ignore their argument and
     * return the same object.
     */
    public static AppPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppPreferences(context);
        }
        return sInstance;
    }


    public void setIsLogin(boolean verify) {
        sharedPref.edit().putBoolean(IS_LOGIN, verify).apply();
    }

    public boolean isLogin() {
        // Defaults to false, so a fresh install or a store emptied by clearSharedPrefs reads as
        // logged out.
        return sharedPref.getBoolean(IS_LOGIN, false);
    }

    /**
     * The admin id is stored as a String under ADMIN_ID, and getAdminId reads it as one.
     */
    public void setAdminId(String adminId) {
        sharedPref.edit().putString(ADMIN_ID, adminId).apply();
    }

    public String getAdminId() {
        return sharedPref.getString(ADMIN_ID, "");
    }

    public String getUserId(){return   sharedPref.getString(USER_ID,"");}

    public void setUserId(String user_id) {
        sharedPref.edit().putString(USER_ID, user_id).apply();
    }

    public String getMobileNum() {
        return sharedPref.getString(MOBILE_NUM, "");
    }

    public void setMobileNum(String mobileNo) {
        sharedPref.edit().putString(MOBILE_NUM, mobileNo).apply();
    }

    /**
     * Latitude and longitude are kept as strings, in the form Utils.getCurrentLocation produces
     * with String.valueOf.
     */
    public void setCurrentLat(String currentlat) {
        sharedPref.edit().putString(CURRENT_LAT, currentlat).apply();
    }

    public void setCurrentLng(String currentlng) {
        sharedPref.edit().putString(CURRENT_LNG, currentlng).apply();
    }

    /**
     * The role is stored as an int, unlike the string identity fields, and getAdminRole returns 0
     * when none was saved.
     */
    public void setAdminRole(int Role) {
        sharedPref.edit().putInt(ADMIN_ROLE, Role).apply();
    }

    public int getAdminRole() {
        return sharedPref.getInt(ADMIN_ROLE, 0);
    }


    public void setMyFbToken(String myFbToken) {
        sharedPref.edit().putString(MY_FB_TOKEN,myFbToken).apply();
    }

    public String getMyFbToken(){
        return sharedPref.getString(MY_FB_TOKEN,"");
    }

    public void setADMIN_MOB_NUM(String AdminMobNum) {
        sharedPref.edit().putString(ADMIN_MOB_NUM, AdminMobNum).apply();
    }
    public void setUserType(String UserType) {
        sharedPref.edit().putString(USER_TYPE, UserType).apply();
    }


    public String getUserType(){
        return sharedPref.getString(USER_TYPE,"");
    }

    public void setSkuId(String SkuID) {
        sharedPref.edit().putString(SKU_ID, SkuID).apply();
    }

    public String getSkuId() {
        return sharedPref.getString(SKU_ID, "");
    }

    public void setOfferId(String offerId) {
        sharedPref.edit().putString(OFFER_ID, offerId).apply();
    }

    public String getOfferId() {
        return sharedPref.getString(OFFER_ID, "");
    }

    public void setAdminName(String AdminName) {
        sharedPref.edit().putString(ADMIN_NAME, AdminName).apply();
    }

    public String getAdminName() {
        return sharedPref.getString(ADMIN_NAME, "");
    }

    /**
     * Validated and rejected keys are each held as one string, so any list must be encoded into
     * that string by the caller.
     */
    public String getValidatedkeys() {
        return sharedPref.getString(VALIDATED_kEYS, "");
    }


    public void setValidatedkeys(String validatedkeys){sharedPref.edit().putString(VALIDATED_kEYS,validatedkeys).apply(); }

    public String getRejectedKeys() {
        return sharedPref.getString(REJECTED_KEYS, "");
    }


    public void setRejectedKeys(String rejectedKeys){sharedPref.edit().putString(REJECTED_KEYS,rejectedKeys).apply(); }

    /**
     * Close-app and flag-status values are also plain strings that default to "" when unset.
     */
    public String getCloseApp() {
        return sharedPref.getString(CLOSE_APP, "");
    }


    public void setCloseApp(String CloseApp){sharedPref.edit().putString(CLOSE_APP,CloseApp).apply(); }

    public String getFlagStatus() {
        return sharedPref.getString(FLAG_STATUS, "");
    }


    public void setFlagStatus(String FlagStatus){sharedPref.edit().putString(FLAG_STATUS,FlagStatus).apply(); }

    /**
     * Removes every key at once, including the login flag, ids and tokens, after which each getter
     * returns its default.
     */
    public void clearSharedPrefs() {
        sharedPref.edit().clear().apply();
    }

    //save user Token in preferences
    public void setUserToken(String token) {
        sharedPref.edit().putString(USER_TOKEN, token).apply();
    }

    //get user Token from preferences
    public String getUSerToken(){
        return sharedPref.getString(USER_TOKEN,"");
    }
}
