// API stand-in routes: sign-in, codes, registration, profile, messages, collections, shares and orders (always unpaid).
package school.lg.overseas.school.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import static school.lg.overseas.school.stub.ApiServer.empty;
import static school.lg.overseas.school.stub.ApiServer.fail;
import static school.lg.overseas.school.stub.ApiServer.o;
import static school.lg.overseas.school.stub.ApiServer.ok;
import static school.lg.overseas.school.stub.ApiServer.page;
import static school.lg.overseas.school.stub.ApiServer.plain;
import static school.lg.overseas.school.stub.ApiServer.str;
import static school.lg.overseas.school.stub.ApiServer.with;

class Accounts {

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A failed sign-in: HttpUtil stores the token of every answer before it looks at the code. */
    static JsonObject noToken(String message) {
        return with(fail(message), "sslToken", "");
    }

    static void routes(ApiServer s) {
        ApiServer.Handler needLogin = r -> fail("请先登录");

        // ---- sign in, codes, registration
        s.route("cn/app-api/verification-code-three", r -> {
            String v = String.valueOf(1000 + (int) (Math.random() * 9000));
            s.add("signs", o("phone", r.s("phone"), "verificationCode", v));
            return ok(o("verificationCode", v, "image", "/captcha/" + v + ".png"));
        });
        s.route("cn/app-api/external-phone-code", r -> {
            String phone = r.s("phoneNum");
            List<JsonObject> signs = ApiServer.filter(s.all("signs"), "phone", phone);
            boolean signed = false;
            for (JsonObject sign : signs)
                for (JsonElement salt : s.db().getAsJsonArray("smsSalts"))
                    signed |= md5(salt.getAsString() + str(sign, "verificationCode")).equalsIgnoreCase(r.s("code"));
            if (!signed) return fail("校验失败，请重试");
            boolean known = s.find("users", "phone", phone) != null;
            int type = r.i("type", 0);
            if ((type == 1 || type == 3) && known) return fail("该手机号已注册");
            if (type == 2 && !known) return fail("该手机号未注册");
            // issueCode only prints the code on standard output, where the real service texts it
            // to the phone; phone-login and change-password then accept it once through checkCode.
            s.issueCode(phone);
            return o("code", 1, "message", "验证码已发送");
        });
        s.route("cn/app-api/send-mail", r -> {
            if (!r.s("email").contains("@")) return fail("邮箱格式不正确");
            // Likewise printed and not mailed; the only address check is that it contains an @.
            s.issueCode(r.s("email"));
            return o("code", 1, "message", "验证码已发送至邮箱");
        });
        s.route("cn/app-api/phone-login", r -> {
            String phone = plain(r, "phone");
            if (!s.checkCode(phone, r.s("code"))) return noToken("验证码错误");
            JsonObject u = s.find("users", "phone", phone);
            boolean register = r.p.containsKey("password");
            if (register && u != null) return noToken("该手机号已注册");
            if (u == null) {
                u = s.add("users", o("uid", String.valueOf(s.next()), "phone", phone, "username", phone, "email", "",
                        "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "image", "",
                        "password", register ? plain(r, "password") : "", "myCode", "YQ" + s.next()));
            }
            return s.login(u);
        });
        s.route("cn/app-api/password-login", r -> {
            String name = plain(r, "userName");
            JsonObject u = s.find("users", "phone", name);
            if (u == null) u = s.find("users", "email", name);
            if (u == null) u = s.find("users", "username", name);
            if (u == null) return noToken("该账号未注册");
            if (empty(str(u, "password")) || !str(u, "password").equals(plain(r, "userPass"))) return noToken("密码错误");
            return s.login(u);
        });
        s.route("cn/app-api/change-password", r -> {
            String phone = plain(r, "phone");
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) return fail("该手机号未注册");
            if (!s.checkCode(phone, r.s("phonecode"))) return fail("验证码错误");
            u.addProperty("password", plain(r, "password"));
            return o("code", 1, "message", "密码修改成功");
        });
        s.route("cn/ssl-api/web-check", r -> r.user == null ? fail("登录已失效") : ok(s.userView(r.user)));
        s.route("cn/app-api/thinku-phone-login", r -> o()); // carrier one-tap sign-in is not rebuilt: no user
        s.route("cn/ssl-api/web-login-out", r -> {
            s.logout(r.token);
            return o("code", 1, "message", "已退出登录");
        });

