/*
 * Serves several unrelated endpoints, each through its own handle method that checks method and
 * resource and otherwise replies with an error (404, or 400 for unsupported asset requests).
 * Config filters the data file's screens by app and audience and computes badges from the
 * education and measure records. Launch orders are read from the data file, and each user response
 * is appended to launch_order_responses, so whether an order is finished or deferred today is
 * derived from those responses on every request. Clinician search matches names, city and zip by
 * case-insensitive prefix and state by case-insensitive equality, caps the list at SEARCH_LIMIT
 * and still counts every match. Game status and photo meta data are looked up in Store lists, and
 * analytics events are stored with their query parameters written over the form body.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The smaller services: OmniPatients config (api-omni-patient/1.1), launch orders
 * (api-launchorders/1.0), clinician search (api-search/1.0), patient assets (api-suite/8.0), the
 * analytics events (api-suite/9.0) and the game status (api-game/1.0).
 */
final class Services {

    /** How many search suggestions one reply holds. */
    private static final int SEARCH_LIMIT = 50;
    /** PrivacyActivity sends the user id multiplied by this. */
    private static final int PID_FACTOR = 3769;
    /** Launch order responses that leave an order open: SEEN and DEFER. */
    private static final int SEEN = -1;
    private static final int DEFER = 1;

    /** GET icons/{name}: every tile icon of the config is this plain square. */
    private static final String TILE_ICON = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\">"
            + "<rect width=\"48\" height=\"48\" fill=\"#3F51B5\"/></svg>";

    private final Store store;

    Services(Store store) {
        this.store = store;
    }

