// Stand-in for the app's backend, devices part: the device type of a serial number (the data file
// device_types.json, longest matching prefix), binding a chair to the user, its Bluetooth ids,
// name and state, and the firmware check. See StubServer for the whole server.
package com.melrirex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melrirex.stubserver.StubServer.str;

/**
 * Keeps every bound chair in one in-memory list shared by all the routes the constructor
 * registers, and gives ids from a counter that only grows, so an id freed by delete is not used
 * again. Routes that take a device id go through own, which matches both the path id and the
 * caller's user id and throws fault 2071 otherwise, so a device of another user is never found.
 * Binding first checks that the longest-prefix type of the serial has the given type code, and
 * that no device of any user has that serial yet. The firmware check reports all three firmware
 * parts alike, needing an upgrade whenever the configured version is not equal to the fixed
 * installed one.
 */
final class Devices {

    /** The firmware a chair has when it is bound (the chair stand-in's default version). */
    private static final String INSTALLED_FIRMWARE = "V1.0.0";

    private static final class Device {
        int id;
        int userId;
        String name;
        String sn;
        String imageSrc;
        String typeCode;
        String status = "0";
        String peripheralUuid = "";
        String writerUuid = "";
        String readUuid = "";
        String androidUuid = "";
    }

    private final JsonArray types = StubServer.resource("device_types.json").getAsJsonArray();
    private final List<Device> devices = new ArrayList<>();
    private int lastId;

    Devices(StubServer server) {
        server.route("GET", "api/device/type", this::type, false);
        server.route("POST", "api/device/bind", this::bind, true);
        server.route("GET", "api/device/list", this::list, true);
        server.route("PUT", "api/device/{deviceId}/bluetooth", this::bluetooth, true);
        server.route("PUT", "api/device/{deviceId}/state", this::state, true);
        server.route("PUT", "api/device/{deviceId}/name", this::name, true);
        server.route("DELETE", "api/device/{deviceId}", this::delete, true);
        server.route("POST", "api/device/update/check", this::updateCheck, true);
    }

    /** The device type whose serial prefix is the longest one the serial number starts with. */
    private JsonObject typeOf(String sn) throws StubServer.Fault {
        JsonObject best = null;
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            String prefix = str(type, "prefix");
            if (sn.startsWith(prefix) && (best == null || prefix.length() > str(best, "prefix").length())) {
                best = type;
            }
        }
        if (best == null) {
            throw new StubServer.Fault("2072", "no device type has this serial number: " + sn);
        }
        return best;
    }

    private JsonElement type(StubServer.Call call) throws StubServer.Fault {
        JsonObject type = typeOf(call.query("sn")).deepCopy();
        type.remove("prefix");
        return type;
    }

    private Device own(StubServer.Call call) throws StubServer.Fault {
        int id = call.pathInt(0);
        for (Device device : devices) {
            if (device.id == id && device.userId == call.user.id) {
                return device;
            }
        }
        throw new StubServer.Fault("2071", "no such device of this user: " + id);
    }

    private JsonElement bind(StubServer.Call call) throws StubServer.Fault {
        JsonObject event = call.json();
        String sn = str(event, "sn");
        if (!str(typeOf(sn), "code").equals(str(event, "typeCode"))) {
            throw new StubServer.Fault("2072", "the serial number is not of type " + str(event, "typeCode"));
        }
        for (Device device : devices) {
            if (device.sn.equals(sn)) {
                throw new StubServer.Fault("2070", "this device is already bound");
            }
        }
        Device device = new Device();
        device.id = ++lastId;
        device.userId = call.user.id;
        device.sn = sn;
        device.name = str(event, "name");
        device.imageSrc = str(event, "imageSrc");
        device.typeCode = str(event, "typeCode");
        devices.add(device);
        return JsonNull.INSTANCE;
    }

    /** The user's devices as Device holds them. */
    private JsonElement list(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (Device device : devices) {
            if (device.userId != call.user.id) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", device.id);
            item.addProperty("name", device.name);
            item.addProperty("sn", device.sn);
            item.addProperty("image_src", device.imageSrc);
            item.addProperty("type_code", device.typeCode);
            item.addProperty("status", device.status);
            item.addProperty("peripheral_uuid", device.peripheralUuid);
            item.addProperty("writer_uuid", device.writerUuid);
            item.addProperty("read_uuid", device.readUuid);
            item.addProperty("android_uuid", device.androidUuid);
            list.add(item);
        }
        return list;
    }

    private JsonElement bluetooth(StubServer.Call call) throws StubServer.Fault {
        Device device = own(call);
        JsonObject event = call.json();
        if (str(event, "androidUuid").isEmpty()) {
            throw new StubServer.Fault("2073", "no Bluetooth address");
        }
        device.peripheralUuid = str(event, "peripheralUuid");
        device.writerUuid = str(event, "writerUuid");
        device.readUuid = str(event, "readUuid");
        device.androidUuid = str(event, "androidUuid");
        return JsonNull.INSTANCE;
    }

    /** Makes the device the user's current one (status "1"); the user's others get "0". */
    private JsonElement state(StubServer.Call call) throws StubServer.Fault {
        Device current = own(call);
        for (Device device : devices) {
            if (device.userId == call.user.id) {
                device.status = device == current ? "1" : "0";
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement name(StubServer.Call call) throws StubServer.Fault {
        Device device = own(call);
        String name = str(call.json(), "name").trim();
        if (name.isEmpty()) {
            throw new StubServer.Fault("2073", "no name");
        }
        device.name = name;
        return JsonNull.INSTANCE;
    }

    private JsonElement delete(StubServer.Call call) throws StubServer.Fault {
        devices.remove(own(call));
        return JsonNull.INSTANCE;
    }

    /** Centre board, Wi-Fi and voice firmware of the user's device against project628.server.firmware. */
    private JsonElement updateCheck(StubServer.Call call) throws StubServer.Fault {
        String sn = str(call.json(), "sn");
        boolean found = false;
        for (Device device : devices) {
            found |= device.userId == call.user.id && device.sn.equals(sn);
        }
        if (!found) {
            throw new StubServer.Fault("2071", "no such device of this user: " + sn);
        }
        String latest = StubServer.setting("firmware", INSTALLED_FIRMWARE);
        JsonObject answer = new JsonObject();
        String[] names = {"centerResult", "wifiResult", "voiceResult"};
        for (int i = 0; i < names.length; i++) {
            JsonObject result = new JsonObject();
            result.addProperty("firmwareType", i + 1);
            result.addProperty("isForce", 0);
            result.addProperty("isNeedUpgrade", latest.equals(INSTALLED_FIRMWARE) ? 0 : 1);
            result.addProperty("latestVersion", latest);
            result.addProperty("currentVersion", INSTALLED_FIRMWARE);
            result.addProperty("updateContent", latest.equals(INSTALLED_FIRMWARE) ? "" : "firmware " + latest);
            answer.add(names[i], result);
        }
        return answer;
    }
}
