/*
 * Represents a configuration record made mostly of String fields plus a few Integer and Date
 * fields, each bound to a JSON key by Gson's @Expose and @SerializedName so the service's
 * snake_case names map onto camelCase Java fields. query is the one data operation with a body: it
 * passes its arguments to the webService inherited from EvergladesObject and enqueues the Retrofit
 * call, so results arrive later through the callback. copy, hashCode and equals each walk the same
 * set of serialized fields, id included, and leave out the unannotated application reference. The
 * public static strings belong to the class rather than to an instance, so changing one affects
 * every Setting.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

public final class Setting extends EvergladesObject<Setting> {

    /**
     * String constants grouped as scope values; query forwards whatever scope string it receives
     * without checking it against these, so they only give callers shared names for the values.
     */
    public static class Scopes {
        public static final String ALL              = "all";
        public static final String COUNT            = "count";
        public static final String EXACT_MATCH      = "exact_match";
        public static final String COUNT_EXACT_MATCH   = "count_exact_match";
        public static final String MY_APP_SETTING            = "my_app_setting";
    }

    /**
     * Read only by Java serialization; if this value changes, streams written with the old value
     * are rejected when read back.
     */
    private static final long    serialVersionUID = 1L;
    /**
     * These static fields are non-final and shared by all Setting instances, so an assignment
     * anywhere in the program is seen by every reader; only MAPPING starts non-empty, holding
     * "settings", while the others start empty or false.
     */
    public         static String BASE_URL         = "";
    public         static String PREFIX           = "";
    public         static String PORT             = "";
    public         static String MAPPING          = "settings";
    public         static boolean USE_SUFFIX       = false;
    public         static String QUERY_PREFIX = "";

    @Expose
    @SerializedName("caregiver_sms_msg")
    private String  caregiverSmsMsg;
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    @Expose
    @SerializedName("from_phone")
    private String  fromPhone;
    @Expose
    @SerializedName("last_login_alert_message")
    private String  lastLoginAlertMessage;
    @Expose
    @SerializedName("contact_emerge_services_msg")
    private String  contactEmergeServicesMsg;
    @Expose
    @SerializedName("lab_appt_reminder_msg_today")
    private String  labApptReminderMsgToday;
    /**
     * One of four Date fields; copy duplicates each of them with new Date(getTime()) so a copy
     * never shares a mutable Date object with its source.
     */
    @Expose
    @SerializedName("ref_data_side_effects_updated_on")
    private Date    refDataSideEffectsUpdatedOn;
    @Expose
    @SerializedName("last_login_number_of_days")
    private Integer lastLoginNumberOfDays;
    @Expose
    @SerializedName("educational_push_message")
    private String  educationalPushMessage;
    @Expose
    @SerializedName("ref_data_lab_results_updated_on")
    private Date    refDataLabResultsUpdatedOn;
    @Expose
    @SerializedName("sys_email_on_clinician_code_request")
    private String  sysEmailOnClinicianCodeRequest;
    @Expose
    @SerializedName("medication_reminder_msg")
    private String  medicationReminderMsg;
    @Expose
    @SerializedName("caregiver_email_msg")
    private String  caregiverEmailMsg;
    @Expose
    @SerializedName("ref_data_journals_updated_on")
    private Date    refDataJournalsUpdatedOn;
    @Expose
    @SerializedName("first_login_reminder")
    private String  firstLoginReminder;
    @Expose
    @SerializedName("report_message_failure")
    private String  reportMessageFailure;
    @Expose
    @SerializedName("non_medication_reminder_msg")
    private String  nonMedicationReminderMsg;
    @Expose
    @SerializedName("report_email_failure")
    private String  reportEmailFailure;
    @Expose
    @SerializedName("caregiver_email_subject")
    private String  caregiverEmailSubject;
    @Expose
    @SerializedName("report_message_success")
    private String  reportMessageSuccess;
    @Expose
    @SerializedName("report_subject_failure")
    private String  reportSubjectFailure;
    @Expose
    @SerializedName("time_sensitive_alert_message")
    private String  timeSensitiveAlertMessage;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("ref_data_treatment_updated_on")
    private Date    refDataTreatmentUpdatedOn;
    @Expose
    @SerializedName("education_reminder_msg")
    private String  educationReminderMsg;
    @Expose
    @SerializedName("severe_symptom_msg")
    private String  severeSymptomMsg;

    @Expose
    @SerializedName("lab_appt_reminder_msg_tomorrow")
    private String labApptReminderMsgTomorrow;

    @Expose
    @SerializedName("from_email")
    private String fromEmail;

    @Expose
    @SerializedName("report_subject_success")
    private String reportSubjectSuccess;

    @Expose
    @SerializedName("report_email_success")
    private String reportEmailSuccess;

    private          Application                application                 = null;

    /**
     * Builds a field-by-field duplicate of o, copying each serialized field only when non-null so
     * absent values stay null in the result; Strings are shared because they are immutable,
     * Integers are re-boxed and Dates are rebuilt from their millisecond value. A null o throws
     * NullPointerException on the first getter call. The result equals o under equals, since every
     * compared field is carried across, while application is left null.
     */
    public static final Setting copy(Setting o) {
        Setting n = new Setting();
        // new Integer(...) unboxes the source value and boxes it again, giving an equal but
        // separate object; for an id of 42 the copy's getId() returns 42 and equals still matches
        // because EqualsBuilder compares with equals, not identity.
        if (o.getId()!= null) { n.setId(new Integer(o.getId())); }
        if (o.getAppId()!= null) { n.setAppId(new Integer(o.getAppId())); }
        if (o.getCaregiverEmailMsg()!= null) { n.setCaregiverEmailMsg(o.getCaregiverEmailMsg()); }
        if (o.getCaregiverEmailSubject()!= null) { n.setCaregiverEmailSubject(o.getCaregiverEmailSubject()); }
        if (o.getCaregiverSmsMsg()!= null) { n.setCaregiverSmsMsg(o.getCaregiverSmsMsg()); }
        if (o.getContactEmergeServicesMsg()!= null) { n.setContactEmergeServicesMsg(o.getContactEmergeServicesMsg()); }
        if (o.getEducationalPushMessage()!= null) { n.setEducationalPushMessage(o.getEducationalPushMessage()); }
        if (o.getEducationReminderMsg()!= null) { n.setEducationReminderMsg(o.getEducationReminderMsg()); }
        if (o.getFirstLoginReminder()!= null) { n.setFirstLoginReminder(o.getFirstLoginReminder()); }
        if (o.getFromEmail()!= null) { n.setFromEmail(o.getFromEmail()); }
        if (o.getFromPhone()!= null) { n.setFromPhone(o.getFromPhone()); }
        if (o.getLabApptReminderMsgToday()!= null) { n.setLabApptReminderMsgToday(o.getLabApptReminderMsgToday()); }
        if (o.getLabApptReminderMsgTomorrow()!= null) { n.setLabApptReminderMsgTomorrow(o.getLabApptReminderMsgTomorrow()); }
        if (o.getLastLoginAlertMessage()!= null) { n.setLastLoginAlertMessage(o.getLastLoginAlertMessage()); }
        if (o.getLastLoginNumberOfDays()!= null) { n.setLastLoginNumberOfDays(new Integer(o.getLastLoginNumberOfDays())); }
        if (o.getMedicationReminderMsg()!= null) { n.setMedicationReminderMsg(o.getMedicationReminderMsg()); }
        if (o.getNonMedicationReminderMsg()!= null) { n.setNonMedicationReminderMsg(o.getNonMedicationReminderMsg()); }
        // Rebuilding from getTime keeps the exact instant, so a source date at 1000 ms gives a
        // copy at 1000 ms, yet a later setTime call on either Date leaves the other unchanged.
        if (o.getRefDataJournalsUpdatedOn()!= null) { n.setRefDataJournalsUpdatedOn(new Date(o.getRefDataJournalsUpdatedOn().getTime())); }
        if (o.getRefDataLabResultsUpdatedOn()!= null) { n.setRefDataLabResultsUpdatedOn(new Date(o.getRefDataLabResultsUpdatedOn().getTime())); }
        if (o.getRefDataSideEffectsUpdatedOn()!= null) { n.setRefDataSideEffectsUpdatedOn(new Date(o.getRefDataSideEffectsUpdatedOn().getTime())); }
        if (o.getRefDataTreatmentUpdatedOn()!= null) { n.setRefDataTreatmentUpdatedOn(new Date(o.getRefDataTreatmentUpdatedOn().getTime())); }
        if (o.getReportEmailFailure()!= null) { n.setReportEmailFailure(o.getReportEmailFailure()); }
        if (o.getReportEmailSuccess()!= null) { n.setReportEmailSuccess(o.getReportEmailSuccess()); }
        if (o.getReportMessageFailure()!= null) { n.setReportMessageFailure(o.getReportMessageFailure()); }
        if (o.getReportMessageSuccess()!= null) { n.setReportMessageSuccess(o.getReportMessageSuccess()); }
        if (o.getReportSubjectFailure()!= null) { n.setReportSubjectFailure(o.getReportSubjectFailure()); }
        if (o.getReportSubjectSuccess()!= null) { n.setReportSubjectSuccess(o.getReportSubjectSuccess()); }
        if (o.getSevereSymptomMsg()!= null) { n.setSevereSymptomMsg(o.getSevereSymptomMsg()); }
        if (o.getSysEmailOnClinicianCodeRequest()!= null) { n.setSysEmailOnClinicianCodeRequest(o.getSysEmailOnClinicianCodeRequest()); }
        if (o.getTimeSensitiveAlertMessage()!= null) { n.setTimeSensitiveAlertMessage(o.getTimeSensitiveAlertMessage()); }
        return n;
    }

    /**
     * Starts an asynchronous fetch of Settings: scope, offset, limit and parameters pass unchanged
     * to webService.getSettings, and enqueue returns at once, with Retrofit later invoking the
     * callback's onResponse or onFailure. No argument is validated here, so any range or scope
     * checks happen on the service side.
     */
    @Override
    public final void query(String      scope,
                            Integer     offset,
                            Integer     limit,
                            Map<String, String>        parameters,
                            Callback<List<Setting>> callback) {
        webService.getSettings(scope,
                             offset,
                             limit,
                             parameters)
                  .enqueue(callback);
    }

    @Override
    public final void update(final Callback<Void> callback) {
    }

    @Override
    public final void delete(final Callback<Void> callback) {
    }

    @Override
    public final void insert(final Callback<Setting> callback) {
    }

    /**
     * getId and setId back the inherited id accessors with the id field, which equals and hashCode
     * both read through getId.
     */
    @Override
    public Integer getId()
    {
        return this.id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id = id;
    }

    /**
     * Parses the text with Integer.parseInt before storing it, so "42" sets id 42, while null, an
     * empty string, a decimal such as "4.2" or a value beyond int range throws
     * NumberFormatException and leaves id unchanged.
     */
    public void setIdAsString(String id)
    {
        this.setId(Integer.parseInt(id));
    }

    public            Integer getAppId() {
        return appId;
    }

    public            void setAppId(final Integer appId) {
        this.appId = appId;
    }

    public            String getCaregiverEmailMsg() {
        return caregiverEmailMsg;
    }

    public            void setCaregiverEmailMsg(final String caregiverEmailMsg) {
        this.caregiverEmailMsg = caregiverEmailMsg;
    }

    public            String getCaregiverEmailSubject() {
        return caregiverEmailSubject;
    }

    public            void setCaregiverEmailSubject(final String caregiverEmailSubject) {
        this.caregiverEmailSubject = caregiverEmailSubject;
    }

    public        String getCaregiverSmsMsg() {
        return caregiverSmsMsg;
    }

    public        void setCaregiverSmsMsg(final String caregiverSmsMsg) {
        this.caregiverSmsMsg = caregiverSmsMsg;
    }

    public            String getContactEmergeServicesMsg() {
        return contactEmergeServicesMsg;
    }

    public            void setContactEmergeServicesMsg(final String contactEmergeServicesMsg) {
        this.contactEmergeServicesMsg = contactEmergeServicesMsg;
    }

    public            String getEducationalPushMessage() {
        return educationalPushMessage;
    }

    public            void setEducationalPushMessage(final String educationalPushMessage) {
        this.educationalPushMessage = educationalPushMessage;
    }

    public            String getEducationReminderMsg() {
        return educationReminderMsg;
    }

    public            void setEducationReminderMsg(final String educationReminderMsg) {
        this.educationReminderMsg = educationReminderMsg;
    }

    public            String getFirstLoginReminder() {
        return firstLoginReminder;
    }

    public            void setFirstLoginReminder(final String firstLoginReminder) {
        this.firstLoginReminder = firstLoginReminder;
    }

    public            String getFromEmail() {
        return fromEmail;
    }

    public            void setFromEmail(final String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public            String getFromPhone() {
        return fromPhone;
    }

    public            void setFromPhone(final String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public            String getLabApptReminderMsgToday() {
        return labApptReminderMsgToday;
    }

    public            void setLabApptReminderMsgToday(final String labApptReminderMsgToday) {
        this.labApptReminderMsgToday = labApptReminderMsgToday;
    }

    public            String getLabApptReminderMsgTomorrow() {
        return labApptReminderMsgTomorrow;
    }

    public            void setLabApptReminderMsgTomorrow(final String labApptReminderMsgTomorrow) {
        this.labApptReminderMsgTomorrow = labApptReminderMsgTomorrow;
    }

    public            String getLastLoginAlertMessage() {
        return lastLoginAlertMessage;
    }

    public            void setLastLoginAlertMessage(final String lastLoginAlertMessage) {
        this.lastLoginAlertMessage = lastLoginAlertMessage;
    }

    public            Integer getLastLoginNumberOfDays() {
        return lastLoginNumberOfDays;
    }

    public            void setLastLoginNumberOfDays(final Integer lastLoginNumberOfDays) {
        this.lastLoginNumberOfDays = lastLoginNumberOfDays;
    }

    public            String getMedicationReminderMsg() {
        return medicationReminderMsg;
    }

    public            void setMedicationReminderMsg(final String medicationReminderMsg) {
        this.medicationReminderMsg = medicationReminderMsg;
    }

    public            String getNonMedicationReminderMsg() {
        return nonMedicationReminderMsg;
    }

    public            void setNonMedicationReminderMsg(final String nonMedicationReminderMsg) {
        this.nonMedicationReminderMsg = nonMedicationReminderMsg;
    }

    public            Date getRefDataJournalsUpdatedOn() {
        return refDataJournalsUpdatedOn;
    }

    /**
     * Stores the caller's Date reference as is, unlike copy, so mutating that Date afterwards also
     * changes this Setting's value and its hashCode; the other Date setters behave the same way.
     */
    public            void setRefDataJournalsUpdatedOn(final Date refDataJournalsUpdatedOn) {
        this.refDataJournalsUpdatedOn = refDataJournalsUpdatedOn;
    }

    public            Date getRefDataLabResultsUpdatedOn() {
        return refDataLabResultsUpdatedOn;
    }

    public            void setRefDataLabResultsUpdatedOn(final Date refDataLabResultsUpdatedOn) {
        this.refDataLabResultsUpdatedOn = refDataLabResultsUpdatedOn;
    }

    public            Date getRefDataSideEffectsUpdatedOn() {
        return refDataSideEffectsUpdatedOn;
    }

    public            void setRefDataSideEffectsUpdatedOn(final Date refDataSideEffectsUpdatedOn) {
        this.refDataSideEffectsUpdatedOn = refDataSideEffectsUpdatedOn;
    }

    public            Date getRefDataTreatmentUpdatedOn() {
        return refDataTreatmentUpdatedOn;
    }

    public            void setRefDataTreatmentUpdatedOn(final Date refDataTreatmentUpdatedOn) {
        this.refDataTreatmentUpdatedOn = refDataTreatmentUpdatedOn;
    }

    public            String getReportEmailFailure() {
        return reportEmailFailure;
    }

    public            void setReportEmailFailure(final String reportEmailFailure) {
        this.reportEmailFailure = reportEmailFailure;
    }

    public            String getReportEmailSuccess() {
        return reportEmailSuccess;
    }

    public            void setReportEmailSuccess(final String reportEmailSuccess) {
        this.reportEmailSuccess = reportEmailSuccess;
    }

    public            String getReportMessageFailure() {
        return reportMessageFailure;
    }

    public            void setReportMessageFailure(final String reportMessageFailure) {
        this.reportMessageFailure = reportMessageFailure;
    }

    public            String getReportMessageSuccess() {
        return reportMessageSuccess;
    }

    public            void setReportMessageSuccess(final String reportMessageSuccess) {
        this.reportMessageSuccess = reportMessageSuccess;
    }

    public            String getReportSubjectFailure() {
        return reportSubjectFailure;
    }

    public            void setReportSubjectFailure(final String reportSubjectFailure) {
        this.reportSubjectFailure = reportSubjectFailure;
    }

    public            String getReportSubjectSuccess() {
        return reportSubjectSuccess;
    }

    public            void setReportSubjectSuccess(final String reportSubjectSuccess) {
        this.reportSubjectSuccess = reportSubjectSuccess;
    }

    public            String getSevereSymptomMsg() {
        return severeSymptomMsg;
    }

    public            void setSevereSymptomMsg(final String severeSymptomMsg) {
        this.severeSymptomMsg = severeSymptomMsg;
    }

    public            String getSysEmailOnClinicianCodeRequest() {
        return sysEmailOnClinicianCodeRequest;
    }

    public            void setSysEmailOnClinicianCodeRequest(final String sysEmailOnClinicianCodeRequest) {
        this.sysEmailOnClinicianCodeRequest = sysEmailOnClinicianCodeRequest;
    }

    public            String getTimeSensitiveAlertMessage() {
        return timeSensitiveAlertMessage;
    }

    public            void setTimeSensitiveAlertMessage(final String timeSensitiveAlertMessage) {
        this.timeSensitiveAlertMessage = timeSensitiveAlertMessage;
    }

    /**
     * Returns the application field whichever flag is passed: with true it goes through
     * getApplication(), which reads the same field, and with false it reads the field directly.
     * The flag is a boxed Boolean tested by unboxing, so passing null throws NullPointerException.
     */
    public Application getApplication(Boolean fromRemote) {
        if (fromRemote) {
            return this.getApplication();
        }
        return this.application;
    }

    /**
     * Reads the application field directly; both overloads end up returning this same field.
     */
    public Application getApplication() {
        return this.application;
    }

    /**
     * Combines the same fields that equals compares, so equal Settings get equal hash codes as the
     * hashCode contract requires; HashCodeBuilder starts at 17 and, for each value, multiplies the
     * running total by 37 and adds the value's hashCode, using 0 for null. Because the order of
     * appends affects the result, reordering them changes every hash but not equality.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
                append(appId).
                append(caregiverEmailMsg).
                append(caregiverEmailSubject).
                append(caregiverSmsMsg).
                append(contactEmergeServicesMsg).
                append(educationalPushMessage).
                append(educationReminderMsg).
                append(firstLoginReminder).
                append(fromEmail).
                append(fromPhone).
                append(labApptReminderMsgToday).
                append(labApptReminderMsgTomorrow).
                append(lastLoginAlertMessage).
                append(lastLoginNumberOfDays).
                append(medicationReminderMsg).
                append(nonMedicationReminderMsg).
                append(refDataJournalsUpdatedOn).
                append(refDataLabResultsUpdatedOn).
                append(refDataSideEffectsUpdatedOn).
                append(refDataTreatmentUpdatedOn).
                append(reportEmailFailure).
                append(reportEmailSuccess).
                append(reportMessageFailure).
                append(reportMessageSuccess).
                append(reportSubjectFailure).
                append(reportSubjectSuccess).
                append(severeSymptomMsg).
                append(sysEmailOnClinicianCodeRequest).
                append(timeSensitiveAlertMessage).
                append(this.getId()).
                toHashCode();
    }

    /**
     * Two Settings are equal when the class matches exactly and all serialized fields, id
     * included, match by value; EqualsBuilder treats two nulls as equal and a null against a value
     * as unequal, and Dates compare by their millisecond instant. application is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit skips the field-by-field walk when both references point at the
        // same object.
        if (obj == this) {
            return true;
        }
        // Comparing getClass rejects null and any other type before the cast below, so that cast
        // cannot throw ClassCastException.
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        Setting another = (Setting) obj;
        // Once one pair differs, EqualsBuilder ignores the remaining appends and isEquals returns
        // false.
        return new EqualsBuilder().
                append(appId,another.appId).
                append(caregiverEmailMsg,another.caregiverEmailMsg).
                append(caregiverEmailSubject,another.caregiverEmailSubject).
                append(caregiverSmsMsg,another.caregiverSmsMsg).
                append(contactEmergeServicesMsg,another.contactEmergeServicesMsg).
                append(educationalPushMessage,another.educationalPushMessage).
                append(educationReminderMsg,another.educationReminderMsg).
                append(firstLoginReminder,another.firstLoginReminder).
                append(fromEmail,another.fromEmail).
                append(fromPhone,another.fromPhone).
                append(labApptReminderMsgToday,another.labApptReminderMsgToday).
                append(labApptReminderMsgTomorrow,another.labApptReminderMsgTomorrow).
                append(lastLoginAlertMessage,another.lastLoginAlertMessage).
                append(lastLoginNumberOfDays,another.lastLoginNumberOfDays).
                append(medicationReminderMsg,another.medicationReminderMsg).
                append(nonMedicationReminderMsg,another.nonMedicationReminderMsg).
                append(refDataJournalsUpdatedOn,another.refDataJournalsUpdatedOn).
                append(refDataLabResultsUpdatedOn,another.refDataLabResultsUpdatedOn).
                append(refDataSideEffectsUpdatedOn,another.refDataSideEffectsUpdatedOn).
                append(refDataTreatmentUpdatedOn,another.refDataTreatmentUpdatedOn).
                append(reportEmailFailure,another.reportEmailFailure).
                append(reportEmailSuccess,another.reportEmailSuccess).
                append(reportMessageFailure,another.reportMessageFailure).
                append(reportMessageSuccess,another.reportMessageSuccess).
                append(reportSubjectFailure,another.reportSubjectFailure).
                append(reportSubjectSuccess,another.reportSubjectSuccess).
                append(severeSymptomMsg,another.severeSymptomMsg).
                append(sysEmailOnClinicianCodeRequest,another.sysEmailOnClinicianCodeRequest).
                append(timeSensitiveAlertMessage,another.timeSensitiveAlertMessage).
                append(this.getId(), another.getId()).
                isEquals();
    }

}
