// Stand-in for the app's server, written for tests and runs on this machine: task rules computed
// from the Store (families of dispatched tasks, who finished, permission flags) and the JSON shapes
// of the app's entities (keys = the app's Java field names).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.m;

class Views {
    final StubServer srv;
    final Store st;

    Views(StubServer srv) {
        this.srv = srv;
        this.st = srv.store();
    }

    // ---------------- task rules ----------------

    /** 0 not started, 1 running, 2 ended. */
    int timeStatus(Store.Task t) {
        long now = System.currentTimeMillis();
        if (now < Store.parse(t.start_time)) return 0;
        long end = Store.parse(t.end_time);
        return end > 0 && now > end ? 2 : 1;
    }

    boolean running(Store.Task t) {
        return t.enabled == 1 && timeStatus(t) == 1;
    }

    List<Store.Task> children(Store.Task t) {
        List<Store.Task> out = new ArrayList<>();
        for (Store.Task c : st.tasks) if (c.parent_id == t.id && c.id != t.id) out.add(c);
        return out;
    }

    Store.Task childBy(Store.Task t, long userId) {
        for (Store.Task c : children(t)) if (c.create_user_id == userId) return c;
        return null;
    }

    /** The task and all tasks dispatched from it, at any depth. */
    List<Store.Task> family(Store.Task t) {
        List<Store.Task> out = new ArrayList<>();
        out.add(t);
        for (Store.Task c : children(t)) out.addAll(family(c));
        return out;
    }

