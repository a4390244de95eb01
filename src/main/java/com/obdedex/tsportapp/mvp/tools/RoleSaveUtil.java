/*
 * Persists the current role as an integer under the "roleId" key and reads it back into a role
 * constant.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;

import com.obdedex.tsportapp.app.utils.UserRoleEnum.RoleTypeNew;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

public class RoleSaveUtil {

    public static boolean save(Context context, RoleTypeNew role) {
        int roleId = 0;
        // A null role stores 0, which read maps to ROLE_LOWEST.
        if(role!=null){
            roleId = role.getRole();
        }
        DataHelper.setIntergerSF(context, "roleId", roleId);
        return true;
    }

    public static RoleTypeNew read(Context context) {
        int roleId = DataHelper.getIntergerSF(context, "roleId", 0);
        // Values 1 to 4 select fixed roles; 0 and any other value fall back to ROLE_LOWEST.
        switch (roleId) {
            case 1:
                return RoleTypeNew.ROLE_LOW_GROUPER;
            case 2:
                return RoleTypeNew.ROLE_AREA_MGR;
            case 3:
                return RoleTypeNew.ROLE_HIGH_NOPARENT;
            case 4:
                return RoleTypeNew.ROLE_HIGH_HASPARENT;
            default:
                return RoleTypeNew.ROLE_LOWEST;
        }
    }

}
