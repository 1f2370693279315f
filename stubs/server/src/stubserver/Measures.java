/*
 * Answers the measures requests by dispatching on method and resource in handle: results lists a
 * patient's unarchived results of one questionnaire, newest first; result and archive fetch one
 * result by id; findOrCreate reuses the patient's same-day result for that code and parent or
 * inserts a new one; answer stores or overwrites one answer per question. Questionnaires are read
 * from the Store's data, while results and answers live in its vm_results and vm_answers lists.
 * full builds each reply by deep-copying the questionnaire and filling each question's value, text
 * and answer_json from the answers matched on rid and answer_id. Score and completion are
 * recomputed on every listing and are never stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The validated measures service (api-metrics/3.0, ValidatedMeasuresInterface). Questionnaires
 * (sections, questions, choices) come from the data file's "questionnaires"; results are stored
 * under "vm_results" and their answers, one per question, under "vm_answers".
 *
 * A result's score is its questionnaire's base_score plus the answers of its scoring questions
 * (the app already sends reversed values for reverse_score questions); it is completed when every
 * question other than plain text and grid headers has an answer.
 */
final class Measures {

    private static final int TEXT_ENTRY = 3;
    private static final int DATE_PICKER = 8;
    private static final int GRID_HEADER = 11;
    private static final int PLAIN_TEXT = 100;
    private static final String[] ANSWER_FIELDS = {
        "answer", "answer_text", "answer_json", "vm_apps_id", "choice_recid", "tag"
    };
    private static final DateTimeFormatter DISPLAY_DATE = DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US);

    private final Store store;

    Measures(Store store) {
        this.store = store;
    }

    void handle(Exchange ex) throws IOException {
        switch (ex.method + " " + ex.resource()) {
            case "GET vm_results" -> results(ex);
            case "GET vm_result" -> result(ex);
            case "POST vm_result" -> findOrCreate(ex);
            case "POST vm_answer" -> answer(ex);
            case "GET vm_result_archive" -> archive(ex);
            default -> ex.error(404, "no measures endpoint " + ex.method + " " + ex.resource());
        }
    }

    /** The user's unarchived results of one questionnaire, newest first. */
    private void results(Exchange ex) throws IOException {
        JsonObject questionnaire = questionnaire(ex.param("c"));
        Integer patient = ex.intParam("p");
        if (questionnaire == null || patient == null) {
            ex.error(404, "unknown questionnaire or patient");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : store.all("vm_results")) {
            if (patient.equals(Store.intOf(row.get("patient_id"))) && sameCode(row, questionnaire)
                    && !Store.truthy(row.get("archived"))) {
                Map<Integer, JsonObject> answers = answers(row);
                JsonObject item = new JsonObject();
                item.add("result_id", row.get("id"));
                item.addProperty("score", score(questionnaire, answers));
                item.add("created", row.get("created"));
                item.addProperty("display_date", LocalDate.parse(Store.str(row, "created")).format(DISPLAY_DATE));
                item.addProperty("completed", completed(questionnaire, answers) ? 1 : 0);
                item.add("parent_id", row.get("parent_id"));
                item.add("parent_context", row.get("parent_context"));
                item.addProperty("archived", "0");
                list.add(item);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("list_vm_results", newestFirst);
        reply.add("instructions", questionnaire.get("instructions"));
        reply.add("hide_score", questionnaire.get("hide_score"));
        ex.reply(200, reply);
    }

    private void result(Exchange ex) throws IOException {
        JsonObject row = store.find("vm_results", ex.intParam("rid"));
        if (row == null || !Objects.equals(ex.intParam("p"), Store.intOf(row.get("patient_id")))) {
            ex.error(404, "result not found");
            return;
        }
        ex.reply(200, full(row));
    }

    /**
     * The app sends the same request to load today's result and to create one, so this returns the
     * user's unarchived result of that questionnaire and parent made today, or makes a new one.
     */
    private void findOrCreate(Exchange ex) throws IOException {
        JsonObject questionnaire = questionnaire(Store.str(ex.body, "code"));
        Integer patient = Store.intOf(ex.body.get("patient_id"));
        int parent = Objects.requireNonNullElse(Store.intOf(ex.body.get("parent_id")), 0);
        if (questionnaire == null || patient == null || patient <= 0) {
            ex.error(404, "unknown questionnaire or patient");
            return;
        }
        for (JsonObject row : store.all("vm_results")) {
            if (patient.equals(Store.intOf(row.get("patient_id"))) && sameCode(row, questionnaire)
                    && Objects.equals(parent, Store.intOf(row.get("parent_id")))
                    && Store.today().equals(Store.str(row, "created"))
                    && !Store.truthy(row.get("archived"))) {
                ex.reply(200, full(row));
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("patient_id", patient);
        row.add("app_id", ex.body.get("app_id"));
        row.add("code", questionnaire.get("code"));
        row.addProperty("parent_id", parent);
        row.addProperty("parent_context", Objects.requireNonNullElse(Store.intOf(ex.body.get("parent_context")), 0));
        row.addProperty("created", Store.today());
        row.addProperty("archived", false);
        ex.reply(200, full(store.insert("vm_results", row)));
    }

    /** Stores (or replaces) the answer to one question of a result; JSON and multipart alike. */
    private void answer(Exchange ex) throws IOException {
        JsonObject row = store.find("vm_results", Store.intOf(ex.body.get("rid")));
        if (row == null || Store.truthy(row.get("archived"))) {
            ex.error(404, "result not found");
            return;
        }
        Integer answerId = Store.intOf(ex.body.get("answer_id"));
        if (question(questionnaire(Store.str(row, "code")), answerId) == null) {
            ex.error(422, "no question " + answerId + " in this questionnaire");
            return;
        }
        JsonObject stored = answers(row).get(answerId);
        if (stored == null) {
            stored = new JsonObject();
            stored.add("rid", row.get("id"));
            stored.addProperty("answer_id", answerId);
            store.insert("vm_answers", stored);
        }
        for (String field : ANSWER_FIELDS) {
            if (ex.body.has(field)) {
                stored.add(field, ex.body.get(field));
            }
        }
        ex.reply(200, stored);
    }

    private void archive(Exchange ex) throws IOException {
        JsonObject row = store.find("vm_results", ex.intParam("rid"));
        if (row == null) {
            ex.error(404, "result not found");
            return;
        }
        row.addProperty("archived", true);
        ex.reply(200, full(row));
    }

    /** A result as VmResult: its questionnaire with each question's stored answer filled in. */
    private JsonObject full(JsonObject row) {
        JsonObject result = questionnaire(Store.str(row, "code")).deepCopy();
        result.add("result_id", row.get("id"));
        Map<Integer, JsonObject> answers = answers(row);
        for (JsonElement section : result.getAsJsonArray("sections")) {
            for (JsonElement element : section.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                JsonObject answer = answers.get(Store.intOf(question.get("answer_id")));
                question.addProperty("value", valueOf(question, answer));
                question.addProperty("text", answer == null ? null : Store.str(answer, "answer_text"));
                if (answer != null && answer.has("answer_json") && answer.get("answer_json").isJsonObject()) {
                    question.add("answer_json", selections(answer.getAsJsonObject("answer_json")));
                }
            }
        }
        return result;
    }

    /** The question's value as the app reads it: the text for text and date entries, else the number. */
    private static String valueOf(JsonObject question, JsonObject answer) {
        if (answer == null) {
            return "-1";
        }
        int type = Objects.requireNonNullElse(Store.intOf(question.get("type")), 0);
        String text = Store.str(answer, "answer_text");
        if ((type == TEXT_ENTRY || type == DATE_PICKER) && text != null && !text.isEmpty()) {
            return text;
        }
        Integer number = Store.intOf(answer.get("answer"));
        return number == null ? (text == null ? "-1" : text) : String.valueOf(number);
    }

    /** {"0":true,"2":false} becomes [true,false,false]. */
    private static JsonArray selections(JsonObject map) {
        int size = 0;
        for (String key : map.keySet()) {
            Integer index = Store.parseInt(key);
            if (index != null) {
                size = Math.max(size, index + 1);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < size; i++) {
            list.add(Store.truthy(map.get(String.valueOf(i))));
        }
        return list;
    }

    private static int score(JsonObject questionnaire, Map<Integer, JsonObject> answers) {
        int score = Objects.requireNonNullElse(Store.intOf(questionnaire.get("base_score")), 0);
        for (JsonObject question : questions(questionnaire)) {
            int type = Objects.requireNonNullElse(Store.intOf(question.get("type")), 0);
            JsonObject answer = answers.get(Store.intOf(question.get("answer_id")));
            Integer value = answer == null ? null : Store.intOf(answer.get("answer"));
            if (value != null && value >= 0 && !Store.truthy(question.get("non_scoring"))
                    && type != TEXT_ENTRY && type != DATE_PICKER) {
                score += value;
            }
        }
        return score;
    }

    private static boolean completed(JsonObject questionnaire, Map<Integer, JsonObject> answers) {
        for (JsonObject question : questions(questionnaire)) {
            int type = Objects.requireNonNullElse(Store.intOf(question.get("type")), 0);
            boolean answered = answers.containsKey(Store.intOf(question.get("answer_id")));
            if (type != PLAIN_TEXT && type != GRID_HEADER && !answered) {
                return false;
            }
        }
        return true;
    }

    private Map<Integer, JsonObject> answers(JsonObject row) {
        Map<Integer, JsonObject> answers = new HashMap<>();
        for (JsonObject answer : store.all("vm_answers")) {
            if (Objects.equals(Store.intOf(answer.get("rid")), Store.intOf(row.get("id")))) {
                answers.put(Store.intOf(answer.get("answer_id")), answer);
            }
        }
        return answers;
    }

    private JsonObject questionnaire(String code) {
        for (JsonElement element : store.data.getAsJsonArray("questionnaires")) {
            if (code != null && code.equalsIgnoreCase(Store.str(element.getAsJsonObject(), "code"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean sameCode(JsonObject row, JsonObject questionnaire) {
        return Objects.equals(Store.str(row, "code"), Store.str(questionnaire, "code"));
    }

    private static List<JsonObject> questions(JsonObject questionnaire) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement section : questionnaire.getAsJsonArray("sections")) {
            for (JsonElement question : section.getAsJsonObject().getAsJsonArray("questions")) {
                questions.add(question.getAsJsonObject());
            }
        }
        return questions;
    }

    private static JsonObject question(JsonObject questionnaire, Integer answerId) {
        if (questionnaire == null) {
            return null;
        }
        for (JsonObject question : questions(questionnaire)) {
            if (Objects.equals(answerId, Store.intOf(question.get("answer_id")))) {
                return question;
            }
        }
        return null;
    }
}
