package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The Everglades service (api-omni-patient/1.0, EvergladesInterface) and the HIPAA service
 * (api-patient/6.0, HIPAAInterface). Lists are plain JSON arrays of the models; a created record
 * comes back with 201, an update or delete answers 204.
 *
 * Any resource works as a generic store: GET lists the user's records (or a shared list), POST
 * creates one, PUT resource/{id} merges the body into the record (the body's id wins over the
 * path's, as PatientTreatment and PatientEducationSection put under the patient id), DELETE
 * removes one. Scopes filter as their names say: *unarchived* drops archived records, active*
 * drops inactive ones, query[field]=value keeps equal ones (log_on by its day; in my_* scopes
 * query[id] names the user instead), and offset and limit page the result.
 */
final class Everglades {

    private static final String PROFILES = "user_profiles";
    private static final String[] PASSWORD_FIELDS = { "password", "password_confirmation", "password_digest" };

    private final Store store;

    Everglades(Store store) {
        this.store = store;
        for (JsonObject profile : store.all(PROFILES)) {
            Integer user = Store.intOf(profile.get("id"));
            boolean hasEducations = store.all("patient_educations").stream()
                    .anyMatch(row -> user.equals(Store.intOf(row.get("patient_id"))));
            if (!hasEducations) {
                assignEducations(user);
            }
        }
    }

    void handle(Exchange ex) throws IOException {
        String resource = ex.resource();
        String scope = ex.param("scope");
        switch (ex.method + " " + resource) {
            case "POST auth" -> auth(ex);
            case "POST signout" -> signout(ex);
            case "POST user_profiles" -> register(ex);
            case "GET patient_clinicians_licensed" -> pairings(ex);
            case "POST clinicians_licensed" -> addUnpairedClinician(ex);
            case "GET patient_data_aux", "POST patient_data_aux" -> dataAux(ex);
            case "POST patient_medical_conditions" -> setMedicalConditions(ex);
            case "GET patient_educations" -> {
                if ("set_one_read".equals(scope)) {
                    setOneRead(ex);
                } else {
                    generic(ex);
                }
            }
            default -> generic(ex);
        }
    }

    void handleHipaa(Exchange ex) throws IOException {
        switch (ex.method + " " + ex.resource()) {
            case "POST user_forgot_passwords" -> forgotPassword(ex);
            case "PUT user_profiles" -> generic(ex);
            default -> ex.error(404, "no HIPAA endpoint " + ex.method + " " + ex.resource());
        }
    }

    /**
     * The user a request acts for: the p, patient_id or user_id parameter, query[patient_id], in
     * a my_* scope query[id], then the signed-in session, then the owner member of the body.
     */
    Integer userOf(Exchange ex, String ownerField) {
        for (String name : new String[] { "p", "patient_id", "user_id", "query[patient_id]" }) {
            if (ex.intParam(name) != null) {
                return ex.intParam(name);
            }
        }
        String scope = ex.param("scope");
        if (scope != null && scope.startsWith("my_") && ex.intParam("query[id]") != null) {
            return ex.intParam("query[id]");
        }
        Integer signedIn = ex.session == null ? null : store.sessions.get(ex.session);
        if (signedIn != null) {
            return signedIn;
        }
        return ownerField == null ? null : Store.intOf(ex.body.get(ownerField));
    }

    private void generic(Exchange ex) throws IOException {
        String resource = ex.resource();
        String owner = Store.ownerField(resource);
        if (owner == null) {
            if (ex.method.equals("GET") && store.has(resource)) {
                ex.reply(200, array(select(ex, resource, null)));
            } else {
                ex.error(404, "no endpoint " + ex.method + " " + resource);
            }
            return;
        }
        Integer user = userOf(ex, owner);
        if (user == null) {
            ex.error(401, "not signed in");
            return;
        }
        switch (ex.method) {
            case "GET" -> ex.reply(200, array(select(ex, resource, user)));
            case "POST" -> ex.reply(201, view(create(resource, ex.body, user)));
            case "PUT" -> update(ex, resource, user);
            case "DELETE" -> {
                JsonObject row = store.findOwned(resource, ex.pathId(), user);
                if (row == null) {
                    ex.error(404, resource + " " + ex.pathId() + " not found");
                } else {
                    store.all(resource).remove(row);
                    ex.reply(204, null);
                }
            }
            default -> ex.error(405, ex.method + " not allowed");
        }
    }

    private List<JsonObject> select(Exchange ex, String resource, Integer user) {
        String scope = ex.param("scope") == null ? "all" : ex.param("scope");
        String owner = Store.ownerField(resource);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.all(resource)) {
            if (owner != null && !Store.matches(row.get(owner), String.valueOf(user))) {
                continue;
            }
            if (scope.contains("unarchived") && Store.truthy(row.get("archived"))) {
                continue;
            }
            if (scope.startsWith("active") && Store.truthy(row.get("inactive"))) {
                continue;
            }
            if (matchesQuery(ex, scope, row)) {
                rows.add(row);
            }
        }
        if (resource.equals("patient_journals")) {
            // newest first
            rows.sort(Comparator.comparing((JsonObject row) -> Objects.toString(Store.str(row, "journal_on"), ""))
                    .thenComparing(row -> Store.intOf(row.get("id")))
                    .reversed());
        }
        int offset = Math.max(0, Objects.requireNonNullElse(ex.intParam("offset"), 0));
        Integer limit = ex.intParam("limit");
        int end = limit == null ? rows.size() : Math.min(rows.size(), offset + Math.max(0, limit));
        return offset >= end ? List.of() : rows.subList(offset, end);
    }

    private static boolean matchesQuery(Exchange ex, String scope, JsonObject row) {
        for (Map.Entry<String, String> entry : ex.query.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith("query[") || !key.endsWith("]")) {
                continue;
            }
            String field = key.substring(6, key.length() - 1);
            if (field.equals("id") && scope.startsWith("my_")) {
                continue;
            }
            String day = field.equals("log_on") ? Store.str(row, field) : null;
            JsonElement value = day != null ? new JsonPrimitive(day.split("T")[0]) : row.get(field);
            if (row.has(field) && !Store.matches(value, entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    private JsonObject create(String resource, JsonObject body, Integer user) {
        JsonObject record = body.deepCopy();
        record.remove("id");
        record.addProperty(Store.ownerField(resource), user);
        store.fillNames(record);
        return store.insert(resource, record);
    }

    private void update(Exchange ex, String resource, Integer user) throws IOException {
        Integer id = Store.intOf(ex.body.get("id"));
        JsonObject row = store.findOwned(resource, id != null ? id : ex.pathId(), user);
        if (row == null) {
            ex.error(404, resource + " " + (id != null ? id : ex.pathId()) + " not found");
            return;
        }
        JsonObject changes = ex.body.deepCopy();
        changes.remove("id");
        changes.remove(Store.ownerField(resource));
        if (resource.equals(PROFILES)) {
            String password = Store.str(changes, "password");
            String confirmation = Store.str(changes, "password_confirmation");
            for (String field : PASSWORD_FIELDS) {
                changes.remove(field);
            }
            if (password != null && !password.isEmpty()) {
                if (confirmation != null && !confirmation.equals(password)) {
                    ex.error(422, "password confirmation does not match");
                    return;
                }
                row.addProperty("password", password);
            }
        }
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            row.add(entry.getKey(), entry.getValue());
        }
        store.fillNames(row);
        ex.reply(204, null);
    }

    private JsonObject account(String email) {
        for (JsonObject profile : store.all(PROFILES)) {
            if (email != null && email.trim().equalsIgnoreCase(Store.str(profile, "email"))) {
                return profile;
            }
        }
        return null;
    }

    /** Checks the e-mail and password; a match opens a session (cookie) and returns the User. */
    private void auth(Exchange ex) throws IOException {
        JsonObject profile = account(Store.str(ex.body, "email"));
        String password = Store.str(ex.body, "password");
        if (profile == null || password == null || !password.equals(Store.str(profile, "password"))) {
            ex.error(401, "Invalid e-mail or password");
            return;
        }
        Integer user = Store.intOf(profile.get("id"));
        String token = UUID.randomUUID().toString();
        store.sessions.put(token, user);
        ex.setCookie(token);

        JsonObject reply = new JsonObject();
        reply.addProperty("id", user);
        reply.add("email", profile.get("email"));
        reply.add("app_id", profile.get("app_id"));
        reply.add("role", profile.get("role"));
        reply.addProperty("reset_password", Store.truthy(profile.get("reset_password")));
        int logins = Objects.requireNonNullElse(Store.intOf(profile.get("log_in_counter")), 0) + 1;
        reply.addProperty("log_in_counter", logins);
        reply.addProperty("last_login_timestamp", Store.str(profile, "last_login_timestamp"));
        reply.addProperty("x_session_id", token);
        profile.addProperty("log_in_counter", logins);
        profile.addProperty("last_login_timestamp", Store.now());
        ex.reply(200, reply);
    }

    private void signout(Exchange ex) throws IOException {
        Integer user = ex.session == null ? null : store.sessions.remove(ex.session);
        ex.setCookie("deleted; Max-Age=0");
        if (user == null) {
            ex.error(401, "not signed in");
        } else {
            ex.reply(204, null);
        }
    }

    /**
     * Creates an account: 201 with the profile; 409 when the e-mail has one already (the
     * registration screen then tries those credentials); 422 when e-mail or password is missing or
     * the confirmation differs.
     */
    private void register(Exchange ex) throws IOException {
        String email = Store.str(ex.body, "email");
        String password = Store.str(ex.body, "password");
        String confirmation = Store.str(ex.body, "password_confirmation");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            ex.error(422, "e-mail and password are required");
            return;
        }
        if (confirmation != null && !confirmation.equals(password)) {
            ex.error(422, "password confirmation does not match");
            return;
        }
        if (account(email) != null) {
            ex.error(409, "An account is already registered with that e-mail address.");
            return;
        }
        JsonObject profile = ex.body.deepCopy();
        profile.remove("id");
        profile.remove("password_confirmation");
        profile.remove("password_digest");
        profile.addProperty("email", email.trim().toLowerCase());
        if (Store.str(profile, "role") == null) {
            profile.addProperty("role", "patient");
        }
        for (String flag : new String[] { "food_allergies", "medication_allergies", "seasonal_allergies" }) {
            if (!profile.has(flag) || profile.get(flag).isJsonNull()) {
                profile.addProperty(flag, false); // a new profile's allergy switches start off
            }
        }
        store.insert(PROFILES, profile);
        assignEducations(Store.intOf(profile.get("id")));
        ex.reply(201, view(profile));
    }

    /** Gives a user the default education items of the shared list educational_readings. */
    private void assignEducations(Integer user) {
        for (JsonObject reading : store.all("educational_readings")) {
            if (!Store.truthy(reading.get("default_education")) || Store.truthy(reading.get("inactive"))) {
                continue;
            }
            JsonObject education = new JsonObject();
            education.add("app_id", reading.get("app_id"));
            education.addProperty("archived", false);
            education.add("educational_reading_denormalized", reading.get("name"));
            education.add("educational_reading_id", reading.get("id"));
            education.add("educational_reading_url", reading.get("url"));
            education.addProperty("favorite", false);
            education.addProperty("inactive", false);
            education.add("clinician_id", reading.get("clinician_id"));
            education.add("topic_id", reading.get("topic_id"));
            education.addProperty("default_education", true);
            education.add("media_type", reading.get("media_type"));
            education.add("info", reading.get("info"));
            education.addProperty("patient_id", user);
            education.addProperty("unread", true);
            store.insert("patient_educations", education);
        }
    }

    /** The paged care team: paired clinicians and the doctors the user added by hand. */
    private void pairings(Exchange ex) throws IOException {
        Integer user = userOf(ex, "patient_id");
        if (user == null) {
            ex.error(401, "not signed in");
            return;
        }
        JsonObject reply = new JsonObject();
        reply.add("paired_clinicians", array(select(ex, "patient_clinicians", user)));
        reply.add("unpaired_clinicians", array(select(ex, "patient_clinicians_licensed", user)));
        ex.reply(200, reply);
    }

    /** Stores a doctor the user added (found by search or typed in) as an unpaired clinician. */
    private void addUnpairedClinician(Exchange ex) throws IOException {
        Integer user = userOf(ex, "patient_id");
        if (user == null) {
            ex.error(401, "not signed in");
            return;
        }
        String name = Store.nameOf(ex.body);
        if (name.isEmpty()) {
            ex.error(422, "first or last name is required");
            return;
        }
        String source = Objects.requireNonNullElse(Store.str(ex.body, "pl_userid"), "");
        JsonObject record = new JsonObject();
        record.addProperty("patient_id", user);
        record.addProperty("approved", false);
        record.add("approved_at", JsonNull.INSTANCE);
        record.addProperty("can_clinician_read", false);
        record.addProperty("clinician_id", Objects.requireNonNullElse(Store.parseInt(source), 0));
        record.addProperty("request_at", Store.now());
        record.addProperty("clinician_id_source", source);
        record.addProperty("clinician_name_denormalized", name);
        for (String field : new String[] { "city", "state", "zip", "specialty", "profession" }) {
            record.add(field, ex.body.has(field) ? ex.body.get(field) : JsonNull.INSTANCE);
        }
        ex.reply(201, store.insert("patient_clinicians_licensed", record));
    }

    /** One named entry per user (notes): GET by name, POST creates or replaces it. */
    private void dataAux(Exchange ex) throws IOException {
        Integer user = userOf(ex, "patient_id");
        if (user == null) {
            ex.error(401, "not signed in");
            return;
        }
        String name = ex.method.equals("GET") ? ex.param("name") : Store.str(ex.body, "name");
        if (name == null) {
            ex.error(422, "name is required");
            return;
        }
        JsonObject row = null;
        for (JsonObject candidate : store.all("patient_data_aux")) {
            if (user.equals(Store.intOf(candidate.get("patient_id"))) && name.equals(Store.str(candidate, "name"))) {
                row = candidate;
            }
        }
        if (ex.method.equals("GET")) {
            if (row == null) {
                ex.error(404, "no entry named " + name);
            } else {
                ex.reply(200, row);
            }
        } else if (row == null) {
            JsonObject record = create("patient_data_aux", ex.body, user);
            if (!record.has("app_id") && ex.intParam("a") != null) {
                record.addProperty("app_id", ex.intParam("a"));
            }
            ex.reply(201, record);
        } else {
            for (Map.Entry<String, JsonElement> entry : ex.body.entrySet()) {
                if (!entry.getKey().equals("id") && !entry.getKey().equals("patient_id")) {
                    row.add(entry.getKey(), entry.getValue());
                }
            }
            ex.reply(200, row);
        }
    }

    /**
     * With medical_condition_ids ("3, 7") the user's conditions become exactly those; without
     * it one condition is added.
     */
    private void setMedicalConditions(Exchange ex) throws IOException {
        String ids = Store.str(ex.body, "medical_condition_ids");
        if (ids == null) {
            generic(ex);
            return;
        }
        Integer user = userOf(ex, "patient_id");
        if (user == null) {
            ex.error(401, "not signed in");
            return;
        }
        store.all("patient_medical_conditions").removeIf(row -> user.equals(Store.intOf(row.get("patient_id"))));
        JsonArray created = new JsonArray();
        for (String part : ids.split(",")) {
            JsonObject condition = store.find("medical_conditions", Store.parseInt(part));
            if (condition != null) {
                JsonObject record = new JsonObject();
                record.add("medical_condition_denormalized", condition.get("name"));
                record.add("medical_condition_id", condition.get("id"));
                record.add("medical_condition_ids", JsonNull.INSTANCE);
                record.addProperty("patient_id", user);
                created.add(store.insert("patient_medical_conditions", record));
            }
        }
        ex.reply(201, created);
    }

    /** scope=set_one_read marks query[patient_education_id] as read and returns it. */
    private void setOneRead(Exchange ex) throws IOException {
        JsonObject row = store.findOwned("patient_educations", ex.intParam("query[patient_education_id]"),
                userOf(ex, "patient_id"));
        if (row == null) {
            ex.error(404, "education not found");
            return;
        }
        row.addProperty("unread", false);
        JsonArray reply = new JsonArray();
        reply.add(row);
        ex.reply(200, reply);
    }

    /** Records a reset request for an existing account (200); an unknown e-mail gets 404. */
    private void forgotPassword(Exchange ex) throws IOException {
        JsonObject profile = account(Store.str(ex.body, "email"));
        if (profile == null) {
            ex.error(404, "no account with that e-mail");
            return;
        }
        JsonObject request = new JsonObject();
        request.add("email", profile.get("email"));
        request.add("patient_id", profile.get("id"));
        request.addProperty("updated_on", Store.now());
        ex.reply(200, store.insert("user_forgot_passwords", request));
    }

    /** A record as served: a copy without the stored password. */
    private static JsonObject view(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(row -> array.add(view(row)));
        return array;
    }
}
