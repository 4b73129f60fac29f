// Stand-in for the app's server, for local runs and tests: the data it holds (read from
// stubs/seed.json, then changed in memory only, never written back) and the work that each
// endpoint does on it. StubServer does the HTTP side.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Store {

    /** A request the data can't satisfy; StubServer sends `status` with the message. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A stored file of an incident. */
    static final class Attachment {
        final String cid;
        String name;
        String mime;
        byte[] data;

        Attachment(String cid, String name, String mime, byte[] data) {
            this.cid = cid;
            this.name = name;
            this.mime = mime;
            this.data = data;
        }

        JsonObject toJson() {
            JsonObject a = new JsonObject();
            a.addProperty("type", mime);
            a.addProperty("href", "cid:" + cid);
            a.addProperty("name", URLEncoder.encode(name, StandardCharsets.UTF_8));
            a.addProperty("len", data.length);
            a.addProperty("xmime:contentType", mime);
            return a;
        }
    }

    static final Set<String> TASK_STATUSES = Set.of("Open", "OP", "AS", "AC", "DS", "WP", "Closed", "Cancelled");
    static final long MAX_FILE = 10L * 1024 * 1024;
    static final long MAX_FILES = 50L * 1024 * 1024;

    /** Incident fields that a task repeats; a seed task without them takes its incident's. */
    private static final String[] INHERITED = {
        "ATMID", "DeviceSerialNo", "DeviceAddress", "DevicePlace", "DeviceCity", "DeviceRegion",
        "DeviceAccess", "DeviceClient", "DeviceID", "DeviceModel", "DeviceOwner", "MaintenanceMode",
        "CaseID", "Source", "ServiceType", "WorkType", "PFT", "Partner"
    };
    private static final Set<String> TASK_BOOLEANS = Set.of("Open", "DeviceFunctioningFlag", "EngineerDepartureFlag", "MobileClose");
    private static final Set<String> TASK_LISTS = Set.of("Description", "IncidentDescription", "TaskOutcome");
    /** Fields of a task that only the server sets. */
    private static final Set<String> TASK_FIXED = Set.of("TaskID", "ParentIncident", "Open", "ClosedTime");
    private static final Set<String> PAGING = Set.of("query", "sort", "view", "count", "start");
    private static final Pattern WIRE_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}([+-]\\d{2}:?\\d{2}|Z)");

    final List<JsonObject> operators = new ArrayList<>();
    final List<JsonObject> tasks = new ArrayList<>();
    final List<JsonObject> incidents = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> configs = new ArrayList<>();
    final List<JsonObject> hashtags = new ArrayList<>();
    final List<JsonObject> regions = new ArrayList<>();
    final List<JsonObject> serviceTypes = new ArrayList<>();
    final List<JsonObject> workTypes = new ArrayList<>();
    final Map<String, List<Attachment>> attachments = new LinkedHashMap<>();
    final Map<String, JsonObject> tokens = new LinkedHashMap<>();
    private int lastComment;
    private int lastAttachment;

    // ---- loading ------------------------------------------------------------------------------

    /**
     * Reads the seed. Dates in it are written as of its "seedDate"; they are moved by whole days
     * so that the seed's date falls on today (lists like "opened within 365 days" keep working),
     * and written in the wire format (Query.WIRE).
     */
    static Store load(Path seed) throws IOException {
        JsonObject root;
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        long shift = root.has("seedDate")
                ? ChronoUnit.DAYS.between(LocalDate.parse(root.get("seedDate").getAsString()), LocalDate.now())
                : 0;
        Store s = new Store();
        add(root, "operators", s.operators, 0);
        add(root, "incidents", s.incidents, shift);
        add(root, "tasks", s.tasks, shift);
        add(root, "comments", s.comments, shift);
        add(root, "configs", s.configs, 0);
        add(root, "hashtags", s.hashtags, 0);
        add(root, "regions", s.regions, 0);
        add(root, "serviceTypes", s.serviceTypes, 0);
        add(root, "workTypes", s.workTypes, 0);

        Map<String, JsonObject> devices = new LinkedHashMap<>();
        for (JsonObject d : objects(root, "devices")) devices.put(str(d, "ATMID"), d);
        for (JsonObject i : s.incidents) {
            JsonObject d = devices.get(str(i, "ATMID"));
            if (d != null) inherit(i, d, d.keySet().toArray(new String[0]));
            if (!i.has("Open")) i.addProperty("Open", !isFinal(str(i, "Status")));
        }
        for (JsonObject t : s.tasks) {
            JsonObject i = s.incidentOrNull(str(t, "ParentIncident"));
            if (i != null) {
                inherit(t, i, INHERITED);
                if (!t.has("IncidentDescription") && i.has("Description")) t.add("IncidentDescription", i.get("Description").deepCopy());
                if (!t.has("IncidentOpenTime") && i.has("OpenTime")) t.add("IncidentOpenTime", i.get("OpenTime"));
            }
            if (!t.has("Open")) t.addProperty("Open", !isFinal(str(t, "Status")));
        }
        for (JsonObject c : s.comments) s.lastComment = Math.max(s.lastComment, number(str(c, "Thenumber")));
        for (JsonObject a : objects(root, "attachments")) {
            byte[] data = a.has("base64")
                    ? Base64.getDecoder().decode(str(a, "base64"))
                    : str(a, "text").getBytes(StandardCharsets.UTF_8);
            String cid = "A" + (1000 + ++s.lastAttachment);
            s.attachments.computeIfAbsent(str(a, "IncidentNumber"), k -> new ArrayList<>())
                    .add(new Attachment(cid, str(a, "name"), str(a, "contentType"), data));
        }
        return s;
    }

    private static void add(JsonObject root, String key, List<JsonObject> into, long shiftDays) {
        for (JsonObject o : objects(root, key)) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    e.setValue(new JsonPrimitive(wireDate(v.getAsString(), shiftDays)));
                }
            }
            into.add(o);
        }
    }

    private static List<JsonObject> objects(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (root.has(key)) {
            for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A date (offset with or without colon, or Z) moved by days in the wire format; else s. */
    static String wireDate(String s, long days) {
        if (!WIRE_DATE.matcher(s).matches()) return s;
        OffsetDateTime t = OffsetDateTime.parse(s.replaceFirst("([+-]\\d{2})(\\d{2})$", "$1:$2"));
        return Query.WIRE.format(t.plusDays(days));
    }

    private static void inherit(JsonObject into, JsonObject from, String[] keys) {
        for (String k : keys) {
            if (!into.has(k) && from.has(k) && !from.get(k).isJsonNull()) into.add(k, from.get(k).deepCopy());
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) parts.add(x.getAsString());
            return String.join("\n", parts);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(String id) {
        if (id == null) return 0;
        String digits = id.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static boolean isFinal(String status) {
        return status != null && (status.equalsIgnoreCase("Closed") || status.equalsIgnoreCase("Cancelled"));
    }

    static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        String s = e.getAsString().trim().toLowerCase(Locale.ROOT);
        return s.equals("t") || s.equals("true") || s.equals("1") || s.equals("y") || s.equals("yes");
    }

    static String now() {
        return Query.WIRE.format(OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS));
    }

    private static JsonArray lines(JsonElement e) {
        if (e.isJsonArray()) return e.getAsJsonArray().deepCopy();
        JsonArray a = new JsonArray();
        for (String line : e.getAsString().split("\r?\n", -1)) a.add(line);
        return a;
    }

    /** Values that count as equal in a filter: a region's code and its name. */
    Set<String> equivalents(String field, String value) {
        Set<String> out = new LinkedHashSet<>();
        out.add(value);
        if (field.equalsIgnoreCase("DeviceRegion")) {
            for (JsonObject r : regions) {
                if (value.equalsIgnoreCase(str(r, "Code")) || value.equalsIgnoreCase(str(r, "Name"))) {
                    out.add(str(r, "Code"));
                    out.add(str(r, "Name"));
                }
            }
        }
        out.remove(null);
        return out;
    }

    private JsonObject byKey(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.equals(str(o, key))) return o;
        return null;
    }

    private JsonObject incidentOrNull(String number) {
        return byKey(incidents, "Number", number);
    }

    // ---- operators ----------------------------------------------------------------------------

    /** The operator with this login (ignoring case) and exactly this password, else null. */
    synchronized JsonObject authenticate(String login, String password) {
        for (JsonObject op : operators) {
            if (login != null && login.equalsIgnoreCase(str(op, "Login")) && password != null && password.equals(str(op, "Password"))) {
                return op.deepCopy();
            }
        }
        return null;
    }

    /** The record the app reads: Operator without the password. */
    synchronized JsonObject operatorRecord(String login) {
        for (JsonObject op : operators) {
            if (login.equalsIgnoreCase(str(op, "Login"))) {
                JsonObject out = op.deepCopy();
                out.remove("Password");
                return out;
            }
        }
        throw new Failure(404, "No operator " + login);
    }

    // ---- lists --------------------------------------------------------------------------------

    /**
     * Filters `source` by the `query` expression and by every other plain parameter (field =
     * value), sorts it by `sort` (or defaultSort) and cuts the page [start, start+count) with
     * start 1-based. Returns content (each record under `key`), totalcount and start.
     */
    synchronized JsonObject page(List<JsonObject> source, String key, Map<String, String> params, String defaultSort) {
        List<Query.Filter> filters = new ArrayList<>();
        filters.add(Query.parse(params.get("query"), this::equivalents));
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (PAGING.contains(p.getKey())) continue;
            String quote = p.getValue().contains("\"") ? "'" : "\"";
            filters.add(Query.parse(p.getKey() + "=" + quote + p.getValue() + quote, this::equivalents));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : source) {
            if (filters.stream().allMatch(f -> f.test(o))) found.add(o);
        }
        String sort = params.getOrDefault("sort", defaultSort);
        found.sort(Query.sorter(sort));

        int total = found.size();
        int start = Math.max(1, intParam(params, "start", 1));
        int count = Math.max(0, intParam(params, "count", total));
        int from = Math.min(start - 1, total);
        int to = (int) Math.min((long) from + count, total);

        JsonArray content = new JsonArray();
        for (JsonObject o : found.subList(from, to)) {
            JsonObject item = new JsonObject();
            item.add(key, o.deepCopy());
            content.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("totalcount", total);
        reply.addProperty("start", start);
        return reply;
    }

    private static int intParam(Map<String, String> params, String key, int dflt) {
        String v = params.get(key);
        if (v == null || v.isBlank()) return dflt;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "Bad " + key + ": " + v);
        }
    }

    // ---- tasks and incidents ------------------------------------------------------------------

    synchronized JsonObject task(String id) {
        JsonObject t = byKey(tasks, "TaskID", id);
        if (t == null) throw new Failure(404, "No task " + id);
        return t.deepCopy();
    }

    synchronized JsonObject incident(String number) {
        JsonObject i = incidentOrNull(number);
        if (i == null) throw new Failure(404, "No incident " + number);
        return i.deepCopy();
    }

    /**
     * Applies an update or close (the body is {"IncidentTask":{…}} or the fields alone) and
     * returns the stored task. Status must be a known one; a closed or cancelled task takes no
     * more changes. Closing happens with Status Closed/Cancelled, or with RequestState/
     * FlagCaseStatus "Closed" or PartnerClose true; it sets Open=false and ClosedTime. Moving to
     * AC, DS or WP stamps EngineerAcceptedTime, EngineerMoveOutTime or RepairTimeBegin unless
     * given. Flags "t"/"f" become booleans, a text TaskOutcome a list; other fields are kept as
     * sent. A CaseResolution text is also added to the parent incident's Resolution.
     */
    synchronized JsonObject updateTask(String id, JsonObject body) {
        JsonObject task = byKey(tasks, "TaskID", id);
        if (task == null) throw new Failure(404, "No task " + id);
        JsonObject fields = body.has("IncidentTask") && body.get("IncidentTask").isJsonObject()
                ? body.getAsJsonObject("IncidentTask") : body;
        if (fields.size() == 0) throw new Failure(400, "Nothing to update");
        if (isFinal(str(task, "Status"))) throw new Failure(409, "Task " + id + " is already " + str(task, "Status"));

        JsonObject changes = new JsonObject();
        String status = null;
        boolean close = false;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull() || TASK_FIXED.contains(k)) continue;
            if (k.equals("Status")) {
                status = v.getAsString();
                if (!TASK_STATUSES.contains(status)) throw new Failure(400, "Unknown status " + status);
            } else if (k.equalsIgnoreCase("RequestState") || k.equalsIgnoreCase("FlagCaseStatus")) {
                close |= isFinal(v.getAsString());
                changes.add(k, v);
            } else if (k.equalsIgnoreCase("PartnerClose")) {
                close |= truthy(v);
                changes.add(k, v);
            } else if (TASK_BOOLEANS.contains(k)) {
                changes.addProperty(k, v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : truthy(v));
            } else if (TASK_LISTS.contains(k)) {
                changes.add(k, lines(v));
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                changes.addProperty(k, wireDate(v.getAsString(), 0));
            } else {
                changes.add(k, v.deepCopy());
            }
        }
        if (close && (status == null || !isFinal(status))) status = "Closed";
        String now = now();
        if (status != null) {
            changes.addProperty("Status", status);
            String stamp = status.equals("AC") ? "EngineerAcceptedTime"
                    : status.equals("DS") ? "EngineerMoveOutTime"
                    : status.equals("WP") ? "RepairTimeBegin" : null;
            if (stamp != null && !changes.has(stamp) && !task.has(stamp)) changes.addProperty(stamp, now);
            if (isFinal(status)) {
                changes.addProperty("Open", false);
                changes.addProperty("ClosedTime", now);
            }
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) task.add(e.getKey(), e.getValue());

        String resolution = str(fields, "CaseResolution");
        JsonObject incident = incidentOrNull(str(task, "ParentIncident"));
        if (resolution != null && !resolution.isBlank() && incident != null) {
            JsonArray r = incident.has("Resolution") && incident.get("Resolution").isJsonArray()
                    ? incident.getAsJsonArray("Resolution") : new JsonArray();
            r.add(resolution);
            incident.add("Resolution", r);
        }
        return task.deepCopy();
    }

    // ---- comments -----------------------------------------------------------------------------

    /**
     * Stores a comment ({"Comment":{CreateTask,Description,TaskID|IncidentNumber,Type}}) on an
     * existing task or incident, stamped with the time and the author's contact name and company.
     */
    synchronized JsonObject addComment(JsonObject body, JsonObject author) {
        JsonObject c = body.has("Comment") && body.get("Comment").isJsonObject() ? body.getAsJsonObject("Comment") : body;
        String text = str(c, "Description");
        if (text == null || text.isBlank()) throw new Failure(400, "Empty comment");
        String taskId = str(c, "TaskID");
        String number = str(c, "IncidentNumber");
        if (taskId == null && number == null) throw new Failure(400, "TaskID or IncidentNumber required");
        if (taskId != null && byKey(tasks, "TaskID", taskId) == null) throw new Failure(404, "No task " + taskId);
        if (number != null && incidentOrNull(number) == null) throw new Failure(404, "No incident " + number);

        JsonObject out = new JsonObject();
        out.addProperty("Thenumber", "C" + (++lastComment));
        out.addProperty("Datestamp", now());
        out.addProperty("ContactName", author != null ? str(author, "ContactName") : "Mobile");
        if (author != null) out.addProperty("Group", str(author, "Company"));
        out.addProperty("Event", "Comment");
        out.add("Description", lines(c.get("Description")));
        out.addProperty("CreateTask", truthy(c.get("CreateTask")));
        out.addProperty("Type", str(c, "Type") != null ? str(c, "Type") : taskId != null ? "imTask" : "probsummary");
        if (taskId != null) out.addProperty("TaskID", taskId);
        if (number != null) out.addProperty("IncidentNumber", number);
        comments.add(out);
        return out.deepCopy();
    }

    // ---- attachments --------------------------------------------------------------------------

    private List<Attachment> files(String number) {
        if (incidentOrNull(number) == null) throw new Failure(404, "No incident " + number);
        return attachments.computeIfAbsent(number, k -> new ArrayList<>());
    }

    private Attachment file(String number, String cid) {
        for (Attachment a : files(number)) if (a.cid.equals(cid)) return a;
        throw new Failure(404, "No attachment " + cid + " in " + number);
    }

    private void checkSize(List<Attachment> files, Attachment replaced, byte[] data) {
        if (data.length == 0) throw new Failure(400, "Empty file");
        if (data.length > MAX_FILE) throw new Failure(413, "File larger than 10 MB");
        long sum = data.length;
        for (Attachment a : files) if (a != replaced) sum += a.data.length;
        if (sum > MAX_FILES) throw new Failure(413, "Attachments larger than 50 MB in all");
    }

    synchronized JsonArray listFiles(String number) {
        JsonArray content = new JsonArray();
        for (Attachment a : files(number)) {
            JsonObject item = new JsonObject();
            item.add("attachment", a.toJson());
            content.add(item);
        }
        return content;
    }

    /** Name, type and a copy of the bytes. */
    synchronized Attachment download(String number, String cid) {
        Attachment a = file(number, cid);
        return new Attachment(a.cid, a.name, a.mime, a.data.clone());
    }

    synchronized JsonObject addFile(String number, String name, String mime, byte[] data) {
        List<Attachment> files = files(number);
        checkSize(files, null, data);
        String cid = "A" + (1000 + ++lastAttachment);
        Attachment a = new Attachment(cid, name != null ? name : cid, mime, data);
        files.add(a);
        return a.toJson();
    }

    synchronized JsonObject replaceFile(String number, String cid, String name, String mime, byte[] data) {
        Attachment a = file(number, cid);
        checkSize(files(number), a, data);
        if (name != null) a.name = name;
        if (mime != null) a.mime = mime;
        a.data = data;
        return a.toJson();
    }

    synchronized JsonObject deleteFile(String number, String cid) {
        Attachment a = file(number, cid);
        files(number).remove(a);
        return a.toJson();
    }

    synchronized JsonArray deleteFiles(String number) {
        JsonArray gone = listFiles(number);
        files(number).clear();
        return gone;
    }

    // ---- tokens -------------------------------------------------------------------------------

    /** Stores {"Token":{Login,ContactName,Platform,PreviousLogin,Type,Token,Version}} by Token. */
    synchronized JsonObject saveToken(JsonObject body) {
        JsonObject t = body.has("Token") && body.get("Token").isJsonObject() ? body.getAsJsonObject("Token") : null;
        if (t == null || str(t, "Token") == null || str(t, "Token").isBlank()) throw new Failure(400, "Token required");
        JsonObject stored = t.deepCopy();
        tokens.put(str(t, "Token"), stored);
        return stored.deepCopy();
    }
}
