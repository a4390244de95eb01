// Stand-in for the app's server, written for tests and runs on this machine: the task2 endpoints
// (create, dispatch, update, close, lists, detail, submissions, feedback, reminders), the home
// page numbers and the task summary, all computed from the Store.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.err;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class TaskApi {
    private final StubServer srv;
    private final Store st;
    private final Views v;

    TaskApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.store();
        this.v = new Views(srv);
    }

    void register() {
        srv.on("rest/task2/getList", true, this::list);
        srv.on("rest/task2/getSummary", true, this::summary);
        srv.on("rest/home/index", true, this::home);
        srv.on("rest/task2/prepareCreateTask", true, r -> ok(m("remaining_sms_count", st.config.remaining_sms_count,
                "max_min_member_amount", st.config.max_min_member_amount)));
        srv.on("rest/task2/createTask", true, this::create);
        srv.on("rest/task2/createChildTask", true, this::dispatch);
        srv.on("rest/task2/prepareUpdateTask", true, this::prepareUpdate);
        srv.on("rest/task2/updateTask", true, this::update);
        srv.on("rest/task2/disableTask", true, r -> {
            Store.Task t = st.task(r.l("task_id", -1));
            if (t == null || t.create_user_id != r.user.id) return err(1, "任务不存在或无权关闭");
            for (Store.Task f : v.family(t)) {
                f.enabled = 0;
                f.update_time = Store.now();
            }
            return ok(null);
        });
        srv.on("rest/task2/info", true, r -> {
            Store.Task t = visible(r.user, r.l("task_id", -1));
            if (t == null) return err(1, "任务不存在");
            Map<String, Object> data = v.task(t, r.user);
            Map<String, Object> reply = ok(data);
            reply.put("user_ids", data.get("user_ids"));
            reply.put("child_user_ids", data.get("child_user_ids"));
            reply.put("history_tasks", new ArrayList<Object>());
            Map<String, Object> accounts = v.accounts(r.user);
            accounts.remove("bind_weixin_flag");
            reply.put("user", accounts);
            return reply;
        });
        srv.on("rest/task2/getMyTaskMissions", true, r -> {
            Store.Task t = visible(r.user, r.l("task_id", -1));
            if (t == null) return err(1, "任务不存在");
            List<Object> out = new ArrayList<>();
            List<Store.Mission> mine = v.missions(t, r.user.id, false);
            for (int i = mine.size() - 1; i >= 0; i--) out.add(v.mission(mine.get(i)));
            return ok(Views.page(out, r.pageIndex(), r.pageCount(10)));
        });
        srv.on("rest/task2/submitManualMission", true, this::submitManual);
        srv.on("rest/task2/submitAutoMission", true, this::submitAuto);
        srv.on("rest/task2/submitAutoWeixinMissionBefore", true, r -> {
            Store.Task t = workable(r);
            Store.Target x = t == null ? null : target(t, r.l("target_id", -1));
            if (x == null) return err(1, "任务不存在或不能处理");
            if (!bound(r.user, 0)) return err(1, "未绑定微信");
            Store.AutoJob job = new Store.AutoJob();
            job.id = st.nextId();
            job.task_id = t.id;
            job.target_id = x.id;
            job.user_id = r.user.id;
            st.autoJobs.put(job.id, job);
            return ok(m("auto_job_id", job.id, "title", t.title, "url", x.url, "image", ""));
        });
        srv.on("rest/task2/submitAutoWeixinMissionAfter", true, r -> {
            Store.AutoJob job = st.autoJobs.remove(r.l("auto_job_id", -1));
            if (job == null || job.user_id != r.user.id) return err(1, "处理记录不存在");
            Store.Task t = st.task(job.task_id);
            Store.Target x = t == null ? null : target(t, job.target_id);
            if (r.i("flag", 0) == 1 && x != null) {
                addMission(t, r.user, 1, null, x.url, null);
                rescore(t, r.user);
            }
            return ok(null);
        });
        srv.on("rest/task2/disableMission", true, this::disableMission);
        srv.on("rest/common/getTaskMissionsBySlide", true, this::slide);
        srv.on("rest/task2/getTaskMissionSummary", true, this::missionSummary);
        srv.on("rest/task2/getFinishedUsers", true, r -> users(r, true));
        srv.on("rest/task2/getUnfinishedUsers", true, r -> users(r, false));
        srv.on("rest/task2/remind", true, this::remind);
    }

    // ---------------- helpers ----------------

    /** A task the user created, received, or that sits below one he created or passed on. */
    private Store.Task visible(Store.User u, long taskId) {
        Store.Task t = st.task(taskId);
        if (t == null) return null;
        for (Store.Task x = t; x != null; x = x.parent_id > 0 ? st.task(x.parent_id) : null) {
            if (x.create_user_id == u.id || x.user_ids.contains(u.id)) return t;
        }
        return null;
    }

    /** The task of task_id, if the caller received it and it is running. */
    private Store.Task workable(StubServer.Req r) {
        Store.Task t = st.task(r.l("task_id", -1));
        return t != null && t.user_ids.contains(r.user.id) && v.running(t) ? t : null;
    }

    /** Whether the user has a working account of this bind type (0 weixin, 1 weibo, 2 toutiao, 3 ifeng). */
    private static boolean bound(Store.User u, int bindType) {
        for (Store.Account a : u.accounts) if (a.bind_type == bindType && a.flag == 1) return true;
        return false;
    }

    private static Store.Target target(Store.Task t, long id) {
        for (Store.Target x : t.targets) if (x.id == id) return x;
        return null;
    }

    private Store.Mission addMission(Store.Task t, Store.User u, int type, String image, String url, String content) {
        Store.Mission ms = new Store.Mission();
        ms.id = st.nextId();
        ms.task_id = t.id;
        ms.user_id = u.id;
        ms.type = type;
        ms.image_path = image;
        ms.url = url;
        ms.content = content;
        ms.create_time = Store.now();
        st.missions.add(ms);
        return ms;
    }

    /** Brings the score a user holds for a task in line with his valid submissions. */
    private void rescore(Store.Task t, Store.User u) {
        int valid = v.missions(t, u.id, true).size();
        int due;
        if (t.per_mission_score != null && t.per_mission_score > 0) {
            due = valid * t.per_mission_score;
            if (t.max_member_score != null && t.max_member_score > 0) due = Math.min(due, t.max_member_score);
        } else {
            due = valid >= v.minAmount(t) && t.score != null ? t.score : 0;
        }
        String key = t.id + ":" + u.id;
        int had = st.awarded.getOrDefault(key, 0);
        if (due == had) return;
        st.awarded.put(key, due);
        st.addScore(u, due - had, due > had ? 0 : 1, (due > had ? "完成任务《" : "任务未达标《") + t.title + "》", t.id);
    }

    private List<Long> receivers(StubServer.Req r) {
        List<Long> out = new ArrayList<>();
        for (Long id : r.longs("user_ids")) {
            Store.User u = st.user(id);
            if (u != null && id != r.user.id && u.enabled == 1) out.add(id);
        }
        return out;
    }

    private void notifyNew(Store.Task t, List<Long> uids, StubServer.Req r) {
        if (r.i("message_flag", 1) != 0) {
            for (Long id : uids) st.addMessage(id, 3, "新任务：" + t.title, t.description).task_id = t.id;
        }
        if (r.i("sms_flag", 0) == 1) st.config.remaining_sms_count = Math.max(0, st.config.remaining_sms_count - uids.size());
    }

    private void applyAmounts(Store.Task t, StubServer.Req r) {
        if (r.has("score")) t.score = r.opt("score");
        if (r.has("per_mission_score")) t.per_mission_score = r.opt("per_mission_score");
        if (r.has("max_member_score")) t.max_member_score = r.opt("max_member_score");
        if (r.has("min_member_amount")) t.min_member_amount = r.opt("min_member_amount");
        if (r.has("total_member_amount")) t.total_member_amount = r.opt("total_member_amount");
        if (r.has("department_amount")) t.department_amount = r.opt("department_amount");
        // A task passed on with a per-level amount: the level below is asked for that amount.
        if (t.parent_id > 0 && r.has("department_amount") && !r.has("total_member_amount")) t.total_member_amount = t.department_amount;
        if (r.has("description")) t.description = r.s("description");
    }

    // ---------------- create, dispatch, update ----------------

    private Map<String, Object> create(StubServer.Req r) {
        if (r.user.role != 1) return err(1, "无权发布任务");
        if (!r.has("title")) return err(1, "请输入任务标题");
        List<Long> to = receivers(r);
        if (to.isEmpty()) return err(1, "请选择任务对象");
        Store.Task t = new Store.Task();
        t.id = st.nextId();
        t.create_user_id = r.user.id;
        t.create_department_id = r.user.department_id;
        t.type = r.i("type", 0);
        t.star_flag = r.i("star_flag", 0);
        t.title = r.s("title");
        long now = System.currentTimeMillis();
        long seconds = r.l("time_option_value", -1);
        if (seconds > 0 || !r.has("end_time")) {
            t.start_time = Store.time(now);
            t.end_time = Store.time(now + (seconds > 0 ? seconds : 86400) * 1000L);
        } else {
            t.start_time = r.has("start_time") ? r.s("start_time") : Store.time(now);
            t.end_time = r.s("end_time");
            if (Store.parse(t.end_time) <= Store.parse(t.start_time)) return err(1, "结束时间须晚于开始时间");
        }
        t.create_time = t.update_time = Store.time(now);
        applyAmounts(t, r);
        t.user_ids = to;
        t.files = r.list("file_paths");
        t.urls = r.list("urls");
        for (String json : r.list("targets")) {
            Store.Target x = StubServer.GSON.fromJson(json, Store.Target.class);
            x.id = st.nextId();
            t.targets.add(x);
        }
        st.tasks.add(t);
        notifyNew(t, to, r);
        return ok(null);
    }

    private Map<String, Object> dispatch(StubServer.Req r) {
        Store.Task parent = st.task(r.l("task_id", -1));
        if (parent == null || !parent.user_ids.contains(r.user.id) || r.user.role != 1) return err(1, "任务不存在或无权派发");
        if (!v.running(parent)) return err(1, "任务未开始或已结束");
        if (v.childBy(parent, r.user.id) != null) return err(1, "任务已派发，请使用再次派发");
        List<Long> to = receivers(r);
        if (to.isEmpty()) return err(1, "请选择任务对象");
        Store.Task t = new Store.Task();
        t.id = st.nextId();
        t.parent_id = parent.id;
        t.create_user_id = r.user.id;
        t.create_department_id = r.user.department_id;
        t.type = parent.type;
        t.star_flag = parent.star_flag;
        t.title = parent.title;
        t.description = parent.description;
        t.start_time = parent.start_time;
        t.end_time = parent.end_time;
        t.create_time = t.update_time = Store.now();
        t.files = new ArrayList<>(parent.files);
        t.urls = new ArrayList<>(parent.urls);
        t.targets = parent.targets;
        applyAmounts(t, r);
        t.user_ids = to;
        st.tasks.add(t);
        notifyNew(t, to, r);
        return ok(null);
    }

    private Map<String, Object> prepareUpdate(StubServer.Req r) {
        Store.Task t = st.task(r.l("task_id", -1));
        Store.Task mine = t == null ? null : v.mine(t, r.user.id);
        if (mine == null) return err(1, "任务不存在或无权修改");
        return ok(m("user_ids", mine.user_ids, "child_user_ids", v.childUserIds(mine),
                "total_department_amount", Views.n(mine.department_amount), "total_member_amount", Views.n(mine.total_member_amount),
                "description", mine.description));
    }

    private Map<String, Object> update(StubServer.Req r) {
        Store.Task t = st.task(r.l("task_id", -1));
        Store.Task mine = t == null ? null : v.mine(t, r.user.id);
        if (mine == null) return err(1, "任务不存在或无权修改");
        if (mine.enabled == 0 || v.timeStatus(mine) == 2) return err(1, "任务已结束或已关闭");
        if (r.has("title")) mine.title = r.s("title");
        if (r.has("end_time")) {
            if (Store.parse(r.s("end_time")) < Store.parse(mine.end_time)) return err(1, "结束时间只允许延长");
            mine.end_time = r.s("end_time");
        }
        applyAmounts(mine, r);
        for (String f : r.list("file_paths")) if (!mine.files.contains(f)) mine.files.add(f);
        List<Long> added = new ArrayList<>();
        if (r.has("user_ids")) {
            List<Long> to = receivers(r);
            for (Long id : to) if (!mine.user_ids.contains(id)) added.add(id);
            if (to.isEmpty()) return err(1, "请选择任务对象");
            mine.user_ids = to;
        }
        mine.update_time = Store.now();
        notifyNew(mine, added, r);
        return ok(null);
    }

    // ---------------- lists, summary, home ----------------

    private Map<String, Object> list(StubServer.Req r) {
        long me = r.user.id;
        int flag = r.i("flag", -1);
        List<String> times = r.list("time_status");
        String key = r.has("keyword") ? r.s("keyword") : null;
        List<Store.Task> hits = new ArrayList<>();
        for (Store.Task t : st.tasks) {
            boolean created = t.create_user_id == me, received = t.user_ids.contains(me);
            if (flag == 1 ? !created : flag == 0 ? !received : !(created || received)) continue;
            if (r.has("enabled") && t.enabled != r.i("enabled", 1)) continue;
            if (!times.isEmpty() && !times.contains(String.valueOf(v.timeStatus(t)))) continue;
            if (r.has("type") && t.type != r.i("type", 0)) continue;
            if (r.has("finish_status") && (v.taskFinished(t) ? 1 : 0) != r.i("finish_status", 0)) continue;
            if (r.has("i_finish_status") && (v.finished(t, me) ? 1 : 0) != r.i("i_finish_status", 0)) continue;
            if (r.has("dispatched_flag") && (v.childBy(t, me) != null ? 1 : 0) != r.i("dispatched_flag", 0)) continue;
            if (key != null && !((t.title != null && t.title.contains(key)) || (t.description != null && t.description.contains(key)))) continue;
            hits.add(t);
        }
        boolean starFirst = r.i("order_type", 0) == 1;
        hits.sort((a, b) -> starFirst && a.star_flag != b.star_flag ? b.star_flag - a.star_flag : Long.compare(b.id, a.id));
        List<Object> out = new ArrayList<>();
        for (Store.Task t : Views.page(hits, r.pageIndex(), r.pageCount(10))) out.add(v.task(t, r.user));
        return ok(out);
    }

    private Map<String, Object> summary(StubServer.Req r) {
        long me = r.user.id;
        int undispatched = 0, working = 0, disabled = 0;
        for (Store.Task t : st.tasks) {
            boolean created = t.create_user_id == me, received = t.user_ids.contains(me);
            if (received && t.enabled == 1 && v.timeStatus(t) != 2 && v.childBy(t, me) == null) undispatched++;
            if (created && t.enabled == 1 && v.timeStatus(t) != 2) working++;
            if ((created || received) && t.enabled == 0) disabled++;
        }
        return ok(m("undispatched_task_count", undispatched, "working_task_count", working, "disabled_task_count", disabled));
    }

    private static long rate(int part, int whole) {
        return whole == 0 ? 0 : part * 10000L / whole;
    }

    private Map<String, Object> home(StubServer.Req r) {
        Store.User me = r.user;
        int[] rec = new int[4], sent = new int[4], sentDone = new int[4];
        int received = 0, receivedDone = 0, created = 0, createdDone = 0, unread = 0;
        long doneTime = 0;
        Set<Long> engaged = new LinkedHashSet<>();
        int missionCount = 0, totalAmount = 0;
        for (Store.Task t : st.tasks) {
            int type = Math.max(0, Math.min(3, t.type));
            if (t.user_ids.contains(me.id)) {
                received++;
                rec[type]++;
                if (v.finished(t, me.id)) receivedDone++;
            }
            if (t.create_user_id == me.id) {
                created++;
                sent[type]++;
                if (t.total_member_amount != null) totalAmount += t.total_member_amount;
                List<Store.Mission> ms = v.missions(t, null, true);
                missionCount += ms.size();
                for (Store.Mission x : ms) engaged.add(x.user_id);
                if (v.taskFinished(t)) {
                    createdDone++;
                    sentDone[type]++;
                    long last = 0;
                    for (Store.Mission x : ms) last = Math.max(last, Store.parse(x.create_time));
                    doneTime += Math.max(0, (last - Store.parse(t.create_time)) / 1000);
                }
            }
        }
        for (Store.Message msg : st.messages) if (msg.user_id == me.id && msg.read_flag == 0) unread++;
        int gte80 = 0, gte60 = 0, lt60 = 0;
        Set<Long> scope = st.subtree(me.department_id);
        for (Store.User u : st.users) {
            if (u.role == 1 || !scope.contains(u.department_id)) continue;
            int got = 0, done = 0;
            for (Store.Task t : st.tasks) {
                if (!t.user_ids.contains(u.id)) continue;
                got++;
                if (v.finished(t, u.id)) done++;
            }
            if (got == 0) continue;
            long p = rate(done, got);
            if (p >= 8000) gte80++;
            else if (p >= 6000) gte60++;
            else lt60++;
        }
        Map<String, Object> data = m("mission_count", missionCount, "member_count", engaged.size(),
                "total_finish_time", doneTime, "finish_rate", rate(receivedDone, received),
                "total_task_amount", totalAmount, "finish_rate_gte80", gte80, "finish_rate_gte60lt80", gte60,
                "finish_rate_lt60", lt60, "received_task_count", received, "received_task_count_0", rec[0],
                "received_task_count_1", rec[1], "received_task_count_2", rec[2], "finished_task_count", receivedDone,
                "unread_message_count", unread, "engaged_member_count", engaged.size(),
                "average_finished_dispatched_task_time", createdDone == 0 ? 0 : doneTime / createdDone,
                "dispatched_task_count", created, "dispatched_task_count_0", sent[0], "dispatched_task_count_1", sent[1],
                "dispatched_task_count_2", sent[2], "dispatched_task_count_3", sent[3],
                "finished_dispatched_task_rate", rate(createdDone, created), "finished_dispatched_task_count", createdDone,
                "finished_dispatched_task_count_0", sentDone[0], "finished_dispatched_task_count_1", sentDone[1],
                "finished_dispatched_task_count_2", sentDone[2], "finished_dispatched_task_count_3", sentDone[3],
                "finished_received_task_count", receivedDone, "finished_received_task_rate", rate(receivedDone, received));
        Map<String, Object> reply = ok(data);
        reply.put("user", v.user(me));
        return reply;
    }

    // ---------------- submissions ----------------

    private Map<String, Object> submitManual(StubServer.Req r) {
        Store.Task t = workable(r);
        if (t == null) return err(1, "任务不存在、未开始或已结束");
        List<String> images = r.list("image_paths"), urls = r.list("urls");
        int n = Math.max(images.size(), urls.size());
        if (n == 0) return err(1, "请上传截图或填写链接");
        for (int i = 0; i < n; i++) {
            addMission(t, r.user, 0, i < images.size() ? images.get(i) : null, i < urls.size() ? urls.get(i) : null, null);
        }
        rescore(t, r.user);
        return ok(null);
    }

    private Map<String, Object> submitAuto(StubServer.Req r) {
        Store.Task t = workable(r);
        if (t == null) return err(1, "任务不存在、未开始或已结束");
        List<Store.Target> chosen = new ArrayList<>();
        for (Long id : r.longs("targets")) {
            Store.Target x = target(t, id);
            if (x != null) chosen.add(x);
        }
        if (chosen.isEmpty()) return err(1, "请选择要处理的链接");
        Store.Account account = null;
        for (Store.Account a : r.user.accounts) if (a.id == r.l("account_id", -1)) account = a;
        if (account == null || account.bind_type != r.i("type", -1) || account.flag != 1) return err(1, "未绑定该平台账号");
        List<Object> ids = new ArrayList<>();
        for (Store.Target x : chosen) ids.add(addMission(t, r.user, 1, null, x.url, r.s("content")).id);
        rescore(t, r.user);
        return ok(m("mission_ids", ids));
    }

    private Map<String, Object> disableMission(StubServer.Req r) {
        for (Store.Mission ms : st.missions) {
            if (ms.id != r.l("mission_id", -1)) continue;
            Store.Task t = st.task(ms.task_id);
            boolean may = false;
            for (Store.Task x = t; x != null && !may; x = x.parent_id > 0 ? st.task(x.parent_id) : null) {
                may = x.create_user_id == r.user.id;
            }
            if (!may) return err(1, "无权操作");
            if (ms.enabled == 0) return err(1, "已标记无效");
            ms.enabled = 0;
            Store.User u = st.user(ms.user_id);
            if (u != null) rescore(t, u);
            return ok(null);
        }
        return err(1, "截图不存在");
    }

    /** Submissions paged around start_id: direction 0 both sides, -1 up to it, 1 from it. */
    private Map<String, Object> slide(StubServer.Req r) {
        Store.Task t = visible(r.user, r.l("task_id", -1));
        if (t == null) return err(1, "任务不存在");
        long dept = r.l("department_id", -1);
        List<Store.Mission> all = new ArrayList<>();
        for (Store.Mission ms : v.missions(t, null, r.i("enabled", -1) == 1)) {
            Store.User u = st.user(ms.user_id);
            if (dept > 0 && (u == null || u.department_id != dept)) continue;
            all.add(ms);
        }
        all.sort((a, b) -> Long.compare(a.id, b.id));
        int count = r.pageCount(10);
        long start = r.l("start_id", 0);
        int dir = r.i("direction", 0);
        int at = 0;
        while (at < all.size() && all.get(at).id < start) at++;
        int from, to;
        if (start <= 0) {
            from = 0;
            to = Math.min(all.size(), count);
        } else if (dir < 0) {
            to = Math.min(all.size(), at + 1);
            from = Math.max(0, to - count);
        } else if (dir > 0) {
            from = at;
            to = Math.min(all.size(), from + count);
        } else {
            from = Math.max(0, at - count / 2);
            to = Math.min(all.size(), from + count);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Mission ms : all.subList(from, Math.max(from, to))) out.add(v.mission(ms));
        Map<String, Object> reply = ok(out);
        reply.put("total_count", all.size());
        return reply;
    }

    // ---------------- feedback, reminders ----------------

    private Map<String, Object> missionSummary(StubServer.Req r) {
        Store.Task t = visible(r.user, r.l("task_id", -1));
        if (t == null) return err(1, "任务不存在");
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, List<Long>> e : v.membersByDept(t).entrySet()) {
            Store.Department d = st.dept(e.getKey());
            int done = 0;
            for (Long uid : e.getValue()) if (v.finished(t, uid)) done++;
            int amount = v.deptFinishedAmount(t, e.getValue());
            out.add(m("id", e.getKey(), "name", d == null ? "" : d.name, "unfinished_user_count", e.getValue().size() - done,
                    "finished_user_count", done, "department_amount", v.deptAmount(t, e.getValue().size()),
                    "finished_count", done, "finished_amount", amount));
        }
        return ok(out);
    }

    private Map<String, Object> users(StubServer.Req r, boolean finishedOnes) {
        Store.Task t = visible(r.user, r.l("task_id", -1));
        if (t == null) return err(1, "任务不存在");
        List<Object> out = new ArrayList<>();
        int done = 0, open = 0;
        for (Long uid : v.members(t)) {
            boolean f = v.finished(t, uid);
            if (f) done++;
            else open++;
            if (f != finishedOnes) continue;
            Store.User u = st.user(uid);
            List<Store.Mission> ms = v.missions(t, uid, true);
            out.add(m("user_id", uid, "mission_id", ms.isEmpty() ? 0 : ms.get(0).id, "real_name", u.real_name,
                    "full_department_name", st.fullDeptName(u.department_id), "mission_count", ms.size()));
        }
        Map<String, Object> reply = ok(Views.page(out, r.pageIndex(), r.pageCount(10)));
        if (finishedOnes) {
            reply.put("total_count", done);
            reply.put("unfinished_user_count", open);
        }
        return reply;
    }

    private Map<String, Object> remind(StubServer.Req r) {
        Store.Task t = visible(r.user, r.l("task_id", -1));
        if (t == null) return err(1, "任务不存在");
        if (!v.running(t)) return err(1, "任务未开始或已结束");
        List<Long> open = new ArrayList<>();
        if (t.department_amount != null && t.department_amount > 0) {
            // By department, as the summary judges them: every member of a department short of its amount.
            for (List<Long> ids : v.membersByDept(t).values()) if (!v.deptFinished(t, ids)) open.addAll(ids);
        } else {
            for (Long uid : v.members(t)) if (!v.finished(t, uid)) open.add(uid);
        }
        if (open.isEmpty()) return err(1, "没有未完成的人员");
        for (Long uid : open) {
            st.addMessage(uid, 3, "任务提醒：" + t.title, "请尽快完成任务《" + t.title + "》").task_id = v.receivedBy(t, uid).id;
        }
        if (r.i("sms_flag", 0) == 1) st.config.remaining_sms_count = Math.max(0, st.config.remaining_sms_count - open.size());
        Map<String, Object> reply = ok(null);
        reply.put("error_msg", "已提醒" + open.size() + "人");
        return reply;
    }
}