        // ---- profile
        s.route("cn/app-api/update-user", r -> {
            if (r.user == null) return fail("请先登录");
            if (r.p.containsKey("oldPass")) {
                if (!str(r.user, "password").equals(r.s("oldPass"))) return fail("原密码错误");
                r.user.addProperty("password", r.s("newPass"));
                return o("code", 1, "message", "密码修改成功");
            }
            String key = r.p.containsKey("email") ? "email" : "phone";
            if (!s.checkCode(r.s(key), r.s("code"))) return fail("验证码错误");
            r.user.addProperty(key, r.s(key));
            return o("code", 1, "message", "修改成功");
        });
        s.route("cn/ssl-api/change-nickname", r -> {
            if (r.user == null) return needLogin.handle(r);
            if (empty(r.s("nickname").trim())) return fail("昵称不能为空");
            r.user.addProperty("nickname", r.s("nickname").trim());
            return ok(s.userView(r.user));
        });
        s.route("cn/app-api/app-image cn/app-api/upload-picture", r -> {
            String file = r.s("file");
            if (empty(file)) for (String k : r.p.keySet()) file = r.s(k);
            // The path is built from the sent file name alone and nothing is saved under it, where
            // the real service stores the picture.
            String path = "/upload/" + s.next() + "-" + file;
            if (r.user != null && r.path.endsWith("app-image")) r.user.addProperty("image", path);
            return o("code", 1, "message", "上传成功", "image", path, "url", path, "num", path);
        });
        s.route("cn/app-api/personal-data", r -> {
            if (r.user == null) return needLogin.handle(r);
            String uid = str(r.user, "uid");
            int unread = 0;
            for (JsonObject m : s.all("messages")) if (!s.isRead(uid, str(m, "id"))) unread++;
            JsonObject d = with(s.userView(r.user), "myCode", str(r.user, "myCode"),
                    "isInvitation", empty(str(r.user, "invitedBy")) ? "0" : "1", "unread", String.valueOf(unread),
                    "collectCount", String.valueOf(s.marks(r, "collect").size()),
                    "questionNum", String.valueOf(ApiServer.filter(s.all("questions"), "uid", uid).size()),
                    "answerNum", "0", "fans", "0", "follow", String.valueOf(s.marks(r, "follow").size()),
                    "userPass", str(r.user, "password"));   // the app keeps it as the saved password
            List<JsonObject> banners = s.where("banners", "catId", "personal");
            return o("code", 1, "data", d, "banner", banners.isEmpty() ? null : banners.get(0));
        });
        s.route("app/person/invitation", r -> {
            if (r.user == null) return needLogin.handle(r);
            JsonObject inviter = s.find("users", "myCode", r.s("code").trim());
            if (inviter == null) return fail("邀请码不存在");
            if (inviter == r.user) return fail("不能填写自己的邀请码");
            if (!empty(str(r.user, "invitedBy"))) return fail("您已绑定过邀请码");
            r.user.addProperty("invitedBy", str(inviter, "uid"));
            return o("code", 1, "message", "绑定成功");
        });
        s.route("cn/app-api/proposal", r -> {
            if (empty(r.s("content").trim())) return fail("请填写反馈内容");
            s.add("feedback", o("uid", s.uid(r), "phone", r.s("phone"), "content", r.s("content")));
            return o("code", 1, "message", "感谢您的反馈");
        });