    Set<Long> familyIds(Store.Task t) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Store.Task f : family(t)) ids.add(f.id);
        return ids;
    }

    /** Receivers in the family who did not pass the task on: the ones who must do the work. */
    List<Long> members(Store.Task t) {
        Set<Long> out = new LinkedHashSet<>();
        for (Store.Task f : family(t)) {
            for (Long uid : f.user_ids) {
                if (childBy(f, uid) == null && st.user(uid) != null) out.add(uid);
            }
        }
        return new ArrayList<>(out);
    }

    /** The task (in the family) that this user received. */
    Store.Task receivedBy(Store.Task t, long userId) {
        for (Store.Task f : family(t)) if (f.user_ids.contains(userId)) return f;
        return null;
    }

    List<Store.Mission> missions(Store.Task t, Long userId, boolean enabledOnly) {
        Set<Long> ids = familyIds(t);
        List<Store.Mission> out = new ArrayList<>();
        for (Store.Mission ms : st.missions) {
            if (!ids.contains(ms.task_id)) continue;
            if (userId != null && ms.user_id != userId) continue;
            if (enabledOnly && ms.enabled != 1) continue;
            out.add(ms);
        }
        return out;
    }

    int minAmount(Store.Task t) {
        return t.min_member_amount == null || t.min_member_amount < 1 ? 1 : t.min_member_amount;
    }

    boolean finished(Store.Task t, long userId) {
        Store.Task r = receivedBy(t, userId);
        return missions(t, userId, true).size() >= minAmount(r != null ? r : t);
    }

    boolean taskFinished(Store.Task t) {
        List<Long> ms = members(t);
        if (ms.isEmpty()) return false;
        for (Long uid : ms) if (!finished(t, uid)) return false;
        return true;
    }

    /** The task whose receivers this user decides: his own task, or his dispatch of it. */
    Store.Task mine(Store.Task t, long userId) {
        if (t.create_user_id == userId) return t;
        return childBy(t, userId);
    }

    List<Long> childUserIds(Store.Task t) {
        Set<Long> out = new LinkedHashSet<>();
        for (Store.Task c : family(t)) if (c != t) out.addAll(c.user_ids);
        return new ArrayList<>(out);
    }

    /** Member ids grouped by department, in department order. */
    Map<Long, List<Long>> membersByDept(Store.Task t) {
        Map<Long, List<Long>> out = new LinkedHashMap<>();
        for (Long uid : members(t)) {
            Store.User u = st.user(uid);
            out.computeIfAbsent(u.department_id, k -> new ArrayList<>()).add(uid);
        }
        return out;
    }

    int deptAmount(Store.Task t, int memberCount) {
        return t.department_amount != null && t.department_amount > 0 ? t.department_amount : memberCount * minAmount(t);
    }

    int deptFinishedAmount(Store.Task t, List<Long> uids) {
        int n = 0;
        for (Long uid : uids) n += missions(t, uid, true).size();
        return n;
    }

    /** Whether a department's members together sent the amount asked of their department. */
    boolean deptFinished(Store.Task t, List<Long> uids) {
        return deptFinishedAmount(t, uids) >= deptAmount(t, uids.size());
    }

    // ---------------- shapes ----------------

    Map<String, Object> dept(Store.Department d) {
        if (d == null) return null;
        return m("id", d.id, "name", d.name, "type", d.type, "parent_id", d.parent_id);
    }

    Map<String, Object> user(Store.User u) {
        if (u == null) return null;
        Store.Department d = st.dept(u.department_id);
        Map<String, Object> o = m("id", u.id, "login_name", u.login_name, "real_name", u.real_name,
                "real_name_pinyin", u.real_name_pinyin, "sex", u.sex, "phone", u.phone, "head_photo", u.head_photo,
                "email", u.email, "department_id", u.department_id, "department_name", d == null ? null : d.name,
                "score", u.score, "department", dept(d), "role", u.role, "enabled", u.enabled,
                "division_id", u.department_id, "division", d == null ? null : m("name", d.name));
        o.putAll(accounts(u));
        return o;
    }

    /** weixin_info, bind_weixin_flag, weibo_accounts, toutiao_accounts, ifeng_accounts. */
    Map<String, Object> accounts(Store.User u) {
        Map<String, Object> o = new LinkedHashMap<>();
        List<Object> weibo = new ArrayList<>(), toutiao = new ArrayList<>(), ifeng = new ArrayList<>();
        o.put("bind_weixin_flag", 0);
        for (Store.Account a : u.accounts) {
            if (a.bind_type == 0) {
                o.put("bind_weixin_flag", 1);
                o.put("weixin_info", m("name", a.name, "head_photo", ""));
                continue;
            }
            Map<String, Object> acc = m("id", a.id, "account", a.account, "flag", a.flag, "error_msg", "");
            (a.bind_type == 1 ? weibo : a.bind_type == 2 ? toutiao : ifeng).add(acc);
        }
        o.put("weibo_accounts", weibo);
        o.put("toutiao_accounts", toutiao);
        o.put("ifeng_accounts", ifeng);
        return o;
    }

    Map<String, Object> target(Store.Target x) {
        return m("id", x.id, "url", x.url, "content_1", x.content_1, "content_2", x.content_2);
    }

    private List<Object> targets(Store.Task t, String hostPart) {
        List<Object> out = new ArrayList<>();
        for (Store.Target x : t.targets) {
            if (hostPart == null || (x.url != null && x.url.toLowerCase().contains(hostPart))) out.add(target(x));
        }
        return out;
    }

    Map<String, Object> task(Store.Task t, Store.User me) {
        if (t == null) return null;
        long uid = me == null ? 0 : me.id;
        boolean creator = t.create_user_id == uid;
        boolean receiver = t.user_ids.contains(uid);
        boolean running = running(t);
        Store.Task myChild = childBy(t, uid);
        Store.Task mine = mine(t, uid);
        List<Long> members = members(t);
        Map<Long, List<Long>> byDept = membersByDept(t);
        int finishedMembers = 0;
        for (Long m : members) if (finished(t, m)) finishedMembers++;
        int finishedDepts = 0;
        for (List<Long> ids : byDept.values()) if (deptFinished(t, ids)) finishedDepts++;
        Set<Long> reachedDepts = new LinkedHashSet<>();
        List<Long> dispatched = mine == null ? new ArrayList<Long>() : mine.user_ids;
        for (Long id : dispatched) {
            Store.User u = st.user(id);
            if (u != null) reachedDepts.add(u.department_id);
        }
        Map<String, Object> o = m("id", t.id, "enabled", t.enabled, "create_time", t.create_time,
                "update_time", t.update_time, "create_user", user(st.user(t.create_user_id)),
                "create_department", dept(st.dept(t.create_department_id)), "type", t.type, "urls", t.urls,
                "title", t.title, "description", t.description, "start_time", t.start_time, "end_time", t.end_time,
                "star_flag", t.star_flag, "files", t.files, "time_status", timeStatus(t), "score", n(t.score),
                "total_member_amount", n(t.total_member_amount), "department_amount", n(t.department_amount),
                "finished_amount", missions(t, null, true).size(), "total_department_amount", mine == null ? 0 : n(mine.department_amount),
                "finished_department_count", finishedDepts, "finished_member_count", finishedMembers,
                "parent_id", t.parent_id, "user_ids", mine == null ? new ArrayList<Long>() : mine.user_ids,
                "child_user_ids", mine == null ? new ArrayList<Long>() : childUserIds(mine),
                "my_mission_count", missions(t, uid, true).size(), "dispatched_count", children(t).size());
        o.put("can_gb_flag", creator && t.enabled == 1 ? 1 : 0);
        o.put("can_zj_flag", creator && running ? 1 : 0);
        o.put("can_ckfk_flag", creator || (receiver && me.role != 0) ? 1 : 0);
        o.put("can_pf_flag", receiver && me.role == 1 && running && myChild == null ? 1 : 0);
        o.put("can_jxpf_flag", receiver && me.role == 1 && running && myChild != null ? 1 : 0);
        o.put("can_cl_flag", receiver && me.role != 1 && running ? 1 : 0);
        o.put("dispatched_department_count", reachedDepts.size());
        o.put("dispatched_member_count", dispatched.size());
        o.put("min_member_amount", n(t.min_member_amount));
        o.put("max_member_score", n(t.max_member_score));
        o.put("per_mission_score", n(t.per_mission_score));
        o.put("received_department_amount", receiver ? n(t.department_amount) : 0);
        o.put("i_create_flag", creator ? 1 : 0);
        o.put("i_forward_count", (creator ? 1 : 0) + (myChild == null ? 0 : 1));
        o.put("targets", targets(t, null));
        o.put("auto_mission_weibo_targets", targets(t, "weibo"));
        o.put("auto_mission_weixin_targets", targets(t, "weixin"));
        o.put("auto_mission_toutiao_targets", targets(t, "toutiao"));
        o.put("auto_mission_ifeng_targets", targets(t, "ifeng"));
        o.put("copy_task_flag", creator ? 1 : 0);
        return o;
    }

    Map<String, Object> mission(Store.Mission ms) {
        Store.User u = st.user(ms.user_id);
        return m("id", ms.id, "task_id", ms.task_id, "type", ms.type, "image_path", ms.image_path, "url", ms.url,
                "content", ms.content, "enabled", ms.enabled, "create_time", ms.create_time,
                "create_user", user(u), "create_department", u == null ? null : dept(st.dept(u.department_id)));
    }

    Map<String, Object> notice(Store.Notice n) {
        if (n == null) return null;
        return m("id", n.id, "title", n.title, "content", n.content, "files", n.files, "create_time", n.create_time,
                "user_ids", n.user_ids, "sms_flag", n.sms_flag, "call_flag", n.call_flag,
                "create_user", user(st.user(n.create_user_id)));
    }

    Map<String, Object> opinion(Store.Opinion op) {
        if (op == null) return null;
        Store.User u = st.user(op.create_user_id);
        Store.Department d = u == null ? null : st.dept(u.department_id);
        return m("id", op.id, "title", op.title, "content", op.content, "type", op.type, "files", op.files,
                "urls", op.urls, "point", op.point, "info_url", "", "create_time", op.create_time,
                "create_user", user(u), "department_name", d == null ? null : d.name);
    }

    Map<String, Object> score(Store.Score s, Store.User me) {
        if (s == null) return null;
        return m("id", s.id, "type", s.type, "content", s.content, "changed_score", s.changed_score,
                "new_score", s.new_score, "create_time", s.create_time,
                "task", s.task_id > 0 ? task(st.task(s.task_id), me) : null);
    }

    Map<String, Object> message(Store.Message msg) {
        Store.User me = st.user(msg.user_id);
        Store.Score sc = null;
        for (Store.Score s : st.scores) if (s.id == msg.score_id) sc = s;
        Store.Notice no = null;
        for (Store.Notice n : st.notices) if (n.id == msg.notice_id) no = n;
        Store.Opinion op = null;
        for (Store.Opinion o : st.opinions) if (o.id == msg.opinion_id) op = o;
        return m("id", msg.id, "type", msg.type, "content", msg.content, "description", msg.description,
                "create_time", msg.create_time, "read_flag", msg.read_flag, "params", msg.params,
                "task", msg.task_id > 0 ? task(st.task(msg.task_id), me) : null,
                "notice", notice(no), "opinion", opinion(op), "score", score(sc, me));
    }

    /** The app shows these numbers as text: 0 rather than "null" when unset. */
    static int n(Integer x) {
        return x == null ? 0 : x;
    }

    static <T> List<T> page(List<T> all, int index, int count) {
        int from = Math.min(all.size(), index * count);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }
}
