// Stand-in for the app's server, written for tests and runs on this machine: the server's whole
// state, plain objects in public lists and maps, loaded from seed.json on the class path.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public static class Department {
        public long id;
        public String name;
        public int type;          // 0 department, 1 region
        public long parent_id;    // 0 = root (head office)
    }

    /** A bound third-party account. bind_type 0 WeChat, 1 Weibo, 2 Toutiao, 3 QQ/ifeng. */
    public static class Account {
        public long id;
        public int bind_type;
        public String account;
        public String name;
        public int flag = 1;
    }

    public static class User {
        public long id;
        public String login_name;
        public String password;          // lowercase hex MD5, as the app sends it
        public String real_name;
        public String real_name_pinyin;
        public int sex;
        public String phone;
        public String email;
        public String head_photo;
        public long department_id;
        public int role;                 // 0 staff, 1 admin, 2 group leader
        public int enabled = 1;
        public int score;
        public int must_change_pwd;      // 1: login answers 53 until the password is changed
        public int login_count;
        public String gt_client_id;
        public List<Account> accounts = new ArrayList<>();
    }

    public static class Group {
        public long id;
        public String name;
        public long owner_id;
        public List<Long> user_ids = new ArrayList<>();
    }

    public static class Target {
        public long id;
        public String url;
        public String content_1;
        public String content_2;
    }

    public static class Task {
        public long id;
        public long parent_id;
        public long create_user_id;
        public long create_department_id;
        public int type;                 // 0 comment, 1 repost, 2 article, 3 like
        public int star_flag;
        public String title;
        public String description;
        public String create_time;
        public String update_time;
        public String start_time;
        public String end_time;
        public Double start_in_hours;    // seed only: start/end relative to the time of loading
        public Double end_in_hours;
        public int enabled = 1;
        public Integer score;
        public Integer per_mission_score;
        public Integer max_member_score;
        public Integer min_member_amount;
        public Integer total_member_amount;
        public Integer department_amount;
        public List<Long> user_ids = new ArrayList<>();
        public List<String> files = new ArrayList<>();
        public List<String> urls = new ArrayList<>();
        public List<Target> targets = new ArrayList<>();
    }

    /** One submission of a member for a task (a screenshot and/or a link). */
    public static class Mission {
        public long id;
        public long task_id;
        public long user_id;
        public int type;                 // 0 manual, 1 auto
        public String image_path;
        public String url;
        public String content;
        public int enabled = 1;
        public String create_time;
    }

    public static class Message {
        public long id;
        public long user_id;
        public int type;                 // 3 task, 4 score, 5 opinion, 6 notice, 7 system
        public String content;
        public String description;
        public String params;
        public int read_flag;
        public String create_time;
        public long task_id;
        public long notice_id;
        public long opinion_id;
        public long score_id;
    }

    public static class Notice {
        public long id;
        public long create_user_id;
        public String title;
        public String content;
        public List<String> files = new ArrayList<>();
        public List<Long> user_ids = new ArrayList<>();
        public int sms_flag;
        public int call_flag;
        public String create_time;
    }

    public static class Opinion {
        public long id;
        public long create_user_id;
        public int type;
        public String title;
        public String content;
        public List<String> files = new ArrayList<>();
        public List<String> urls = new ArrayList<>();
        public int point;
        public String create_time;
    }

    public static class Score {
        public long id;
        public long user_id;
        public int type;                 // 0 done, 1 not met / taken back, 2 closed
        public String content;
        public int changed_score;
        public int new_score;
        public long task_id;
        public String create_time;
    }

    public static class Article {
        public long id;
        public String title;
        public String content;
        public String source;
        public String create_time;
    }

    public static class Version {
        public long id;
        public String version;
        public String title;
        public String link_url;
        public String app_url;           // path on this server, or absolute
        public int update_mode = 1;      // 1 optional, 2 forced
        public String modification;
        public String create_time;
    }

    public static class Session {
        public String token;
        public long user_id;
        public String created;
        public String device_id;
        public String app_version;
    }

    public static class StoredFile {
        public String content_type;
        public byte[] bytes;
    }

    public static class AutoJob {
        public long id;
        public long task_id;
        public long target_id;
        public long user_id;
    }

    public static class Config {
        public String bucket = "stub-bucket";
        public String default_password_md5;
        public int remaining_sms_count;
        public int max_min_member_amount = 10;
        public String media_service_path;
        public String oss_access_key_id;
        public String oss_access_key_secret;
    }

    public Config config = new Config();
    public List<Department> departments = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<Mission> missions = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Opinion> opinions = new ArrayList<>();
    public List<Score> scores = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Version> versions = new ArrayList<>();
    /** Seed only: text files to serve, path → content. Moved into {@link #files} on load. */
    public Map<String, String> seed_files = new LinkedHashMap<>();

    // Runtime state (not in the seed).
    public Map<String, Session> sessions = new LinkedHashMap<>();
    public Map<String, StoredFile> files = new LinkedHashMap<>();
    public Map<Long, AutoJob> autoJobs = new HashMap<>();
    /** Score already given to a user for a task, key "taskId:userId". */
    public Map<String, Integer> awarded = new HashMap<>();
    public long seq = 1000;

    public static Store loadSeed() {
        Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8);
        Store s = new Gson().fromJson(r, Store.class);
        long now = System.currentTimeMillis();
        for (Task t : s.tasks) {
            if (t.start_time == null) t.start_time = time(now + hours(t.start_in_hours, -1));
            if (t.end_time == null) t.end_time = time(now + hours(t.end_in_hours, 24));
            if (t.create_time == null) t.create_time = t.start_time;
            if (t.update_time == null) t.update_time = t.create_time;
            t.start_in_hours = null;
            t.end_in_hours = null;
        }
        for (Map.Entry<String, String> e : s.seed_files.entrySet()) {
            StoredFile f = new StoredFile();
            f.content_type = e.getKey().endsWith(".html") ? "text/html; charset=utf-8"
                    : e.getKey().endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            f.bytes = e.getValue().getBytes(StandardCharsets.UTF_8);
            s.files.put(e.getKey(), f);
        }
        s.seed_files.clear();
        for (Score sc : s.scores) s.awarded.merge(sc.task_id + ":" + sc.user_id, sc.changed_score, Integer::sum);
        return s;
    }

    private static long hours(Double h, double dflt) {
        return (long) ((h == null ? dflt : h) * 3600_000L);
    }

    public long nextId() {
        return ++seq;
    }

    // ---- time ----
    public static final String FMT = "yyyy-MM-dd HH:mm:ss";

    public static String time(long ms) {
        return new SimpleDateFormat(FMT).format(new Date(ms));
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static long parse(String s) {
        if (s == null || s.isEmpty()) return 0;
        try {
            return new SimpleDateFormat(FMT).parse(s).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime();
            } catch (ParseException e2) {
                return 0;
            }
        }
    }

    // ---- look-ups ----
    public User user(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByLogin(String loginName) {
        for (User u : users) if (u.login_name != null && u.login_name.equals(loginName)) return u;
        return null;
    }

    public Department dept(long id) {
        for (Department d : departments) if (d.id == id) return d;
        return null;
    }

    public Task task(long id) {
        for (Task t : tasks) if (t.id == id) return t;
        return null;
    }

    public List<Department> childDepts(long id) {
        List<Department> out = new ArrayList<>();
        for (Department d : departments) if (d.parent_id == id && d.id != id) out.add(d);
        return out;
    }

    /** The department and every department below it. */
    public Set<Long> subtree(long deptId) {
        Set<Long> out = new LinkedHashSet<>();
        out.add(deptId);
        for (Department c : childDepts(deptId)) out.addAll(subtree(c.id));
        return out;
    }

    /** "Head office/Subsidiary/Region/…" from the root down to the department. */
    public String fullDeptName(long deptId) {
        Department d = dept(deptId);
        if (d == null) return "";
        String up = d.parent_id > 0 ? fullDeptName(d.parent_id) : "";
        return up.isEmpty() ? d.name : up + "/" + d.name;
    }

    /** 1 when the user's department sits under another one (a subsidiary or lower). */
    public int hasParent(User u) {
        Department d = dept(u.department_id);
        return d != null && d.parent_id > 0 ? 1 : 0;
    }

    public Message addMessage(long userId, int type, String content, String description) {
        Message m = new Message();
        m.id = nextId();
        m.user_id = userId;
        m.type = type;
        m.content = content;
        m.description = description;
        m.create_time = now();
        messages.add(m);
        return m;
    }

    /** Changes a user's score and records it; returns the record. */
    public Score addScore(User u, int delta, int type, String content, long taskId) {
        u.score += delta;
        Score s = new Score();
        s.id = nextId();
        s.user_id = u.id;
        s.type = type;
        s.content = content;
        s.changed_score = delta;
        s.new_score = u.score;
        s.task_id = taskId;
        s.create_time = now();
        scores.add(s);
        Message m = addMessage(u.id, 4, "积分变动", content);
        m.score_id = s.id;
        m.task_id = taskId;
        return s;
    }
}
