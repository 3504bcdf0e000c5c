// Stand-in for the app's backend, records part: massage sessions and their monthly sums, the heart
// rate range of the pain check, health and pain reports, feedback, the app update, and the
// analytics reports of UikitManager. See StubServer for the whole server.
package com.melrirex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.melrirex.stubserver.StubServer.arr;
import static com.melrirex.stubserver.StubServer.num;
import static com.melrirex.stubserver.StubServer.obj;
import static com.melrirex.stubserver.StubServer.str;

final class Records {

    /** The app's own version code (AndroidManifest.xml): by default no update is offered. */
    private static final String APP_VERSION = "1005132903";

    private static final class Session {
        int userId;
        String typeCode;
        String programName;
        LocalDateTime start;
        int seconds;
    }

    private static final class Report {
        int userId;
        String typeCode;
        JsonObject info;
    }

    private final List<Session> sessions = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<JsonObject> problems = new ArrayList<>();
    /** The analytics reports by path, in the order they came. */
    final Map<String, List<JsonElement>> analytics = new LinkedHashMap<>();

    Records(StubServer server) {
        server.route("POST", "api/massage/time", this::commitTime, true);
        server.route("GET", "api/massage/time", this::massageTime, true);
        server.route("GET", "api/health/heartRate", this::heartRate, true);
        server.route("POST", "api/health/check", this::checkData, true);
        server.route("GET", "api/health/data", this::healthData, true);
        server.route("POST", "api/problem", this::problem, true);
        server.route("POST", "api/app/update", this::appUpdate, false);
        String[] reports = {"user/register", "event/login", "event/logout", "event/collect", "event/startProgram",
                "event/sittingAdjust", "event/lightAdjust", "event/positioningAdjust", "event/widthAdjust",
                "event/fourStrengthAdjust", "event/airStrengthAdjust", "event/strikeStrengthAdjust",
                "event/kneadingSpeedAdjust", "event/advancedOperation", "event/warmPart", "event/footRoller",
                "data/ache", "data/thermometer", "data/bloodOxygen", "data/bodyFat", "data/bloodSugar",
                "data/bloodPressure", "data/heartRate", "data/ecg"};
        for (String path : reports) {
            server.plainRoute("uikit/" + path, call -> {
                JsonObject report = call.json();
                analytics.computeIfAbsent(path, key -> new ArrayList<>()).add(report);
                return report;
            });
        }
    }

