// Stand-in for the jobhelp app's backend, which can't be had here: account endpoints.
package com.belbevel.jobhelp.stubserver;

import java.util.regex.Pattern;

/**
 * SMS codes, registration, password login and user detail. Paths and keys follow the app's
 * INetService and the screens that fill its query maps.
 */
public final class AccountApi {

    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    static final Pattern MD5_HEX = Pattern.compile("^[0-9a-fA-F]{32}$");

    private AccountApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.get("validation/createValiCode.do", req -> createValiCode(store, req));
        server.get("apply/registerGet.do", req -> register(store, req));
        server.get("loginManager/normalLogin.do", req -> login(store, req));
        server.get("user/getUserInfoDetail.do", req -> userDetail(store, req));
    }

    /** GET validation/createValiCode.do?username=PHONE&type=T: issues a code; the log stands in for the SMS. */
    static Result createValiCode(Store store, Request req) throws ApiException {
        String phone = requirePhone(req, "username");
        String type = req.str("type");
        Store.SmsCode s = store.issueSmsCode(phone, type);
        System.out.println("[stub-sms] 验证码 " + s.code + " -> " + phone
                + (type.isEmpty() ? "" : " (type " + type + ")"));
        return Result.ok(null, "验证码已发送，请注意查收");
    }

    /** GET apply/registerGet.do?username=PHONE&valiCode=CODE&password=MD5: creates a person account. */
    static Result register(Store store, Request req) throws ApiException {
        String phone = requirePhone(req, "username");
        String code = req.require("valiCode", "验证码不能为空");
        String password = requireMd5(req, "password");
        synchronized (store) {
            if (store.userByUsername(phone) != null || store.userByMobile(phone) != null) {
                throw new ApiException("该手机号已注册");
            }
            store.checkSmsCode(phone, code);
            User u = User.newPerson(store.newCode(), phone, password.toLowerCase(), Store.now());
            store.addUser(u);
            store.consumeSmsCode(phone);
            System.out.println("[stub] registered " + phone + " as " + u.userCode);
            return Result.ok(store.userJson(u), "注册成功");
        }
    }

    /** GET loginManager/normalLogin.do?username=PHONE&password=MD5. */
    static Result login(Store store, Request req) throws ApiException {
        String username = req.require("username", "用户名不能为空");
        String password = req.require("password", "密码不能为空");
        synchronized (store) {
            User u = store.userByUsername(username);
            if (u == null) u = store.userByMobile(username);
            if (u == null) throw new ApiException("用户不存在");
            if ("1".equals(u.delFlag)) throw new ApiException("该账号已被停用");
            if (!u.passwordMatches(password)) throw new ApiException("密码错误");
            return Result.ok(store.userJson(u), "登录成功");
        }
    }

    /** GET user/getUserInfoDetail.do?userCode=CODE. */
    static Result userDetail(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        synchronized (store) {
            User u = store.userByCode(userCode);
            if (u == null) throw new ApiException("用户不存在");
            return Result.ok(store.userJson(u));
        }
    }

    // ---------------------------------------------------------------- shared checks

    /** A required mainland mobile number (11 digits starting with 1). */
    public static String requirePhone(Request req, String key) throws ApiException {
        String phone = req.require(key, "手机号不能为空");
        if (!PHONE.matcher(phone).matches()) throw new ApiException("请输入正确的手机号码");
        return phone;
    }

    /** A required password as the app sends it: md5 hex of the plain text. */
    public static String requireMd5(Request req, String key) throws ApiException {
        String pwd = req.require(key, "密码不能为空");
        if (!MD5_HEX.matcher(pwd).matches()) throw new ApiException("密码格式错误");
        return pwd;
    }
}
