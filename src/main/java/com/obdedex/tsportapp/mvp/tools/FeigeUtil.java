/*
 * Reads the current user's cached profile and role through the application singleton: the user id
 * selects the cached record, and each role check compares the application's current role type
 * against fixed enum constants.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

public class FeigeUtil {
    //获取缓存用户信息
    public static User getUser(Context context) {
        // A user id of 0 means no user is stored, so no cache lookup is made.
        if (WEApplication.instance.getUserid() == 0) {
            return null;
        } else {
            // The cache key joins "userBaseInfo" with the user id, so each user has a separate
            // record; the result is cast to User.
            User user = (User) DataHelper.getDeviceData(context, "userBaseInfo" + WEApplication.instance.getUserid());
            return user;
        }
    }

    //获取用户所属部门 比如：xxx市职业技术学院北市场分校
    public static String getDepartmentName(Context context) {
        // Returns an empty string when no cached user exists.
        User user = getUser(context);
        if (user == null) {
            return "";
        } else {
            return user.getShowDepartName();
        }
    }

    public static boolean isProvinceMgr() {
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isCityMgr() {
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAreaMgr() {
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Two role constants count here, unlike the single-role checks above.
     */
    public static boolean isNetCommenter() {
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            return true;
        } else {
            return false;
        }
    }
}