        // ---- messages: status 1 unread, 2 read, 3 all
        s.route("cn/app-api/news", r -> {
            String uid = s.uid(r);
            int status = r.i("status", 3);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.all("messages")) {
                boolean read = s.isRead(uid, str(m, "id"));
                if (status == 3 || (status == 2) == read) l.add(with(ApiServer.seconds(m), "status", read ? "2" : "1"));
            }
            return ok(page(l, r, 10));
        });
        s.route("cn/app-api/change-news-status", r -> {
            if (s.byId("messages", r.s("id")) == null) return fail("消息不存在");
            if (!s.isRead(s.uid(r), r.s("id"))) s.add("marks", o("kind", "read", "uid", s.uid(r), "contentId", r.s("id"), "type", ""));
            return o("code", 1, "message", "已读");
        });
        s.route("cn/app-api/push-count", r -> {
            s.add("marks", o("kind", "push", "uid", s.uid(r), "contentId", r.s("id"), "type", ""));
            return o("code", 1, "message", "ok", "data", s.likes("push", r.s("id")));
        });

        // ---- collections and shares; type: see seed "contentTypes"
        s.route("cn/app-api/add-collection", r -> {
            if (r.user == null) return needLogin.handle(r);
            if (s.isCollected(r, r.s("contentId"), r.s("type")) == null) s.toggle(r, "collect", r.s("contentId"), r.s("type"));
            JsonObject m = s.isCollected(r, r.s("contentId"), r.s("type"));
            return o("code", 1, "message", "收藏成功", "collectId", str(m, "id"));
        });
        s.route("cn/app-api/delete-collection", r -> {
            s.remove("marks", x -> str(x, "kind").equals("collect") && str(x, "uid").equals(s.uid(r))
                    && (str(x, "id").equals(r.s("id")) || str(x, "contentId").equals(r.s("id"))));
            return o("code", 1, "message", "已取消收藏");
        });
        s.route("cn/app-api/is-collect", r -> {
            JsonObject m = s.isCollected(r, r.s("contentId"), r.s("type"));
            return o("code", 1, "res", o("isCollect", m == null ? 0 : 1, "collectId", m == null ? "" : str(m, "id")));
        });
        s.route("cn/app-api/collection-list", r -> s.markedContent(r, "collect", "collect"));
        s.route("cn/app-api/add-share", r -> {
            s.add("marks", o("kind", "share", "uid", s.uid(r), "contentId", r.s("contentId"), "type", r.s("type")));
            return o("code", 1, "message", "分享成功");
        });
        s.route("cn/app-api/delete-share", r -> {
            s.remove("marks", x -> str(x, "kind").equals("share") && str(x, "id").equals(r.s("id")) && str(x, "uid").equals(s.uid(r)));
            return o("code", 1, "message", "删除成功");
        });
        s.route("cn/app-api/share-list", r -> s.markedContent(r, "share", "share"));

        // ---- orders: created unpaid, and paying is left to the pay SDK stand-in (never paid here)
        s.route("cn/app-api/create-order", r -> {
            if (r.user == null) return needLogin.handle(r);
            JsonObject g = s.product(r.s("goodsId"));
            if (g == null) return o("code", 0, "message", "商品不存在");
            if (empty(r.s("name")) || empty(r.s("phone"))) return o("code", 0, "message", "请填写姓名和电话");
            JsonObject order = s.add("orders", o("uid", str(r.user, "uid"), "goodsId", str(g, "id"), "name", r.s("name"),
                    "phone", r.s("phone"), "wx", r.s("wx"), "payType", r.i("payType", 0), "status", 1,
                    "orderNumber", "LG" + System.currentTimeMillis(), "contentName", str(g, "name"),
                    "payable", str(g, "price"), "course", new JsonArray()));
            order.getAsJsonArray("course").add(o("id", str(g, "id"), "title", str(g, "name"), "image", str(g, "image"), "price", str(g, "price")));
            return with(s.payRequest(order), "code", 1, "message", "下单成功");
        });
        s.route("cn/app-api/chat-pay cn/app-api/ali-pay", r -> {
            JsonObject order = s.find("orders", "id", r.s("orderId"));
            if (order == null || !str(order, "uid").equals(s.uid(r))) return o("code", 0, "message", "订单不存在");
            return with(s.payRequest(order), "code", 1);
        });
        s.route("cn/app-api/my-order", r -> {
            if (r.user == null) return needLogin.handle(r);
            int status = r.i("status", 3);   // 1 unpaid, 2 paid, 3 all
            List<JsonObject> l = ApiServer.filter(s.where("orders", "uid", str(r.user, "uid")), "status", status == 3 ? "" : r.s("status"));
            return ok(page(l, r.i("page", 1), 10));
        });
    }
}
