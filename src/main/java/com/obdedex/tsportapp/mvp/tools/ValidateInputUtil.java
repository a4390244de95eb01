/*
 * Format checks for typed strings: each method rejects null or empty input first, then requires
 * one precompiled pattern to match the entire text.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks of what users type: mobile numbers, e-mail addresses, login accounts.
 */
public class ValidateInputUtil {

    /**
     * Mainland mobile number: 11 digits, starting 13x … 19x.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * Login account of a team member: 4 to 20 letters, digits or underscores, starting with a
     * letter.
     */
    private static final Pattern TEAM_ACCOUNT = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,19}$");

    private ValidateInputUtil() {
    }

    public static boolean isMobileNO(String mobile) {
        // "13812345678" passes; "12812345678" fails on the second digit and "+8613812345678" on
        // the leading plus.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkMobile(String mobile) {
        return isMobileNO(mobile);
    }

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    public static boolean checkFeiTeamAccount(String account) {
        // "a_12" is the shortest form that passes; "1abc" fails on its first character.
        return !TextUtils.isEmpty(account) && TEAM_ACCOUNT.matcher(account).matches();
    }
}
