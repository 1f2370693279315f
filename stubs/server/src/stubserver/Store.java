package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The records of every resource, seeded from the data file's "resources", plus the data file
 * itself for the fixed things the handlers read (config, questionnaires, launch orders, search).
 * A resource named patient_* (and clinician_code_requests, user_profiles) belongs to users: each
 * record's owner is its patient_id (its id for user_profiles). Other resources are shared lists.
 */
final class Store {

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    final JsonObject data;
    /** Signed-in sessions: cookie value to user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    Store(JsonObject data) {
        this.data = data;
        for (Map.Entry<String, JsonElement> table : data.getAsJsonObject("resources").entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                JsonObject record = row.getAsJsonObject();
                all(table.getKey()).add(record);
                Integer id = intOf(record.get("id"));
                if (id != null && id > lastIds.getOrDefault(table.getKey(), 0)) {
                    lastIds.put(table.getKey(), id);
                }
            }
        }
    }

    boolean has(String resource) {
        return tables.containsKey(resource);
    }

    List<JsonObject> all(String resource) {
        return tables.computeIfAbsent(resource, name -> new ArrayList<>());
    }

    /** Stores the record under the next id of its resource and returns it. */
    JsonObject insert(String resource, JsonObject record) {
        int id = lastIds.getOrDefault(resource, 0) + 1;
        lastIds.put(resource, id);
        record.addProperty("id", id);
        all(resource).add(record);
        return record;
    }

    JsonObject find(String resource, Integer id) {
        for (JsonObject row : tables.getOrDefault(resource, List.of())) {
            if (id != null && id.equals(intOf(row.get("id")))) {
                return row;
            }
        }
        return null;
    }

    /** The record with that id if it belongs to the user (or the resource is shared). */
    JsonObject findOwned(String resource, Integer id, Integer user) {
        JsonObject row = find(resource, id);
        String owner = ownerField(resource);
        if (row == null || (owner != null && (user == null || !user.equals(intOf(row.get(owner)))))) {
            return null;
        }
        return row;
    }

    static String ownerField(String resource) {
        if (resource.equals("user_profiles")) {
            return "id";
        }
        if (resource.startsWith("patient_") || resource.equals("clinician_code_requests")) {
            return "patient_id";
        }
        return null;
    }

    /** The display name of a shared record: its name, or a clinician's first and last name. */
    static String nameOf(JsonObject row) {
        String name = str(row, "name");
        if (name != null) {
            return name;
        }
        String first = str(row, "first_name");
        String last = str(row, "last_name");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    /**
     * Sets each x_denormalized (or x_name_denormalized) member to the name of the record x_id
     * points at in the shared list "xs", as the app's lists show those names.
     */
    void fillNames(JsonObject record) {
        for (String key : new ArrayList<>(record.keySet())) {
            if (!key.endsWith("_id")) {
                continue;
            }
            String base = key.substring(0, key.length() - 3);
            JsonObject ref = find(base + "s", intOf(record.get(key)));
            if (ref == null || ownerField(base + "s") != null) {
                continue;
            }
            for (String target : new String[] { base + "_denormalized", base + "_name_denormalized" }) {
                if (record.has(target)) {
                    record.addProperty(target, nameOf(ref));
                }
            }
        }
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(TIMESTAMP);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static Integer parseInt(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Integer intOf(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return primitive.getAsInt();
        }
        return primitive.isString() ? parseInt(primitive.getAsString()) : null;
    }

    static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The app writes booleans as 1 and 0 as well as true and false. */
    static boolean truthy(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        String text = value.getAsString();
        return text.equalsIgnoreCase("true") || text.equals("1");
    }

    /** Whether a stored value equals a query parameter, comparing numbers and booleans by value. */
    static boolean matches(JsonElement value, String wanted) {
        if (value == null || value.isJsonNull()) {
            return wanted == null || wanted.isEmpty() || wanted.equals("null");
        }
        if (!value.isJsonPrimitive() || wanted == null) {
            return false;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean() == (wanted.equalsIgnoreCase("true") || wanted.equals("1"));
        }
        if (primitive.isNumber()) {
            try {
                return primitive.getAsDouble() == Double.parseDouble(wanted);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return primitive.getAsString().equals(wanted);
    }
}
