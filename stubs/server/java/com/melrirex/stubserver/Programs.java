// Stand-in for the app's backend, programs part: the program catalogue of each device type (data
// file programs.json), the program recommended from the questionnaire answers, the program made
// from a pain report, and the favourites. See StubServer for the whole server.
package com.melrirex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.melrirex.stubserver.StubServer.arr;
import static com.melrirex.stubserver.StubServer.num;
import static com.melrirex.stubserver.StubServer.obj;
import static com.melrirex.stubserver.StubServer.str;

final class Programs {

    private static final class Favourite {
        int userId;
        String typeCode;
        int programId;
        String programName;
        String command;
        int type;
    }

    private final JsonObject data = StubServer.resource("programs.json").getAsJsonObject();
    private final JsonArray programs = arr(data, "programs");
    private final List<Favourite> favourites = new ArrayList<>();

    Programs(StubServer server) {
        server.route("GET", "api/program/list", this::list, false);
        server.route("GET", "api/program/intelligent", this::recommend, true);
        server.route("POST", "api/program/intelligent", this::fromPainReport, true);
        server.route("GET", "api/collect/list", this::favourites, true);
        server.route("GET", "api/collect/program/state", call -> isCollected(call, call.queryInt("programId"), ""), true);
        server.route("GET", "api/collect/command/state", call -> isCollected(call, 0, call.query("command")), true);
        server.route("POST", "api/collect/program", this::collect, true);
        server.route("POST", "api/collect/command", this::collect, true);
        server.route("POST", "api/collect/program/delete", this::uncollect, true);
        server.route("POST", "api/collect/command/delete", this::uncollect, true);
    }

    /** The catalogue of the type code: {detect, types: {type name: [program names]}}. */
    private JsonObject catalogue(String typeCode) throws StubServer.Fault {
        for (JsonElement element : arr(data, "catalogues")) {
            JsonObject catalogue = element.getAsJsonObject();
            for (JsonElement code : arr(catalogue, "typeCodes")) {
                if (code.getAsString().equals(typeCode)) {
                    return catalogue;
                }
            }
        }
        throw new StubServer.Fault("2301", "no program catalogue for the device type " + typeCode);
    }

    /** The program of that name as ProgramListBean holds it; its id is its place in the data file. */
    private JsonObject program(String name, int isNewCommand) {
        for (int i = 0; i < programs.size(); i++) {
            JsonObject program = programs.get(i).getAsJsonObject();
            if (str(program, "name").equals(name)) {
                JsonObject bean = program.deepCopy();
                bean.addProperty("id", i + 1);
                bean.addProperty("status", "1");
                bean.addProperty("isNewCommand", isNewCommand);
                return bean;
            }
        }
        throw new IllegalStateException("programs.json names an unknown program: " + name);
    }

    /** AllProgram: the program types in the order of the data file, ids as util/ProgramUtil numbers them. */
    private JsonElement list(StubServer.Call call) throws StubServer.Fault {
        JsonObject catalogue = catalogue(call.query("typeCode"));
        int isNewCommand = call.query("centerVersion").isEmpty() ? 0 : 1;
        JsonArray typeNames = arr(data, "typeNames");
        JsonArray types = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : obj(catalogue, "types").entrySet()) {
            JsonObject type = new JsonObject();
            for (int i = 0; i < typeNames.size(); i++) {
                if (typeNames.get(i).getAsString().equals(entry.getKey())) {
                    type.addProperty("id", i);
                }
            }
            type.addProperty("name", entry.getKey());
            JsonArray list = new JsonArray();
            for (JsonElement name : entry.getValue().getAsJsonArray()) {
                list.add(program(name.getAsString(), isNewCommand));
            }
            type.add("programList", list);
            types.add(type);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("detect", catalogue.get("detect").getAsBoolean());
        answer.add("programTypeList", types);
        return answer;
    }

    /**
     * Recommend: a fixed program of the catalogue whose intensity is nearest the one the answers
     * ask for: the tolerance (1 mild .. 3 severe), one more under 30 years, one less from 60. Of
     * equally near ones women get the catalogue's first, men its last.
     */
    private JsonElement recommend(StubServer.Call call) throws StubServer.Fault {
        Accounts.User user = call.user;
        if (user.tolerance <= 0 || user.age() < 0) {
            throw new StubServer.Fault("2302", "the questionnaire is not answered");
        }
        int wanted = user.tolerance + (user.age() < 30 ? 1 : 0) - (user.age() >= 60 ? 1 : 0);
        JsonObject best = null;
        for (Map.Entry<String, JsonElement> entry : obj(catalogue(call.query("typeCode")), "types").entrySet()) {
            for (JsonElement name : entry.getValue().getAsJsonArray()) {
                JsonObject program = program(name.getAsString(), 0);
                if (num(program, "type") != 1) {
                    continue;
                }
                int distance = Math.abs(num(program, "intensity") - wanted);
                int bestDistance = best == null ? Integer.MAX_VALUE : Math.abs(num(best, "intensity") - wanted);
                if (distance < bestDistance || (distance == bestDistance && user.sex == 1)) {
                    best = program;
                }
            }
        }
        if (best == null) {
            throw new StubServer.Fault("2301", "the catalogue has no fixed program");
        }
        best.remove("isNewCommand");
        best.addProperty("remarks", "");
        return best;
    }