    /** CommitTimeBean: one session of the user, its program and its length in seconds. */
    private JsonElement commitTime(StubServer.Call call) throws StubServer.Fault {
        JsonObject bean = call.json();
        JsonObject program = obj(bean, "program");
        Session session = new Session();
        session.userId = call.user.id;
        session.typeCode = str(bean, "typeCode");
        session.programName = str(program, "programName");
        session.seconds = num(program, "duration");
        try {
            session.start = LocalDateTime.parse(str(program, "startTime"), DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
        } catch (DateTimeParseException e) {
            throw new StubServer.Fault("2501", "startTime is not yyyy/MM/dd HH:mm:ss");
        }
        if (session.seconds < 0 || session.programName.isEmpty()) {
            throw new StubServer.Fault("2501", "no program or a negative duration");
        }
        sessions.add(session);
        return JsonNull.INSTANCE;
    }

    private static YearMonth month(String text) throws StubServer.Fault {
        try {
            return YearMonth.parse(text.trim(), DateTimeFormatter.ofPattern("y-M"));
        } catch (DateTimeParseException e) {
            throw new StubServer.Fault("2501", "not a year-month: " + text);
        }
    }

    /**
     * TotalTimeBean for the months start..end: total minutes, days with a session, minutes per
     * such day, the year of the first session ever, and the programs with the most minutes (at
     * most "type" of them), most first.
     */
    private JsonElement massageTime(StubServer.Call call) throws StubServer.Fault {
        if (call.queryInt("userId") != call.user.id) {
            throw new StubServer.Fault("2206", "not your user");
        }
        String typeCode = call.query("typeCode");
        LocalDate from = month(call.query("start")).atDay(1);
        LocalDate to = month(call.query("end")).atEndOfMonth();
        int seconds = 0;
        Set<LocalDate> days = new HashSet<>();
        Map<String, Integer> perProgram = new LinkedHashMap<>();
        LocalDate first = null;
        for (Session session : sessions) {
            if (session.userId != call.user.id || !session.typeCode.equals(typeCode)) {
                continue;
            }
            LocalDate day = session.start.toLocalDate();
            first = first == null || day.isBefore(first) ? day : first;
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            seconds += session.seconds;
            days.add(day);
            perProgram.merge(session.programName, session.seconds, Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(perProgram.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray programList = new JsonArray();
        for (Map.Entry<String, Integer> entry : ranked.subList(0, Math.min(ranked.size(), Math.max(0, call.queryInt("type"))))) {
            JsonObject item = new JsonObject();
            item.addProperty("_id", entry.getKey());
            item.addProperty("time", entry.getValue() / 60);
            programList.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalTime", seconds / 60);
        answer.addProperty("dayNum", days.size());
        answer.addProperty("avg", days.isEmpty() ? 0 : seconds / 60 / days.size());
        answer.addProperty("firstRecord", first == null ? "" : String.valueOf(first.getYear()));
        answer.add("programList", programList);
        return answer;
    }

    /**
     * The heart rate range the pain check sends the chair (7BAA06, six bytes): resting low and
     * high (60, 100), the age-predicted maximum (220 - age), 60 % and 80 % of it as the massage
     * zone, and the age.
     */
    private JsonElement heartRate(StubServer.Call call) throws StubServer.Fault {
        int age = call.user.age();
        if (age < 0) {
            throw new StubServer.Fault("2302", "no birthday: the questionnaire is not answered");
        }
        int max = 220 - Math.min(age, 120);
        return new JsonPrimitive(String.format("%02X%02X%02X%02X%02X%02X", 60, 100, max, max * 60 / 100, max * 80 / 100, Math.min(age, 255)));
    }

    /** The mean of the curve's values, or the fallback when the curve is empty. */
    private static int mean(JsonArray curve, String name, int fallback) {
        int sum = 0;
        int count = 0;
        for (JsonElement point : curve) {
            int value = num(point.getAsJsonObject(), name);
            if (value > 0) {
                sum += value;
                count++;
            }
        }
        return count == 0 ? fallback : Math.round((float) sum / count);
    }

    /** The value of the health report's item detail of that name (0 when missing). */
    private static int item(JsonObject health, String detailName) {
        for (JsonElement item : arr(health, "list")) {
            for (JsonElement detail : arr(item.getAsJsonObject(), "list")) {
                if (str(detail.getAsJsonObject(), "name").equals(detailName)) {
                    return num(detail.getAsJsonObject(), "value");
                }
            }
        }
        return 0;
    }

    /**
     * Stores the health and pain report and answers HealthAndPain: the mean oxygen and pulse of
     * the curves (the single readings when a curve is empty), the fatigue index and its level.
     */
    private JsonElement checkData(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        JsonObject health = obj(event, "healthReport");
        JsonObject pain = obj(event, "painReport");
        if (health == null && pain == null) {
            throw new StubServer.Fault("2503", "no report");
        }
        int oxygen = mean(arr(health, "oxygenList"), "oxygenValue", item(health, "血氧饱和度"));
        int rate = mean(arr(health, "rateList"), "rateValue", item(health, "脉率"));
        int fatigue = Math.max(0, pain != null ? num(pain, "fatigueResult") : item(health, "疲劳指数"));
        JsonObject info = new JsonObject();
        String[] parts = {"neck", "shoulder", "", "back", "waist"};
        for (String part : parts) {
            if (!part.isEmpty()) {
                info.addProperty(part, 0);
            }
        }
        for (JsonElement element : arr(pain, "painList")) {
            int index = num(element.getAsJsonObject(), "partId") - 11;
            if (index >= 0 && index < parts.length && !parts[index].isEmpty()) {
                info.addProperty(parts[index], num(element.getAsJsonObject(), "painCheckResult"));
            }
        }
        info.addProperty("bloodOxygen", oxygen);
        info.addProperty("pulseRate", rate);
        info.addProperty("fatigued", fatigue);
        info.addProperty("createTime", System.currentTimeMillis());
        Report report = new Report();
        report.userId = call.user.id;
        report.typeCode = str(event, "typeCode");
        report.info = info;
        reports.add(report);
        JsonObject answer = new JsonObject();
        answer.addProperty("oxygen", String.valueOf(oxygen));
        answer.addProperty("rate", String.valueOf(rate));
        answer.addProperty("result", String.valueOf(fatigue));
        answer.addProperty("resultName", fatigue == 0 ? "正常" : fatigue == 1 ? "轻度" : fatigue == 2 ? "中度" : "重度");
        return answer;
    }

    /** DataBean: the user's reports of the type code, oldest first, and the last one (neither when none). */
    private JsonElement healthData(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (Report report : reports) {
            if (report.userId == call.user.id && report.typeCode.equals(call.query("typeCode"))) {
                list.add(report.info);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("healthInfoList", list.size() == 0 ? JsonNull.INSTANCE : list);
        answer.add("lastHealthInfo", list.size() == 0 ? JsonNull.INSTANCE : list.get(list.size() - 1));
        return answer;
    }

    /** ProblemEvent: the feedback with its pictures (image1..image4) is kept. */
    private JsonElement problem(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        if (str(event, "content").trim().isEmpty()) {
            throw new StubServer.Fault("2502", "no feedback text");
        }
        event.addProperty("userId", call.user.id);
        problems.add(event);
        return JsonNull.INSTANCE;
    }

    /**
     * UpdateInfo: an update when project628.server.appVersion is above the app's version code,
     * forced when the app is below project628.server.appForceBelow. The URL serves the package.
     */
    private JsonElement appUpdate(StubServer.Call call) throws StubServer.Fault {
        long app;
        try {
            app = Long.parseLong(str(call.json(), "appversion").trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fault("2504", "appversion is not a version code");
        }
        String current = StubServer.setting("appVersion", APP_VERSION);
        boolean upgrade = Long.parseLong(current) > app;
        JsonObject answer = new JsonObject();
        answer.addProperty("isupgrade", upgrade ? 1 : 0);
        answer.addProperty("isforce", upgrade && app < Long.parseLong(StubServer.setting("appForceBelow", "0")) ? 1 : 0);
        answer.addProperty("appversion", current);
        answer.addProperty("notice", StubServer.setting("appNotice", ""));
        answer.addProperty("url", call.base() + "files/app/project628-" + current + ".apk");
        return answer;
    }

    /** files/app/NAME: the file project628.server.apk names, else a small stand-in package. */
    byte[] appPackage(String name) {
        String path = StubServer.setting("apk", "");
        if (!name.equals("project628-" + StubServer.setting("appVersion", APP_VERSION) + ".apk")) {
            return null;
        }
        try {
            return path.isEmpty() ? ("stand-in package " + name + "\n").getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
    }
}
