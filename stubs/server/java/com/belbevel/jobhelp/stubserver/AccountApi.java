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
        server.post("userInfoManager/reloadPassword.do", req -> reloadPassword(store, req));
        server.post("userInfoManager/bindUsernameAndPassword.do", req -> bindUsernameAndPassword(store, req));
        server.post("userInfoManager/changeUserMobile.do", req -> changeUserMobile(store, req));
        server.get("userInfoManager/changePassword.do", req -> changePassword(store, req));
        server.post("userInfoManager/updateBaseInfo.do", req -> updateBaseInfo(store, req));
        server.get("loginManager/userChangeRole.do", req -> changeRole(store, req));
        server.get("loginManager/logout.do", req -> logout(store, req));
        server.get("backScale/getLatestEdition.do", req -> latestEdition(store));
        server.post("apply/applyCompanyAuth.do", req -> applyCompanyAuth(store, req));
        server.get("company/updateCompanyDesc.do", req -> updateCompanyDesc(store, req));
        server.post("fileUpload/headImage.do", req -> headImage(store, req));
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

    /** POST json userInfoManager/reloadPassword.do {username, password: md5, valiCode}: a forgotten password reset by SMS code. */
    static Result reloadPassword(Store store, Request req) throws ApiException {
        String phone = requirePhone(req, "username");
        String code = req.require("valiCode", "验证码不能为空");
        String password = requireMd5(req, "password");
        synchronized (store) {
            User u = userByPhone(store, phone);
            if (u == null) throw new ApiException("该手机号未注册");
            store.checkSmsCode(phone, code);
            u.passwordMd5 = password.toLowerCase();
            u.updateTime = Store.now();
            store.consumeSmsCode(phone);
            return Result.ok(null, "密码重置成功");
        }
    }

    /** POST json userInfoManager/bindUsernameAndPassword.do {userCode, username, valiCode, password: md5}: binds a phone and a password to an account. */
    static Result bindUsernameAndPassword(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        String phone = requirePhone(req, "username");
        String code = req.require("valiCode", "验证码不能为空");
        String password = requireMd5(req, "password");
        synchronized (store) {
            User u = requireUser(store, userCode);
            User other = userByPhone(store, phone);
            if (other != null && other != u) throw new ApiException("该手机号已被其他账号绑定");
            store.checkSmsCode(phone, code);
            String oldUsername = u.username;
            u.username = phone;
            u.mobile = phone;
            u.passwordMd5 = password.toLowerCase();
            u.updateTime = Store.now();
            store.reindexUsername(u, oldUsername);
            store.consumeSmsCode(phone);
            return Result.ok(store.userJson(u), "绑定成功");
        }
    }

    /**
     * POST json userInfoManager/changeUserMobile.do {userCode, userName, valiCode, mobile}: a new
     * phone, proved by the code sent to it. A username that was the old phone follows the phone.
     */
    static Result changeUserMobile(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        String mobile = requirePhone(req, "mobile");
        String code = req.require("valiCode", "验证码不能为空");
        synchronized (store) {
            User u = requireUser(store, userCode);
            if (mobile.equals(u.mobile)) throw new ApiException("新手机号与原手机号相同");
            User other = userByPhone(store, mobile);
            if (other != null && other != u) throw new ApiException("该手机号已被其他账号使用");
            store.checkSmsCode(mobile, code);
            String oldUsername = u.username;
            if (oldUsername != null && oldUsername.equals(u.mobile)) {
                u.username = mobile;
                store.reindexUsername(u, oldUsername);
            }
            u.mobile = mobile;
            u.updateTime = Store.now();
            store.consumeSmsCode(mobile);
            return Result.ok(store.userJson(u), "手机号修改成功");
        }
    }

    /** GET userInfoManager/changePassword.do?userCode&oldPassword=md5&password=md5. */
    static Result changePassword(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        String oldPassword = req.require("oldPassword", "原密码不能为空");
        String password = requireMd5(req, "password");
        synchronized (store) {
            User u = requireUser(store, userCode);
            if (!u.passwordMatches(oldPassword)) throw new ApiException("原密码错误");
            if (u.passwordMatches(password)) throw new ApiException("新密码不能与原密码相同");
            u.passwordMd5 = password.toLowerCase();
            u.updateTime = Store.now();
            return Result.ok(store.userJson(u), "密码修改成功");
        }
    }

    /**
     * POST json userInfoManager/updateBaseInfo.do, four bodies: {userId, nickName},
     * {userId, profile}, {userId, contact} (the shop page), and {userCode, username, showname,
     * mobile, sex, birthday, school} (the user info page; null fields are left as they were).
     */
    static Result updateBaseInfo(Store store, Request req) throws ApiException {
        String userId = req.str("userId");
        synchronized (store) {
            if (!userId.isEmpty()) {
                User u = requireUser(store, userId);
                boolean any = false;
                if (req.param("nickName") != null) {
                    String v = req.str("nickName");
                    if (v.isEmpty()) throw new ApiException("昵称不能为空");
                    if (v.length() > 20) throw new ApiException("昵称不能超过20个字");
                    u.nickName = v;
                    any = true;
                }
                if (req.param("profile") != null) {
                    String v = req.str("profile");
                    if (v.length() > 200) throw new ApiException("简介不能超过200个字");
                    u.profile = v;
                    any = true;
                }
                if (req.param("contact") != null) {
                    String v = req.str("contact");
                    if (v.isEmpty()) throw new ApiException("联系方式不能为空");
                    u.contact = v;
                    any = true;
                }
                if (!any) throw new ApiException("没有要修改的内容");
                u.updateTime = Store.now();
                return Result.ok(store.userJson(u), "修改成功");
            }
            String userCode = req.require("userCode", "用户编码不能为空");
            User u = requireUser(store, userCode);
            String sex = req.param("sex");
            if (sex != null && !sex.trim().isEmpty() && !sex.trim().matches("男|女|0|1|2")) {
                throw new ApiException("性别格式错误");
            }
            String birthday = req.param("birthday");
            if (birthday != null && !birthday.trim().isEmpty() && !birthday.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                throw new ApiException("生日格式错误");
            }
            String mobile = req.param("mobile");
            if (mobile != null && !mobile.trim().isEmpty()) {
                mobile = mobile.trim();
                if (!PHONE.matcher(mobile).matches()) throw new ApiException("请输入正确的手机号码");
                User other = userByPhone(store, mobile);
                if (other != null && other != u) throw new ApiException("该手机号已被其他账号使用");
                u.mobile = mobile;
            }
            String showname = req.param("showname");
            if (showname != null) {
                if (showname.trim().length() > 20) throw new ApiException("昵称不能超过20个字");
                u.showname = showname.trim();
            }
            if (sex != null) u.sex = sex.trim();
            if (birthday != null) u.birthday = birthday.trim();
            if (req.param("school") != null) u.school = req.str("school");
            if (req.param("boolStudent") != null) u.boolStudent = req.str("boolStudent");
            u.updateTime = Store.now();
            return Result.ok(store.userJson(u), "保存成功");
        }
    }

    /**
     * GET loginManager/userChangeRole.do?userCode&userType=CURRENT: switches person "1" and
     * company "2" (the app sends the type it has now); a company needs a verified company.
     */
    static Result changeRole(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        String current = req.require("userType", "用户类型不能为空");
        if (!"1".equals(current) && !"2".equals(current)) throw new ApiException("用户类型错误");
        synchronized (store) {
            User u = requireUser(store, userCode);
            String next = "1".equals(current) ? "2" : "1";
            if ("2".equals(next) && store.company(u.companyCode) == null) {
                throw new ApiException("请先完成企业认证");
            }
            u.userType = next;
            u.updateTime = Store.now();
            return Result.ok(store.userJson(u), "2".equals(next) ? "已切换为企业" : "已切换为个人");
        }
    }

    /** GET loginManager/logout.do?userCode. */
    static Result logout(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        requireUser(store, userCode);
        return Result.ok(null, "退出成功");
    }

    /** GET backScale/getLatestEdition.do: the latest edition (seed "latestEdition"). */
    static Result latestEdition(Store store) throws ApiException {
        com.google.gson.JsonElement e = store.seed("latestEdition");
        String v = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        if (v.isEmpty()) throw new ApiException("暂无版本信息");
        return Result.ok(v);
    }

    /**
     * POST multipart apply/applyCompanyAuth.do?userCode&companyName&companyBusinessNo with file
     * parts companyBusinessUrl (licence) and companyLogoUrl (logo): records the user's company
     * (the user's companyCode) and makes the user a company user.
     */
    static Result applyCompanyAuth(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        String name = req.require("companyName", "企业名称不能为空");
        String businessNo = req.require("companyBusinessNo", "营业执照号不能为空");
        if (!businessNo.matches("[0-9A-Za-z]{6,30}")) throw new ApiException("营业执照号格式错误");
        Request.Part licence = req.part("companyBusinessUrl");
        Request.Part logo = req.part("companyLogoUrl");
        if (licence == null || !licence.isFile() || licence.data.length == 0) throw new ApiException("请上传营业执照");
        if (logo == null || !logo.isFile() || logo.data.length == 0) throw new ApiException("请上传企业logo");
        synchronized (store) {
            User u = requireUser(store, userCode);
            Store.StoredFile lf = store.saveFile(licence.filename, licence.contentType, licence.data);
            Store.StoredFile gf = store.saveFile(logo.filename, logo.contentType, logo.data);
            Company c = store.company(u.companyCode);
            if (c == null) {
                c = new Company();
                c.userCode = u.userCode;
            }
            c.companyName = name;
            c.companyBusinessNo = businessNo;
            c.companyBusinessUrl = lf.path();
            c.companyLogo = gf.path();
            c.updateTime = Store.now();
            store.addCompany(c);
            u.companyCode = c.companyCode;
            u.userType = "2";
            u.updateTime = c.updateTime;
            System.out.println("[stub] company " + name + " (" + c.companyCode + ") verified for " + u.username);
            return Result.ok(null, "企业认证成功");
        }
    }

    /** GET company/updateCompanyDesc.do?companyCode&companyDesc. */
    static Result updateCompanyDesc(Store store, Request req) throws ApiException {
        String companyCode = req.require("companyCode", "企业编码不能为空");
        String desc = req.require("companyDesc", "企业简介不能为空");
        if (desc.length() > 500) throw new ApiException("企业简介不能超过500个字");
        synchronized (store) {
            Company c = store.company(companyCode);
            if (c == null) throw new ApiException("企业不存在");
            c.companyDesc = desc;
            c.updateTime = Store.now();
            return Result.ok(null, "修改成功");
        }
    }

    /** POST multipart fileUpload/headImage.do: text part userCode, file part headImage; answers the photo's URL. */
    static Result headImage(Store store, Request req) throws ApiException {
        String userCode = req.require("userCode", "用户编码不能为空");
        Request.Part image = req.part("headImage");
        if (image == null || !image.isFile() || image.data.length == 0) throw new ApiException("请选择头像图片");
        synchronized (store) {
            User u = requireUser(store, userCode);
            Store.StoredFile f = store.saveFile(image.filename, image.contentType, image.data);
            u.headPhoto = req.url(f.path());
            u.updateTime = Store.now();
            return Result.ok(u.headPhoto, "上传成功");
        }
    }

    // ---------------------------------------------------------------- shared checks

    static User requireUser(Store store, String userCode) throws ApiException {
        User u = store.userByCode(userCode);
        if (u == null) throw new ApiException("用户不存在");
        return u;
    }

    /** The user whose username or mobile is this phone, or null. */
    static User userByPhone(Store store, String phone) {
        User u = store.userByUsername(phone);
        return u != null ? u : store.userByMobile(phone);
    }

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