    /**
     * GET icons/{name}: a tile icon. GET config?user&apps&isClin: the data file's screens of that app, each section keeping the
     * active components meant for patients (target_user 0), clinicians (1) or both (2). A learn
     * tile's badge counts the user's unread education items, a questionnaire tile's is 1 until the
     * user has a result of its code today.
     */
    void handleConfig(Exchange ex) throws IOException {
        if (ex.method.equals("GET") && ex.resource().equals("icons")) {
            ex.reply(200, "image/svg+xml", TILE_ICON.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        Integer user = ex.intParam("user");
        if (!ex.method.equals("GET") || !ex.resource().equals("config")) {
            ex.error(404, "no endpoint " + ex.method + " " + ex.resource());
            return;
        }
        if (store.find("user_profiles", user) == null) {
            ex.error(404, "unknown user " + user);
            return;
        }
        String apps = Objects.requireNonNullElse(ex.param("apps"), "");
        int clinician = Objects.requireNonNullElse(ex.intParam("isClin"), 0);
        JsonObject source = store.data.getAsJsonObject("config");
        JsonArray screens = new JsonArray();
        for (JsonElement element : source.getAsJsonArray("screens")) {
            JsonObject screen = element.getAsJsonObject().deepCopy();
            if (!apps.equals(Store.str(screen, "app_id"))) {
                continue;
            }
            for (JsonElement section : screen.getAsJsonArray("sections")) {
                JsonArray components = new JsonArray();
                for (JsonElement item : section.getAsJsonObject().getAsJsonArray("components")) {
                    JsonObject component = item.getAsJsonObject();
                    int target = Objects.requireNonNullElse(Store.intOf(component.get("target_user")), 2);
                    if (!Store.truthy(component.get("inactive")) && (target == 2 || target == clinician)) {
                        component.addProperty("badge", badge(component, user));
                        components.add(component);
                    }
                }
                section.getAsJsonObject().add("components", components);
            }
            screens.add(screen);
        }
        JsonObject configuration = new JsonObject();
        configuration.addProperty("user", user);
        configuration.addProperty("apps", apps);
        configuration.add("CONDITIONS_MAX", source.get("CONDITIONS_MAX"));
        configuration.add("screens", screens);
        for (String key : new String[] { "charts", "app_vms", "contact_info", "base_urls" }) {
            configuration.add(key, source.get(key));
        }
        JsonObject reply = new JsonObject();
        reply.add("configuration", configuration);
        ex.reply(200, reply);
    }

    private int badge(JsonObject component, Integer user) {
        int type = Objects.requireNonNullElse(Store.intOf(component.get("type")), -1);
        if (type == 4) {
            return (int) store.all("patient_educations").stream()
                    .filter(row -> user.equals(Store.intOf(row.get("patient_id"))))
                    .filter(row -> Store.truthy(row.get("unread")) && !Store.truthy(row.get("archived")))
                    .count();
        }
        if (type == 1) {
            String code = Store.str(component, "vm_code");
            boolean doneToday = store.all("vm_results").stream()
                    .anyMatch(row -> user.equals(Store.intOf(row.get("patient_id")))
                            && Objects.equals(code, Store.str(row, "code"))
                            && Store.today().equals(Store.str(row, "created"))
                            && !Store.truthy(row.get("archived")));
            return doneToday ? 0 : 1;
        }
        return Objects.requireNonNullElse(Store.intOf(component.get("badge")), 0);
    }

    /**
     * GET launch_orders?orderID, or ?appID&uID&isClin: the data file's orders of that app and
     * audience that are running today and that the user has not finished, nor deferred today (DEFER
     * is "remind me tomorrow": the app shows what it fetches, so the deferral is kept here). POST
     * launch_orders records the user's response; any response but SEEN and DEFER finishes the order.
     */
    void handleLaunchOrders(Exchange ex) throws IOException {
        if (!ex.resource().equals("launch_orders")) {
            ex.error(404, "no endpoint " + ex.resource());
            return;
        }
        if (ex.method.equals("POST")) {
            respond(ex);
            return;
        }
        JsonArray orders = new JsonArray();
        Integer orderId = ex.intParam("orderID");
        Integer user = ex.intParam("uID");
        Integer audience = Objects.requireNonNullElse(ex.intParam("isClin"), 0);
        for (JsonElement element : store.data.getAsJsonArray("launch_orders")) {
            JsonObject order = element.getAsJsonObject();
            Integer id = Store.intOf(order.get("order_id"));
            if (orderId != null ? orderId.equals(id)
                    : Objects.equals(ex.intParam("appID"), Store.intOf(order.get("app_id")))
                    && Objects.equals(audience, Store.intOf(order.get("is_clinician")))
                    && Store.today().compareTo(Store.str(order, "start_date")) >= 0
                    && Store.today().compareTo(Store.str(order, "end_date")) <= 0
                    && !finished(user, id)
                    && !answered(user, id, row -> Objects.equals(DEFER, Store.intOf(row.get("response")))
                            && Store.str(row, "responded_on").startsWith(Store.now().substring(0, 10)))) {
                orders.add(order);
            }
        }
        if (orderId != null && orders.isEmpty()) {
            ex.error(404, "no launch order " + orderId);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.add("orders", orders);
        ex.reply(200, reply);
    }

    private void respond(Exchange ex) throws IOException {
        Integer orderId = Store.intOf(ex.body.get("orderID"));
        Integer user = Store.intOf(ex.body.get("uID"));
        Integer response = Store.intOf(ex.body.get("response"));
        JsonObject order = null;
        for (JsonElement element : store.data.getAsJsonArray("launch_orders")) {
            if (Objects.equals(orderId, Store.intOf(element.getAsJsonObject().get("order_id")))) {
                order = element.getAsJsonObject();
            }
        }
        if (order == null || user == null || response == null) {
            ex.error(404, "no launch order " + orderId);
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("order_id", orderId);
        record.addProperty("user_id", user);
        record.add("app_id", ex.body.get("appID"));
        record.addProperty("response", response);
        record.add("is_dev", ex.body.get("isDev"));
        record.addProperty("responded_on", Store.now());
        store.insert("launch_order_responses", record);

        long level = store.data.getAsJsonArray("launch_orders").asList().stream()
                .filter(element -> finished(user, Store.intOf(element.getAsJsonObject().get("order_id"))))
                .count();
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", orderId);
        reply.addProperty("user_id", user);
        reply.add("app_id", order.get("app_id"));
        reply.addProperty("participation_level", level);
        reply.addProperty("status", finished(user, orderId) ? "complete" : "open");
        ex.reply(200, reply);
    }

    private boolean finished(Integer user, Integer orderId) {
        return answered(user, orderId, row -> !Objects.equals(SEEN, Store.intOf(row.get("response")))
                && !Objects.equals(DEFER, Store.intOf(row.get("response"))));
    }

    /** Whether the user gave the order a response that the test accepts. */
    private boolean answered(Integer user, Integer orderId, Predicate<JsonObject> test) {
        return store.all("launch_order_responses").stream()
                .anyMatch(row -> Objects.equals(user, Store.intOf(row.get("user_id")))
                        && Objects.equals(orderId, Store.intOf(row.get("order_id"))) && test.test(row));
    }

    /**
     * GET clinician?app_id&last&first&location: the data file's search_clinicians whose last and
     * first names start with the given ones and whose city or zip starts with, or state equals,
     * the location (an empty parameter matches all).
     */
    void handleSearch(Exchange ex) throws IOException {
        if (!ex.method.equals("GET") || !ex.resource().equals("clinician")) {
            ex.error(404, "no endpoint " + ex.method + " " + ex.resource());
            return;
        }
        String location = Objects.requireNonNullElse(ex.param("location"), "").trim();
        JsonArray matches = new JsonArray();
        int total = 0;
        for (JsonElement element : store.data.getAsJsonArray("search_clinicians")) {
            JsonObject row = element.getAsJsonObject();
            boolean atLocation = location.isEmpty() || startsWith(row, "city", location)
                    || startsWith(row, "zip", location) || location.equalsIgnoreCase(Store.str(row, "state"));
            boolean named = startsWith(row, "last", ex.param("last")) && startsWith(row, "first", ex.param("first"));
            if (named && atLocation) {
                total++;
                if (matches.size() < SEARCH_LIMIT) {
                    matches.add(row);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("limit_cutoff", SEARCH_LIMIT);
        reply.addProperty("limit_style", 1);
        reply.addProperty("query_limit", SEARCH_LIMIT);
        reply.addProperty("count_limit", SEARCH_LIMIT);
        reply.addProperty("total_rows", total);
        reply.add("list_suggestions", matches);
        ex.reply(200, reply);
    }

    private static boolean startsWith(JsonObject row, String field, String prefix) {
        String value = Store.str(row, field);
        String wanted = prefix == null ? "" : prefix.trim().toLowerCase();
        return wanted.isEmpty() || value != null && value.toLowerCase().startsWith(wanted);
    }

    /** GET game_status?id_game&gamer_id: the gamer's stored status in that game. */
    void handleGames(Exchange ex) throws IOException {
        if (ex.method.equals("GET") && ex.resource().equals("game_status")) {
            for (JsonObject row : store.all("game_status")) {
                if (Store.matches(row.get("gamer_id"), ex.param("gamer_id")) && Store.matches(row.get("id_game"), ex.param("id_game"))) {
                    ex.reply(200, row);
                    return;
                }
            }
        }
        ex.error(404, "no game status for " + ex.method + " " + ex.resource());
    }

    /**
     * GET patient_assets?pid&owner_id&owner: the photo meta data of one journal entry (asset_id -1
     * when it has none). POST patient_assets with asset_id -1 removes all the user's photos; the
     * user is pid / 3769, as PrivacyActivity sends it.
     */
    void handleAssets(Exchange ex) throws IOException {
        if (!ex.resource().equals("patient_assets")) {
            ex.error(404, "no endpoint " + ex.resource());
            return;
        }
        if (ex.method.equals("GET") && ex.param("owner_id") != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "Not found");
            reply.addProperty("asset_id", -1);
            reply.addProperty("url", "");
            reply.addProperty("caption", "");
            reply.addProperty("viewed", "");
            for (JsonObject row : store.all("patient_assets")) {
                if (Objects.equals(ex.intParam("pid"), Store.intOf(row.get("patient_id")))
                        && Store.matches(row.get("owner_id"), ex.param("owner_id"))
                        && Store.matches(row.get("owner"), Objects.requireNonNullElse(ex.param("owner"), "0"))) {
                    reply.addProperty("status", "Success");
                    reply.add("asset_id", row.get("id"));
                    for (String field : new String[] { "url", "caption", "viewed" }) {
                        reply.addProperty(field, Objects.requireNonNullElse(Store.str(row, field), ""));
                    }
                }
            }
            ex.reply(200, reply);
            return;
        }
        Integer pid = Store.intOf(ex.body.get("pid"));
        if (ex.method.equals("POST") && Objects.equals(-1, Store.intOf(ex.body.get("asset_id")))
                && pid != null && pid % PID_FACTOR == 0) {
            int user = pid / PID_FACTOR;
            store.all("patient_assets").removeIf(row -> Objects.equals(user, Store.intOf(row.get("patient_id"))));
            JsonObject request = new JsonObject();
            for (String field : new String[] { "url", "owner", "owner_id", "pid", "caption" }) {
                request.addProperty(field, ex.body.has(field) ? ex.body.get(field).getAsString() : "");
            }
            JsonObject reply = new JsonObject();
            reply.add("obj_FILES", JsonNull.INSTANCE);
            reply.add("obj_REQUEST", request);
            reply.addProperty("status", "Success");
            ex.reply(200, reply);
            return;
        }
        ex.error(400, "only the photo meta data query and the remove-all request are served");
    }

    /** POST event_patient (form fields) and GET event_patient (query): stored under event_patient. */
    void handleAnalytics(Exchange ex) throws IOException {
        if (!ex.resource().equals("event_patient") || !(ex.method.equals("POST") || ex.method.equals("GET"))) {
            ex.error(404, "no endpoint " + ex.method + " " + ex.resource());
            return;
        }
        JsonObject event = ex.method.equals("POST") ? ex.body.deepCopy() : new JsonObject();
        for (Map.Entry<String, String> parameter : ex.query.entrySet()) {
            event.addProperty(parameter.getKey(), parameter.getValue());
        }
        event.addProperty("method", ex.method);
        event.addProperty("received_on", Store.now());
        store.insert("event_patient", event);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        reply.add("id", event.get("id"));
        ex.reply(200, reply);
    }
}
