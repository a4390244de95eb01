/*
 * Defines RoleTypeNew, which gives each role a number and a display name.
 */
package com.obdedex.tsportapp.app.utils;

/**
 * The roles a user can have in the app. The role decides the main screen's tabs and which task
 * list, detail and actions the user gets.
 */
public class UserRoleEnum {

    public enum RoleTypeNew {
        ROLE_LOWEST(0, "成员"),
        ROLE_LOW_GROUPER(1, "组长"),
        ROLE_AREA_MGR(2, "区域管理员"),
        ROLE_HIGH_NOPARENT(3, "总部管理员"),
        ROLE_HIGH_HASPARENT(4, "分公司管理员");

        private final int role;
        private final String roleName;

        /**
         * getRole gives the number and getRoleName the name; for example, ROLE_AREA_MGR gives 2
         * and 区域管理员. The numbers run from 0 to 4 in declaration order.
         */
        RoleTypeNew(int role, String roleName) {
            this.role = role;
            this.roleName = roleName;
        }

        public int getRole() {
            return role;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