    /**
     * The user's own program from a pain report: the intelligent program command (sent as 7BA903
     * with "00" added), first byte A0 plus a bit for each painful part (neck 1, shoulder 2, back
     * 4, waist 8), second byte the highest pain level. No pain gives A000, the general program.
     */
    private JsonElement fromPainReport(StubServer.Call call) throws StubServer.Fault {
        JsonObject report = obj(call.json(), "painReport");
        if (report == null) {
            throw new StubServer.Fault("2503", "no pain report");
        }
        int parts = 0;
        int highest = 0;
        for (JsonElement element : arr(report, "painList")) {
            JsonObject pain = element.getAsJsonObject();
            int level = Math.max(0, Math.min(15, num(pain, "painCheckResult")));
            int bit = partBit(num(pain, "partId"));
            if (level > 0 && bit > 0) {
                parts |= bit;
                highest = Math.max(highest, level);
            }
        }
        return new com.google.gson.JsonPrimitive(String.format("%02X%02X", 0xA0 | parts, highest));
    }

    /** The bit of a body part id as the pain check numbers them (11 neck, 12 shoulder, 14 back, 15 waist). */
    static int partBit(int partId) {
        switch (partId) {
            case 11:
                return 1;
            case 12:
                return 2;
            case 14:
                return 4;
            case 15:
                return 8;
            default:
                return 0;
        }
    }

    private Favourite find(StubServer.Call call, String typeCode, int programId, String command) {
        for (Favourite favourite : favourites) {
            if (favourite.userId == call.user.id && favourite.typeCode.equals(typeCode)
                    && (programId > 0 ? favourite.programId == programId : favourite.command.equals(command))) {
                return favourite;
            }
        }
        return null;
    }

    private JsonElement isCollected(StubServer.Call call, int programId, String command) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", find(call, call.query("typeCode"), programId, command) != null);
        return answer;
    }

    /** CollectEvent (by program id) or CollectProgramEvent (a program known by its command). */
    private JsonElement collect(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        int programId = num(event, "programId");
        String command = str(event, "programCommand");
        if (programId <= 0 && command.isEmpty()) {
            throw new StubServer.Fault("2311", "no program id or command");
        }
        String typeCode = str(event, "typeCode");
        if (find(call, typeCode, programId, command) == null) {
            Favourite favourite = new Favourite();
            favourite.userId = call.user.id;
            favourite.typeCode = typeCode;
            favourite.programId = programId;
            favourite.programName = str(event, "programName");
            favourite.command = command;
            favourite.type = num(event, "type");
            favourites.add(0, favourite);
        }
        return JsonNull.INSTANCE;
    }

    /** DeleteCollectEvent (by program id) or DeleteProgramEvent (by command). */
    private JsonElement uncollect(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        Favourite favourite = find(call, str(event, "typeCode"), num(event, "programId"), str(event, "command"));
        if (favourite == null) {
            throw new StubServer.Fault("2312", "not a favourite");
        }
        favourites.remove(favourite);
        return JsonNull.INSTANCE;
    }

    /** Collect: the user's favourites of the type code, newest first, page 1 the first rows. */
    private JsonElement favourites(StubServer.Call call) throws StubServer.Fault {
        int page = Math.max(1, call.queryInt("page"));
        int rows = call.queryInt("rows");
        JsonArray list = new JsonArray();
        int index = 0;
        for (Favourite favourite : favourites) {
            if (favourite.userId != call.user.id || !favourite.typeCode.equals(call.query("typeCode"))) {
                continue;
            }
            if (rows <= 0 || (index >= (page - 1) * rows && index < page * rows)) {
                JsonObject item = new JsonObject();
                item.addProperty("programId", favourite.programId);
                item.addProperty("programName", favourite.programName);
                item.addProperty("command", favourite.command);
                item.addProperty("type", favourite.type);
                list.add(item);
            }
            index++;
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
