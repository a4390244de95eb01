/*
 * Holds TaskType, which pairs each task type code with a display label.
 */
package com.obdedex.tsportapp.app.utils;

public class AppConfig {

    /**
     * Task types; the key is the server's task type code.
     */
    public enum TaskType {
        /**
         * getKey gives the code and toString gives the label; for example, SHARE gives 1 and 转发,
         * so the constant shows as its label wherever toString is used.
         */
        COMMENT(0, "跟帖"),
        SHARE(1, "转发"),
        SEND_ARTICLE(2, "发稿"),
        ADD_LOVE(3, "点赞");

        private final int key;
        private final String name;

        TaskType(int key, String name) {
            this.key = key;
            this.name = name;
        }

        public int getKey() {
            return key;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
