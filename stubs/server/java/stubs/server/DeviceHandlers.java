/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: the GPS devices — list,
 * models and their ports, time zones, document types, editing a device, adding a vehicle, uploading a document.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.Req.Refused;
import stubs.server.StandInData.User;
import stubs.server.StandInData.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.server.Req.obj;
import static stubs.server.Req.ok;

final class DeviceHandlers {

    private DeviceHandlers() {
    }

    static void register(FlitrackStandIn s) {
        s.on(DeviceHandlers::devices, "getGpsDeviceData", "getUserList");
        s.on(DeviceHandlers::models, "getGPSDeviceModel");
        s.on(DeviceHandlers::modelPorts, "getPortSpecification", "getDeviceModel");
        s.on(r -> list(r, "time_zones", "timezone_name", "name", "timezone_value", "value"),
                "getTimeZoneData", "getTimeZones", "getTimeZonesNew");
        s.on(r -> list(r, "document_types", "id", "id", "name", "name"), "getDocumentType", "getDocumentTypes");
        s.on(r -> list(r, "projects", "project_id", "project_id", "project_name", "project_name"), "getVTSProjectData", "getProjectFilters");
        s.on(DeviceHandlers::update, "editGPSDevice", "updateVehicle");
        s.on(DeviceHandlers::add, "addVehicle");
        s.on(DeviceHandlers::upload, "uploadMiniImage");
    }

