// Stand-in for the app's server, written for tests and runs on this machine: login and sessions,
// start-up (access), user and team administration, messages, notices, opinions, scores,
// knowledge articles, versions and the OSS upload policy. Every reply is computed from the Store.
package stubserver;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.err;
import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class Api {
    private final StubServer srv;
    private final Store st;
    private final Views v;

    Api(StubServer srv) {
        this.srv = srv;
        this.st = srv.store();
        this.v = new Views(srv);
    }

    void register() {
        // ---- login, start-up, account ----
        srv.on("rest/login2/goLogin", false, this::login);
        srv.on("rest/login2/logout", false, r -> {
            if (r.session != null) st.sessions.remove(r.session.token);
            r.setCookies.add(StubServer.COOKIE + "=; Path=/; Max-Age=0");
            return ok(null);
        });
        srv.on("rest/common/access", false, this::access);
        srv.on("rest/common/notifyGtId", true, r -> {
            r.user.gt_client_id = r.s("gt_client_id");
            return ok(null);
        });
        srv.on("rest/common/getUploadFilePolicyApp", true, r -> ok(m("StatusCode", 200,
                "AccessKeyId", st.config.oss_access_key_id, "AccessKeySecret", st.config.oss_access_key_secret,
                "SecurityToken", r.session.token, "Expiration", Store.time(System.currentTimeMillis() + 3600_000L),
                "oss_endpoint_name", endpoint(), "oss_file_bucket", st.config.bucket)));
        srv.on("rest/common/getPageInfo", false, this::pageInfo);
        srv.on("rest/common/checkAppUpdate", false, this::checkUpdate);
        srv.on("rest/user/info", true, r -> {
            Store.User u = r.l("user_id", 0) > 0 ? st.user(r.l("user_id", 0)) : r.user;
            return u == null ? err(1, "用户不存在") : ok(v.user(u));
        });
        srv.on("rest/user/update", true, r -> {
            if (r.p.containsKey("head_photo")) r.user.head_photo = r.s("head_photo");
            if (r.p.containsKey("phone")) r.user.phone = r.s("phone");
            if (r.p.containsKey("email")) r.user.email = r.s("email");
            if (r.has("sex")) r.user.sex = r.i("sex", r.user.sex);
            return ok(null);
        });
        srv.on("rest/user/changePwd", false, this::changePwd);
        srv.on("rest/user/bindOtherAccount", true, this::bind);
        srv.on("rest/user/getScoreList", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Score s : newestFirst(st.scores)) if (s.user_id == r.user.id) out.add(v.score(s, r.user));
            return ok(Views.page(out, r.pageIndex(), r.pageCount(10)));
        });

        // ---- messages ----
        srv.on("rest/user/getMessageList", true, r -> {
            List<Object> out = new ArrayList<>();
            int unread = 0;
            for (Store.Message msg : newestFirst(st.messages)) {
                if (msg.user_id != r.user.id) continue;
                out.add(v.message(msg));
                if (msg.read_flag == 0) unread++;
            }
            Map<String, Object> reply = ok(Views.page(out, r.pageIndex(), r.pageCount(10)));
            reply.put("total_unread_count", unread);
            return reply;
        });
        srv.on("rest/user/getMessageInfo", true, r -> {
            for (Store.Message msg : st.messages) {
                if (msg.id == r.l("message_id", -1) && msg.user_id == r.user.id) {
                    msg.read_flag = 1;
                    return ok(v.message(msg));
                }
            }
            return err(1, "消息不存在");
        });
        srv.on("rest/user/markAllMessageRead", true, r -> {
            for (Store.Message msg : st.messages) if (msg.user_id == r.user.id) msg.read_flag = 1;
            return ok(null);
        });

        // ---- team ----
        srv.on("rest/common/getDepartmentTree", true, r -> {
            Store.Department root = st.dept(r.user.department_id);
            return root == null ? err(1, "部门不存在") : ok(tree(root, r.i("user_flag", 0) == 1, r.i("show_disabled_flag", 1)));
        });
        srv.on("rest/common/getDepartmentUsers", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.User u : st.users) {
                if (u.department_id == r.l("department_id", -1) && shown(u, r.i("show_disabled_flag", 1))) out.add(v.user(u));
            }
            return ok(Views.page(out, r.pageIndex(), r.pageCount(3000)));
        });
        srv.on("rest/common/getGroupUsers", true, this::groupUsers);
        srv.on("rest/common/getGroups", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Group g : st.groups) {
                if (g.owner_id != r.user.id) continue;
                List<Object> users = new ArrayList<>();
                for (Long id : g.user_ids) {
                    Store.User u = st.user(id);
                    if (u != null && shown(u, r.i("show_disabled_flag", 1))) users.add(v.user(u));
                }
                out.add(m("id", g.id, "name", g.name, "user_count", users.size(), "users", users));
            }
            return ok(out);
        });
        srv.on("rest/org/createUser", true, this::createUser);
        srv.on("rest/org/userInfo", true, r -> {
            Store.User u = managed(r, id(r));
            return u == null ? err(1, "用户不存在或无权查看") : ok(v.user(u));
        });
        srv.on("rest/org/updateUser", true, this::updateUser);
        srv.on("rest/org/setUserEnabled", true, r -> {
            Store.User u = managed(r, id(r));
            if (u == null || u == r.user) return err(1, "用户不存在或无权操作");
            u.enabled = r.i("enabled", 1) == 0 ? 0 : 1;
            if (u.enabled == 0) srv.endSessionsOf(u.id);
            return ok(null);
        });
        srv.on("rest/org/resetUserPassword", true, r -> {
            Store.User u = managed(r, id(r));
            if (u == null) return err(1, "用户不存在或无权操作");
            u.password = st.config.default_password_md5;
            u.must_change_pwd = 1;
            return ok(null);
        });
        srv.on("rest/org/deleteUsers", true, r -> {
            List<Long> ids = r.longs("ids");
            if (ids.isEmpty()) ids = r.longs("user_ids");
            for (Long id : ids) if (managed(r, id) == null || id == r.user.id) return err(1, "用户不存在或无权操作");
            for (Long id : ids) {
                st.users.remove(st.user(id));
                srv.endSessionsOf(id);
                for (Store.Group g : st.groups) g.user_ids.remove(id);
            }
            return ok(null);
        });

        // ---- notices ----
        srv.on("rest/sys/createNotice", true, this::createNotice);
        srv.on("rest/sys/getNoticeList", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Notice n : newestFirst(st.notices)) if (n.create_user_id == r.user.id) out.add(v.notice(n));
            return ok(Views.page(out, r.pageIndex(), r.pageCount(15)));
        });
        srv.on("rest/sys/getNoticeInfo", true, r -> {
            for (Store.Notice n : st.notices) {
                if (n.id == r.l("notice_id", -1) && (n.create_user_id == r.user.id || n.user_ids.contains(r.user.id))) {
                    return ok(v.notice(n));
                }
            }
            return err(1, "通知不存在");
        });

        // ---- opinions ----
        srv.on("rest/opn/submitOpinion", true, this::submitOpinion);
        srv.on("rest/opn/outOpinions", true, r -> opinions(r, false));
        srv.on("rest/opn/inOpinions", true, r -> opinions(r, true));
        srv.on("rest/opn/info", true, r -> {
            Store.Opinion op = opinion(r.l("opinion_id", -1));
            return op == null || !(op.create_user_id == r.user.id || receives(r.user, op)) ? err(1, "舆情不存在") : ok(v.opinion(op));
        });
        srv.on("rest/opn/setPoint", true, this::setPoint);

        // ---- knowledge, versions ----
        srv.on("rest/pub/getList", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Article a : newestFirst(st.articles)) out.add(article(a));
            return ok(Views.page(out, r.pageIndex(), r.pageCount(10)));
        });
        srv.on("rest/pub/info", true, r -> {
            for (Store.Article a : st.articles) if (a.id == r.l("id", -1)) return ok(article(a));
            return err(1, "文章不存在");
        });
        srv.on("rest/sys/getSystemVersionList", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Version ver : newestFirst(st.versions)) out.add(version(ver));
            int pageIndex = r.has("page_index") ? r.pageIndex() : Math.max(0, r.i("last_id", r.i("lastId", 0)));
            return ok(Views.page(out, pageIndex, r.pageCount(10)));
        });
    }

    // ---------------- login and start-up ----------------

    private Map<String, Object> login(StubServer.Req r) {
        Store.User u = st.userByLogin(r.s("login_name"));
        if (u == null || u.password == null || !u.password.equalsIgnoreCase(r.s("password") == null ? "" : r.s("password"))) {
            return err(1, "用户名或密码错误");
        }
        if (u.enabled == 0) return err(3, "账号已被禁用");
        if (u.must_change_pwd == 1) return err(53, "请先修改初始密码");
        Store.Session s = srv.newSession(r, u);
        if (r.has("gt_client_id")) u.gt_client_id = r.s("gt_client_id");
        int first = u.login_count == 0 ? 1 : 0;
        u.login_count++;
        Map<String, Object> reply = ok(v.user(u));
        reply.put("first_login", first);
        reply.put("has_parent", st.hasParent(u));
        reply.put("login_feature", s.token);
        return reply;
    }

    private Map<String, Object> access(StubServer.Req r) {
        if (r.has("login_feature") && r.user == null) return err(2, "登录已失效，请重新登录");
        if (r.user != null && r.session != null) {
            r.setCookies.add(StubServer.COOKIE + "=" + r.session.token + "; Path=/; HttpOnly");
        }
        Map<String, Object> reply = ok(v.user(r.user));
        reply.put("app_release_flag", 1);
        reply.put("has_parent", r.user == null ? 0 : st.hasParent(r.user));
        reply.put("aliyun_access_key_id", st.config.oss_access_key_id);
        reply.put("aliyun_access_key_secret", st.config.oss_access_key_secret);
        reply.put("aliyun_token", r.session == null ? "" : r.session.token);
        reply.put("file_url_prefix", srv.fileUrlPrefix());
        reply.put("file_cdn_url_prefix", srv.fileUrlPrefix());
        reply.put("media_service_url", st.config.media_service_path == null ? "" : srv.baseUrl() + st.config.media_service_path);
        reply.put("oss_file_bucket", st.config.bucket);
        reply.put("oss_endpoint_name", endpoint());
        return reply;
    }

    /**
     * By host name: for an IP endpoint the OSS SDK (2.9.5) sends a Host header only when the app
     * sets ipWithHeader, which it does not; for a plain host it uploads to PUT /<key>.
     */
    private String endpoint() {
        return "http://localhost:" + srv.port();
    }

    private Map<String, Object> changePwd(StubServer.Req r) {
        Store.User u = r.user != null ? r.user : st.userByLogin(r.s("login_name"));
        if (u == null) return err(1, "用户不存在");
        if (!r.has("new_password")) return err(1, "新密码不能为空");
        if (u.password == null || !u.password.equalsIgnoreCase(r.s("old_password") == null ? "" : r.s("old_password"))) {
            return err(1, "原密码错误");
        }
        u.password = r.s("new_password").toLowerCase();
        u.must_change_pwd = 0;
        return ok(null);
    }

    private Map<String, Object> bind(StubServer.Req r) {
        int type = r.i("bind_type", -1);
        int flag = r.i("bind_flag", -1);
        if (type < 0 || type > 3 || (flag != 0 && flag != 1)) return err(1, "参数错误");
        Store.Account a = null;
        if (flag == 1) {
            a = new Store.Account();
            a.id = st.nextId();
            a.bind_type = type;
            if (type == 0) {
                if (!r.has("weixin_open_id")) return err(1, "缺少微信授权");
                a.account = r.s("weixin_open_id");
                a.name = "微信用户" + a.account.substring(Math.max(0, a.account.length() - 4));
            } else {
                if (!r.has("account") || !r.has("password")) return err(1, "请输入账号和密码");
                a.account = r.s("account");
                a.name = a.account;
            }
        }
        r.user.accounts.removeIf(x -> x.bind_type == type);
        if (a != null) r.user.accounts.add(a);
        Map<String, Object> reply = ok(null);
        reply.put("bind_type", type);
        reply.put("bind_flag", flag);
        return reply;
    }

    private Map<String, Object> pageInfo(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (String url : r.list("urls")) {
            String title = url, image = "";
            String prefix = srv.baseUrl();
            Store.StoredFile f = url.startsWith(prefix) ? st.files.get(url.substring(prefix.length())) : null;
            if (f != null) {
                String page = new String(f.bytes, StandardCharsets.UTF_8);
                Matcher mt = Pattern.compile("<title>(.*?)</title>").matcher(page);
                if (mt.find()) title = mt.group(1);
                Matcher img = Pattern.compile("<img[^>]*\\ssrc=\"([^\"]+)\"").matcher(page);
                if (img.find()) image = URI.create(url).resolve(img.group(1)).toString();
            }
            out.add(m("url", url, "title", title, "image", image));
        }
        return ok(out);
    }

    private Map<String, Object> checkUpdate(StubServer.Req r) {
        Store.Version latest = null;
        for (Store.Version ver : st.versions) if (latest == null || compare(ver.version, latest.version) > 0) latest = ver;
        String have = r.s("app_version");
        boolean behind = latest != null && have != null && !have.isEmpty() && compare(have, latest.version) < 0;
        String url = !behind || latest.app_url == null ? "" : latest.app_url.startsWith("http") ? latest.app_url : srv.baseUrl() + latest.app_url;
        Map<String, Object> reply = ok(null);
        reply.put("lastest_app_version", latest == null ? have : latest.version);
        reply.put("app_update_mode", behind ? latest.update_mode : 1);
        reply.put("lastest_app_url", url);
        reply.put("modification", behind ? latest.modification : "");
        return reply;
    }

    static int compare(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    // ---------------- team ----------------

    /** show_disabled_flag 0 hides disabled users; anything else (or absent) shows them. */
    private static boolean shown(Store.User u, int showDisabled) {
        return u.enabled == 1 || showDisabled != 0;
    }

    private Map<String, Object> tree(Store.Department d, boolean withUsers, int showDisabled) {
        Map<String, Object> o = v.dept(d);
        List<Object> childs = new ArrayList<>();
        for (Store.Department c : st.childDepts(d.id)) childs.add(tree(c, withUsers, showDisabled));
        o.put("childs", childs);
        int count = 0;
        List<Object> users = new ArrayList<>();
        for (Store.User u : st.users) {
            if (u.department_id != d.id || !shown(u, showDisabled)) continue;
            count++;
            if (withUsers) users.add(v.user(u));
        }
        o.put("user_count", count);
        if (withUsers) o.put("users", users);
        return o;
    }

    private Map<String, Object> groupUsers(StubServer.Req r) {
        long did = r.l("department_id", r.l("did", 0));
        Set<Long> scope = st.subtree(did > 0 && st.subtree(r.user.department_id).contains(did) ? did : r.user.department_id);
        String key = r.has("keyword_name") ? r.s("keyword_name").toLowerCase() : null;
        List<Object> out = new ArrayList<>();
        for (Store.User u : st.users) {
            if (!scope.contains(u.department_id) || !shown(u, r.i("show_disabled_flag", 1))) continue;
            if (key != null && !(contains(u.real_name, key) || contains(u.login_name, key) || contains(u.phone, key)
                    || contains(u.real_name_pinyin, key))) continue;
            out.add(v.user(u));
        }
        return ok(out);
    }

    private static boolean contains(String s, String key) {
        return s != null && s.toLowerCase().contains(key);
    }

    private static long id(StubServer.Req r) {
        return r.l("user_id", r.l("id", -1));
    }

    /** A user in the caller's department tree, if the caller is an admin. */
    private Store.User managed(StubServer.Req r, long userId) {
        Store.User u = st.user(userId);
        if (u == null || r.user.role != 1) return null;
        return st.subtree(r.user.department_id).contains(u.department_id) ? u : null;
    }

    private Map<String, Object> createUser(StubServer.Req r) {
        if (r.user.role != 1) return err(1, "无权添加人员");
        long did = r.l("department_id", -1);
        if (st.dept(did) == null || !st.subtree(r.user.department_id).contains(did)) return err(1, "部门不存在或无权操作");
        if (!r.has("real_name")) return err(1, "请输入姓名");
        String login = r.has("login_name") ? r.s("login_name") : r.s("phone");
        if (login == null || login.isEmpty()) return err(1, "请输入账号或手机号");
        if (st.userByLogin(login) != null) return err(1, "账号已存在");
        Store.User u = new Store.User();
        u.id = st.nextId();
        u.login_name = login;
        u.real_name = r.s("real_name");
        u.real_name_pinyin = pinyin(u.real_name);
        u.phone = r.s("phone");
        u.email = r.s("email");
        u.sex = r.i("sex", 1);
        u.role = r.i("role", 0);
        u.department_id = did;
        u.password = r.has("password") ? r.s("password").toLowerCase() : st.config.default_password_md5;
        st.users.add(u);
        return ok(v.user(u));
    }

    /** The sort spelling of a name, lower case: Chinese characters give their pinyin, Latin letters stay. */
    private static String pinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            return name == null ? null : PinyinHelper.toHanYuPinyinString(name, format, "", true).toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> updateUser(StubServer.Req r) {
        Store.User u = managed(r, id(r));
        if (u == null) return err(1, "用户不存在或无权操作");
        if (r.has("login_name") && !r.s("login_name").equals(u.login_name)) {
            if (st.userByLogin(r.s("login_name")) != null) return err(1, "账号已存在");
            u.login_name = r.s("login_name");
        }
        if (r.has("department_id")) {
            long did = r.l("department_id", u.department_id);
            if (st.dept(did) == null || !st.subtree(r.user.department_id).contains(did)) return err(1, "部门不存在或无权操作");
            u.department_id = did;
        }
        if (r.has("real_name") && !r.s("real_name").equals(u.real_name)) {
            u.real_name = r.s("real_name");
            u.real_name_pinyin = pinyin(u.real_name);
        }
        if (r.p.containsKey("phone")) u.phone = r.s("phone");
        if (r.p.containsKey("email")) u.email = r.s("email").trim();
        if (r.has("sex")) u.sex = r.i("sex", u.sex);
        return ok(null);
    }

    // ---------------- notices and opinions ----------------

    private Map<String, Object> createNotice(StubServer.Req r) {
        if (!r.has("title") || !r.has("content")) return err(1, "请输入标题和内容");
        List<Long> to = new ArrayList<>();
        for (Long id : r.longs("user_ids")) if (st.user(id) != null) to.add(id);
        if (to.isEmpty()) return err(1, "请选择通知对象");
        Store.Notice n = new Store.Notice();
        n.id = st.nextId();
        n.create_user_id = r.user.id;
        n.title = r.s("title");
        n.content = r.s("content");
        n.files = r.list("file_paths");
        n.user_ids = to;
        n.sms_flag = r.i("sms_flag", 0);
        n.call_flag = r.i("call_flag", 0);
        n.create_time = Store.now();
        st.notices.add(n);
        if (n.sms_flag == 1) st.config.remaining_sms_count = Math.max(0, st.config.remaining_sms_count - to.size());
        for (Long id : to) st.addMessage(id, 6, n.title, n.content).notice_id = n.id;
        return ok(null);
    }

    private Store.Opinion opinion(long id) {
        for (Store.Opinion op : st.opinions) if (op.id == id) return op;
        return null;
    }

    /** Admins receive the opinions of everyone in their department tree. */
    private boolean receives(Store.User u, Store.Opinion op) {
        Store.User from = st.user(op.create_user_id);
        return u.role == 1 && from != null && from.id != u.id && st.subtree(u.department_id).contains(from.department_id);
    }

    private Map<String, Object> submitOpinion(StubServer.Req r) {
        if (!r.has("title")) return err(1, "请输入标题");
        Store.Opinion op = new Store.Opinion();
        op.id = st.nextId();
        op.create_user_id = r.user.id;
        op.type = r.i("type", 0);
        op.title = r.s("title");
        op.content = r.s("content");
        op.files = r.list("files");
        op.urls = r.list("urls");
        op.create_time = Store.now();
        st.opinions.add(op);
        for (Store.User u : st.users) if (receives(u, op)) st.addMessage(u.id, 5, op.title, op.content).opinion_id = op.id;
        return ok(null);
    }

    private Map<String, Object> opinions(StubServer.Req r, boolean received) {
        List<Object> out = new ArrayList<>();
        for (Store.Opinion op : newestFirst(st.opinions)) {
            if (r.has("type") && op.type != r.i("type", 0)) continue;
            if (received ? receives(r.user, op) : op.create_user_id == r.user.id) out.add(v.opinion(op));
        }
        return ok(Views.page(out, r.pageIndex(), r.pageCount(10)));
    }

    private Map<String, Object> setPoint(StubServer.Req r) {
        Store.Opinion op = opinion(r.l("opinion_id", -1));
        if (op == null || !receives(r.user, op)) return err(1, "舆情不存在或无权评分");
        int point = r.i("point", 0);
        if (point < 1 || point > 5) return err(1, "评分须为1-5分");
        int delta = point - op.point;
        op.point = point;
        Store.User author = st.user(op.create_user_id);
        if (delta != 0 && author != null) {
            st.addScore(author, delta, delta > 0 ? 0 : 1, "舆情上报《" + op.title + "》评分" + point + "分", 0);
        }
        return ok(null);
    }

    // ---------------- knowledge, versions ----------------

    private Map<String, Object> article(Store.Article a) {
        return m("id", a.id, "title", a.title, "content", a.content, "source", a.source, "create_time", a.create_time);
    }

    private Map<String, Object> version(Store.Version ver) {
        String link = ver.link_url == null || ver.link_url.startsWith("http") ? ver.link_url : srv.baseUrl() + ver.link_url;
        return m("id", ver.id, "version", ver.version, "title", ver.title, "link_url", link,
                "create_time", ver.create_time);
    }

    /** Newest first: by create_time where the type has one, then by id. */
    static <T> List<T> newestFirst(List<T> in) {
        List<T> out = new ArrayList<>(in);
        out.sort(Comparator.comparing((T x) -> sortKey(x)).reversed());
        return out;
    }

    private static String sortKey(Object x) {
        String time = "";
        long id = 0;
        try {
            time = String.valueOf(x.getClass().getField("create_time").get(x));
            id = x.getClass().getField("id").getLong(x);
        } catch (ReflectiveOperationException ignored) {
        }
        return time + String.format("%019d", id);
    }
}
