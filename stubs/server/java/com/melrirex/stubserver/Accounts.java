// Stand-in for the app's backend, accounts part: countries, verification codes, register, the
// five logins (code, phone/email password, third party, face), password reset, account check
// (its credentials stand for a reset code), logout, user info and avatar. See StubServer for the whole server.
package com.melrirex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.melrirex.stubserver.StubServer.num;
import static com.melrirex.stubserver.StubServer.dbl;
import static com.melrirex.stubserver.StubServer.str;

final class Accounts {

    /** Account steps a code is made for (the app's Constants.ACCOUNT_TYPE_*). */
    static final int STEP_LOGIN = 1;
    static final int STEP_REGISTER = 2;
    static final int STEP_FORGET = 3;

    static final class User {
        int id;
        String mobile = "";
        String email = "";
        String password = "";
        String nickName = "";
        String headerPic = "";
        String face = "";
        String thirdId = "";
        int sex = 1;
        long birthday;
        double height;
        double weight;
        int tolerance;
        long createTime;

        String account() {
            return email.isEmpty() ? mobile : email;
        }

        boolean questionComplete() {
            return birthday != 0 && height > 0 && weight > 0 && tolerance > 0;
        }

        /** Whole years from the birthday to today; -1 without a birthday. */
        int age() {
            if (birthday == 0) {
                return -1;
            }
            LocalDate born = LocalDate.ofEpochDay(Math.floorDiv(birthday, 86_400_000L));
            return java.time.Period.between(born, LocalDate.now()).getYears();
        }
    }

    private static final class Code {
        String code;
        int codeType;
        long expires;
    }