    private static JsonObject list(Req r, String array, String... names) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.data.raw.getAsJsonArray(array)) {
            JsonObject o = new JsonObject();
            for (int i = 0; i + 1 < names.length; i += 2) o.add(names[i], e.getAsJsonObject().get(names[i + 1]));
            a.add(o);
        }
        return ok(a);
    }

    private static JsonObject devices(Req r) {
        User u = r.user();
        String status = r.str("status").toUpperCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (Vehicle v : r.data.visible(u)) {
            boolean expired = v.licence < r.data.now();
            if ((status.equals("ACTIVE") && expired) || (status.equals("EXPIRED") && !expired)) continue;
            a.add(obj("GPSDEVICEID", String.valueOf(v.deviceId), "DEVICENAME", v.deviceName, "COMPANYID", String.valueOf(r.data.companyId),
                    "COMPANY", r.data.companyName, "LOCATIONID", String.valueOf(v.branch), "LOCATION", r.data.branchName(v.branch),
                    "DEVICEMODEL", r.data.modelName(v.deviceModel), "DEVICEMODELID", String.valueOf(v.deviceModel),
                    "IMEINUMBER", v.imei, "VEHICLEID", String.valueOf(v.id), "VEHICLENUMBER", v.number, "VEHICLENAME", v.name,
                    "SIMNUMBER", v.sim, "CREATEDDATE", r.data.dateOnly(v.created, u), "ACTIVATIONDATE", r.data.dateOnly(v.installed, u),
                    "EXPIREDATE", r.data.dateOnly(v.licence, u), "STATUS", expired ? "Expired" : "Active", "TIMEZONE", v.timeZone,
                    "TOTALPORT", String.valueOf(v.portSpec.size()), "PORTSPECIFICATION", v.portSpec.deepCopy(),
                    "installation_date_mandatory", false, "installation_date", v.installed, "document", v.documents.deepCopy()));
        }
        return ok(a);
    }

    private static JsonObject models(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.data.raw.getAsJsonArray("device_models")) {
            a.add(obj("DEVICEMODELID", e.getAsJsonObject().get("id").getAsInt(), "DEVICEMODEL", e.getAsJsonObject().get("name").getAsString()));
        }
        return ok(a);
    }

    private static JsonObject modelPorts(Req r) {
        int id = r.num(0, "device_model_id", "deviceModelId");
        for (JsonElement e : r.data.raw.getAsJsonArray("device_models")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsInt() != id) continue;
            JsonArray alloc = new JsonArray();
            for (JsonElement al : m.getAsJsonArray("allocations")) {
                alloc.add(obj("PORTALLOCATIONID", al.getAsJsonObject().get("id").getAsInt(), "PORTNAME", al.getAsJsonObject().get("name").getAsString()));
            }
            JsonArray a = new JsonArray();
            for (JsonElement p : m.getAsJsonArray("ports")) {
                JsonObject port = p.getAsJsonObject();
                a.add(obj("MODELPORTSPECIFICATIONID", port.get("id").getAsInt(), "PROPERTYNAME", port.get("name").getAsString(),
                        "PROPERTYCATEGORY", port.get("category").getAsString(), "PORTALLOCATIONDATA", alloc.deepCopy()));
            }
            return ok(a);
        }
        throw new Refused("No device model " + id);
    }

    private static void checkUnique(Req r, Vehicle self, String number, String imei) {
        if (number.isEmpty()) throw new Refused("The vehicle number is required");
        for (Vehicle v : r.data.vehicles.values()) {
            if (v == self) continue;
            if (v.number.equalsIgnoreCase(number)) throw new Refused("Vehicle number " + number + " is already used");
            if (!imei.isEmpty() && v.imei.equals(imei)) throw new Refused("IMEI " + imei + " is already used by " + v.number);
        }
    }

    private static JsonObject update(Req r) {
        Vehicle v = r.vehicle();
        String number = r.str("vehicle_number", "VehicleNumber"), imei = r.str("imeiNo");
        checkUnique(r, v, number, imei);
        v.number = number;
        if (r.has("vehicle_name")) v.name = r.str("vehicle_name");
        if (r.has("deviceName")) v.deviceName = r.str("deviceName");
        if (r.has("simNumber")) v.sim = r.str("simNumber");
        if (!imei.isEmpty()) v.imei = imei;
        if (r.has("TimeZone")) v.timeZone = r.str("TimeZone");
        if (r.has("installation_date")) v.installed = r.data.parseTime(r.str("installation_date"), false);
        int model = r.num(0, "GpsModelId", "deviceModelId");
        if (model > 0 && model != v.deviceModel) {
            v.deviceModel = model;
            keepModelPorts(r, v);
        }
        applyPorts(r, v);
        List<Integer> deleted = Req.ids(r.str("deleted_document_ids"));
        JsonArray kept = new JsonArray();
        for (JsonElement d : v.documents) if (!deleted.contains(d.getAsJsonObject().get("attachment_id").getAsInt())) kept.add(d);
        v.documents = kept;
        return ok(obj("vehicle_id", v.id, "vehicle_number", v.number), "GPS device saved");
    }

    private static JsonObject add(Req r) {
        User u = r.user();
        String number = r.str("VehicleNumber"), imei = r.str("ImeiNo");
        checkUnique(r, null, number, imei);
        if (imei.isEmpty()) throw new Refused("The IMEI number is required");
        Vehicle v = new Vehicle();
        v.id = r.data.nextId++;
        v.number = number;
        v.name = r.has("vehicle_name") ? r.str("vehicle_name") : number;
        v.type = "Car";
        v.imei = imei;
        v.sim = r.str("SimNumber");
        v.deviceId = r.data.nextId++;
        v.deviceModel = r.num(32, "DeviceModelId");
        v.deviceName = r.data.modelName(v.deviceModel) + " #" + v.deviceId;
        v.branch = r.num(Integer.parseInt(r.data.raw.getAsJsonObject("company").getAsJsonArray("branches").get(0)
                .getAsJsonObject().get("id").getAsString()), "branchId");
        v.group = r.num(0, "UserGroupId");
        v.created = r.data.now();
        long installed = r.data.parseTime(r.str("installation_date"), false);
        v.installed = installed > 0 ? installed : v.created;
        long expiry = r.data.parseTime(r.str("ExpiryDate"), true);
        v.licence = expiry > 0 ? expiry : v.created + 365 * 86_400_000L;
        if (r.has("TimeZone")) v.timeZone = r.str("TimeZone");
        v.speedLimit = 60;
        v.kmPerLitre = 12;
        applyPorts(r, v);
        r.data.vehicles.put(v.id, v);
        for (User other : r.data.users.values()) {
            if (other == u || other.type.equals("ADMIN")) other.vehicles.add(v.id);
        }
        return ok(obj("vehicle_id", v.id, "gps_device_id", v.deviceId), "Vehicle " + number + " added");
    }

    /** On a model change, the device keeps only the ports that the new model has. */
    private static void keepModelPorts(Req r, Vehicle v) {
        List<String> names = new ArrayList<>();
        JsonObject model = r.data.model(v.deviceModel);
        if (model != null) {
            for (JsonElement p : model.getAsJsonArray("ports")) names.add(p.getAsJsonObject().get("name").getAsString());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : v.portSpec) if (names.contains(e.getAsJsonObject().get("PROPERTYNAME").getAsString())) kept.add(e);
        v.portSpec = kept;
    }

    /** The app's port changes, {"port_data":[{PROPERTYNAME, PORTNAME, MODE I|U|D}, ...]}, each applied by its MODE. */
    private static void applyPorts(Req r, Vehicle v) {
        String sent = r.str("port_data");
        JsonArray changes = sent.startsWith("{") ? new JsonParser().parse(sent).getAsJsonObject().getAsJsonArray("port_data") : new JsonArray();
        for (JsonElement e : changes) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("PROPERTYNAME").getAsString();
            int at = -1;
            for (int i = 0; i < v.portSpec.size(); i++) {
                if (v.portSpec.get(i).getAsJsonObject().get("PROPERTYNAME").getAsString().equals(name)) at = i;
            }
            if (c.get("MODE").getAsString().equals("D")) {
                if (at >= 0) v.portSpec.remove(at);
                continue;
            }
            JsonObject port = obj("PROPERTYNAME", name, "PORTALLOCATION", c.get("PORTNAME").getAsString(),
                    "DEVICEPORTSPECIFICATIONID", at >= 0 ? v.portSpec.get(at).getAsJsonObject().get("DEVICEPORTSPECIFICATIONID") : r.data.nextId++);
            if (at >= 0) v.portSpec.set(at, port);
            else v.portSpec.add(port);
        }
        v.ports.clear();
        for (JsonElement e : v.portSpec) v.ports.add(e.getAsJsonObject().get("PROPERTYNAME").getAsString());
    }

    private static JsonObject upload(Req r) {
        Vehicle v = r.vehicle();
        byte[] file = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (file == null || file.length == 0) throw new Refused("No file was uploaded");
        int id = r.data.nextId++;
        r.data.uploads.put(id, file);
        JsonObject doc = obj("attachment_id", id, "vehicle_id", v.id, "company_id", r.data.companyId, "attachment_type", 1,
                "document_type_id", r.num(0, "document_type_id"), "document_name", r.str("document_name"),
                "attachment_name", r.has("upload_file_name") ? r.str("upload_file_name") : r.str("file_filename"),
                "attachment_path", r.baseUrl + "jsp/showimage.jsp?imageId=" + id, "issue_date", r.str("issue_date"),
                "expiry_date", r.str("expiry_date"));
        v.documents.add(doc);
        return ok(doc, "Document uploaded");
    }
}
