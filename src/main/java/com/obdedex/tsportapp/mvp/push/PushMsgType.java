/*
 * Lists the push message kinds, each pairing the integer code that parsed pushes are compared
 * against with a descriptive label.
 */
package com.obdedex.tsportapp.mvp.push;

/**
 * Description：个推消息类型
 */
public class PushMsgType {
    public  enum Msg_type {

        LOGIN_IN_ANOTHER_DEVICE(1, "账号被踢掉了"),
        ADMIN_ACTIVE_SEND(2, "管理员主动推送"),
        TASK_REMIND(3, "任务提醒类"),
        SCORE_CHANGED(4, "积分变动类"),
        OPINIONS_REPORT(5, "舆情相关类"),
        LEADER_NOTICE(6, "领导下发的通知"),
        SYSTEM_NOTICE(7, "系统消息推送"),
        AUTO_TASK_END(8, "任务自动处理"),
        BIND_ACCOUNT_END(9, "绑定账户结束");

        private String name;
        private int type;

        Msg_type(int _type, String _name) {
            this.type = _type;
            this.name = _name;
        }

        /**
         * Only the numeric code is exposed; push handling matches a message by comparing it with
         * the type carried in the parsed item.
         */
        public int getType() {
            return type;
        }
    }
}