    private final StubServer server;
    private final JsonArray countries = StubServer.resource("countries.json").getAsJsonArray();
    /**
     * Accounts, sessions and codes live only in these in-memory lists and maps, so all of them are
     * gone when the stub server stops, whereas the real backend keeps its accounts between runs.
     */
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server) {
        this.server = server;
        server.route("GET", "api/country/list", call -> countries, false);
        server.route("GET", "api/user/phone/check", this::checkPhone, false);
        server.route("POST", "api/code/send", this::sendCode, false);
        server.route("POST", "api/code/check", this::checkCode, false);
        server.route("POST", "api/user/register", this::register, false);
        server.route("POST", "api/user/login", this::login, false);
        server.route("POST", "api/user/third/bind", this::bindThird, false);
        server.route("POST", "api/user/password/forget", this::forgetPassword, false);
        server.route("POST", "api/user/account/check", this::checkAccount, false);
        server.route("POST", "api/user/logout", this::logout, true);
        server.route("GET", "api/user/{userId}", this::userInfo, true);
        server.route("PUT", "api/user/{userId}", this::editUserInfo, true);
        server.route("POST", "api/user/avatar", this::avatar, false);
        server.route("POST", "api/user/face", this::uploadFace, true);
    }

    User userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    String code(String account, int step) {
        Code code = codes.get(account + "|" + step);
        return code == null ? null : code.code;
    }

    private User find(String account) {
        for (User user : users) {
            if (!account.isEmpty() && (account.equals(user.mobile) || account.equals(user.email))) {
                return user;
            }
        }
        return null;
    }

    private User known(String account) throws StubServer.Fault {
        User user = find(account);
        if (user == null) {
            throw new StubServer.Fault("2200", "no such user: " + account);
        }
        return user;
    }

    private JsonElement checkPhone(StubServer.Call call) throws StubServer.Fault {
        if (find(call.query("mobile")) != null) {
            throw new StubServer.Fault("2403", "already registered");
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement sendCode(StubServer.Call call) throws StubServer.Fault {
        String account = call.query("phone");
        int step = call.queryInt("type");
        int codeType = call.queryInt("codeType");
        if (account.isEmpty()) {
            throw new StubServer.Fault("2019", "no phone or email");
        }
        if (codeType == 2 && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StubServer.Fault("2111", "not an email address: " + account);
        }
        if (step == STEP_REGISTER && find(account) != null) {
            throw new StubServer.Fault("2403", "already registered: " + account);
        }
        if (step != STEP_REGISTER && find(account) == null) {
            throw new StubServer.Fault("E0000", "no account with this phone or email: " + account);
        }
        Code code = new Code();
        code.code = String.format("%06d", random.nextInt(1_000_000));
        code.codeType = codeType;
        code.expires = System.currentTimeMillis() + Long.parseLong(StubServer.setting("codeMinutes", "10")) * 60_000L;
        codes.put(account + "|" + step, code);
        // The code goes only to the server's console, where it can be read and typed into the app;
        // no SMS or mail is sent, unlike the real backend, which delivers the code to the phone or
        // email address.
        System.out.println("[stub server] verification code " + code.code + " for " + account + " (step " + step
                + ", " + (codeType == 2 ? "mail" : "SMS") + " to area " + call.query("areaCode")
                + ", template " + call.query("templateCode") + ")");
        return JsonNull.INSTANCE;
    }

    /** Checks the code made for the account and step; consume ends it. */
    private void verify(String account, int step, int codeType, String given, boolean consume) throws StubServer.Fault {
        boolean mail = codeType == 2;
        Code code = codes.get(account + "|" + step);
        if (code == null || code.codeType != codeType) {
            throw new StubServer.Fault(mail ? "2004" : "2000", "no code was sent to " + account);
        }
        if (System.currentTimeMillis() > code.expires) {
            codes.remove(account + "|" + step);
            throw new StubServer.Fault(mail ? "2005" : "2007", "the code has expired");
        }
        if (!code.code.equals(given)) {
            throw new StubServer.Fault(mail ? "2006" : "2001", "wrong verification code");
        }
        if (consume) {
            codes.remove(account + "|" + step);
        }
    }

    private JsonElement checkCode(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        verify(str(event, "mobile"), num(event, "type"), num(event, "codeType"), str(event, "code"), false);
        return JsonNull.INSTANCE;
    }

    private static void checkPasswords(JsonObject event) throws StubServer.Fault {
        String password = str(event, "password");
        if (password.isEmpty()) {
            throw new StubServer.Fault("2019", "no password");
        }
        if (!password.equals(str(event, "confirmPwd"))) {
            throw new StubServer.Fault("2018", "the two passwords differ");
        }
    }

    private JsonElement register(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        boolean mail = "email".equals(str(event, "registerType"));
        String account = str(event, mail ? "email" : "mobile");
        if (account.isEmpty()) {
            throw new StubServer.Fault("2019", "no phone or email");
        }
        if (find(account) != null) {
            throw new StubServer.Fault("2017", "already registered: " + account);
        }
        checkPasswords(event);
        verify(account, STEP_REGISTER, mail ? 2 : 1, str(event, mail ? "mailCode" : "smsCode"), true);
        User user = new User();
        user.id = users.size() + 1;
        if (mail) {
            user.email = account;
        } else {
            user.mobile = account;
        }
        user.password = str(event, "password");
        user.nickName = str(event, "nickname");
        user.headerPic = str(event, "avatar");
        user.createTime = System.currentTimeMillis();
        users.add(user);
        return session(user);
    }

    /** A new token for the user: the User answer {token, user}. */
    private JsonObject session(User user) {
        String token = randomHex();
        tokens.put(token, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.add("user", bean(user));
        return answer;
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /** The user as UserBean holds it. */
    private static JsonObject bean(User user) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", user.id);
        bean.addProperty("userId", user.id);
        bean.addProperty("userName", user.account());
        bean.addProperty("mobile", user.mobile);
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("headerPic", user.headerPic);
        bean.addProperty("sex", user.sex);
        bean.addProperty("birthday", user.birthday);
        bean.addProperty("height", user.height);
        bean.addProperty("weight", user.weight);
        bean.addProperty("tolerance", user.tolerance);
        bean.addProperty("face", user.face.isEmpty() ? "" : "1");
        bean.addProperty("questionComplete", user.questionComplete());
        bean.addProperty("createTime", user.createTime);
        return bean;
    }

    /** loginType 1: code, 2: phone and password, 3: email and password, 4: third party, 5: face. */
    private JsonElement login(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        String name = str(event, "userName");
        User user = null;
        switch (num(event, "loginType")) {
            case 1:
                user = known(name);
                verify(name, STEP_LOGIN, name.contains("@") ? 2 : 1, str(event, "password"), true);
                break;
            case 2:
            case 3:
                user = known(name);
                if (!user.password.equals(str(event, "password"))) {
                    throw new StubServer.Fault("2202", "wrong password");
                }
                break;
            case 4:
                String thirdId = str(event, "thirdId");
                for (User each : users) {
                    if (!thirdId.isEmpty() && thirdId.equals(each.thirdId)) {
                        user = each;
                    }
                }
                break;
            case 5:
                if (name.isEmpty()) {
                    throw new StubServer.Fault("2402", "no face in the picture");
                }
                for (User each : users) {
                    if (name.equals(each.face)) {
                        user = each;
                    }
                }
                break;
            default:
                throw new StubServer.Fault("2201", "unknown login type");
        }
        if (user == null) {
            throw new StubServer.Fault("2200", "no user with this third-party account or face");
        }
        return session(user);
    }

    /** Binds a third-party id to the account the code was sent to (login step). */
    private JsonElement bindThird(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        String account = str(event, "email").isEmpty() ? str(event, "mobile") : str(event, "email");
        String thirdId = str(event, "thirdId");
        if (thirdId.isEmpty()) {
            throw new StubServer.Fault("2203", "no third-party id");
        }
        User user = known(account);
        verify(account, STEP_LOGIN, account.contains("@") ? 2 : 1, str(event, "code"), true);
        for (User each : users) {
            if (each != user && thirdId.equals(each.thirdId)) {
                throw new StubServer.Fault("2204", "this third-party account is bound to another user");
            }
        }
        user.thirdId = thirdId;
        return session(user);
    }

    private JsonElement forgetPassword(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        boolean mail = "email".equals(str(event, "registerType"));
        String account = str(event, mail ? "email" : "mobile");
        User user = known(account);
        checkPasswords(event);
        verify(account, STEP_FORGET, mail ? 2 : 1, str(event, mail ? "mailCode" : "smsCode"), true);
        user.password = str(event, "password");
        tokens.values().removeIf(each -> each == user);
        return JsonNull.INSTANCE;
    }

    private JsonElement checkAccount(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        User user = known(str(event, "mobile"));
        if (!user.password.equals(str(event, "password"))) {
            throw new StubServer.Fault("2202", "wrong password");
        }
        // The credentials stand for the code of one password reset (step 3) of this account.
        Code code = new Code();
        code.code = randomHex();
        code.codeType = str(event, "mobile").contains("@") ? 2 : 1;
        code.expires = System.currentTimeMillis() + Long.parseLong(StubServer.setting("codeMinutes", "10")) * 60_000L;
        codes.put(str(event, "mobile") + "|" + STEP_FORGET, code);
        JsonObject account = new JsonObject();
        account.addProperty("credentials", code.code);
        return account;
    }

    private JsonElement logout(StubServer.Call call) {
        tokens.remove(call.token);
        return JsonNull.INSTANCE;
    }

    private static void own(StubServer.Call call) throws StubServer.Fault {
        if (call.pathInt(0) != call.user.id) {
            throw new StubServer.Fault("2206", "not your user");
        }
    }

    private JsonElement userInfo(StubServer.Call call) throws StubServer.Fault {
        own(call);
        return bean(call.user);
    }

    /** Sets what the event carries: empty text and zero numbers leave a value as it was. */
    private JsonElement editUserInfo(StubServer.Call call) throws StubServer.Fault {
        own(call);
        JsonObject event = call.json();
        User user = call.user;
        if (!str(event, "headerPic").isEmpty()) {
            user.headerPic = str(event, "headerPic");
        }
        if (!str(event, "nickName").isEmpty()) {
            user.nickName = str(event, "nickName");
        }
        if (!str(event, "sex").isEmpty()) {
            user.sex = num(event, "sex") == 0 ? 0 : 1;
        }
        if (!str(event, "birthday").isEmpty()) {
            try {
                LocalDate day = LocalDate.parse(str(event, "birthday"), DateTimeFormatter.ofPattern("y-M-d"));
                user.birthday = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                throw new StubServer.Fault("2019", "birthday is not year-month-day");
            }
        }
        if (dbl(event, "height") > 0) {
            user.height = dbl(event, "height");
        }
        if (dbl(event, "weight") > 0) {
            user.weight = dbl(event, "weight");
        }
        if (num(event, "tolerance") > 0) {
            user.tolerance = num(event, "tolerance");
        }
        return JsonNull.INSTANCE;
    }

    /** Keeps the multipart part "file" and answers the URL it is served at. */
    private JsonElement avatar(StubServer.Call call) throws StubServer.Fault {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new StubServer.Fault("400", "not a multipart upload");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"file\"")) {
                continue;
            }
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = part.substring(0, headEnd).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            int number = 1;
            while (server.hasFile("avatar" + number + extension)) {
                number++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("fileUrl", server.putFile(call, "avatar" + number + extension,
                    data.getBytes(StandardCharsets.ISO_8859_1)));
            return answer;
        }
        throw new StubServer.Fault("400", "no part named file");
    }

    /** The face stand-in: a picture matches the face of the same picture. */
    private JsonElement uploadFace(StubServer.Call call) throws StubServer.Fault {
        String image = str(call.json(), "image");
        if (!call.user.face.isEmpty()) {
            throw new StubServer.Fault("E3102", "this account already has a face");
        }
        for (User each : users) {
            if (image.isEmpty() || image.equals(each.face)) {
                throw new StubServer.Fault("2405", "not a face of this user");
            }
        }
        call.user.face = image;
        return JsonNull.INSTANCE;
    }
}
