/*
 * Holds one user profile record as a Gson-mapped model and sends it to a remote service through
 * Retrofit calls. Each field's JSON key is fixed by @SerializedName, and the two Date fields are
 * handled by FullDateFormatSerializer. copy builds a field-by-field duplicate, while equals and
 * hashCode work over the same set of fields. insert, update and query each build a call on the
 * inherited webService and enqueue it asynchronously with the caller's Callback. delete and the
 * my_profile query scope both throw UnsupportedOperationException.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.fenvanor.sdk.api.FullDateFormatSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * Binding the generic parameter to UserProfile types the inherited insert, update and query
 * callbacks to this class. Because the class is final, the getClass check in equals admits only
 * exact UserProfile instances.
 */
public final class UserProfile extends EvergladesObject<UserProfile> {
    // Set up API constants (static is uninherited)
    public static String BASE_URL = "";
    public static String MAPPING = "patients";
    public static String PREFIX = "";
    public static boolean USE_SUFFIX = false;
    public static String PORT = "";
    public static String QUERY_PREFIX = "";

    /**
     * Strings for the scope argument of query. MY_PROFILE is rejected there; every other value is
     * passed to the service unchanged.
     */
    public static class Scopes {
        public final static String ALL = "all";
        public final static String MY_PROFILE = "my_profile";
        public final static String COUNT = "count";
        public final static String COUNT_EXACT_MATCH = "count_exact_match";
    }

    private static final String TAG = UserProfile.class.getSimpleName();
    /**
     * A fixed value keeps Java serialization of this class compatible for as long as the number is
     * left unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds a new profile by reading each getter of orig and calling the matching setter only
     * when the value is set. Unset boxed fields stay null in the copy. orig must be non-null,
     * since the first getId call dereferences it. Any field added to the class must also be added
     * here, or copies will silently drop it.
     */
    public static UserProfile copy(UserProfile orig) {
        UserProfile copy = new UserProfile();
        // Boxes a new Integer of the same value by going through its decimal text; for example, 42
        // becomes "42" and then a fresh Integer 42.
        if (orig.getId() != null)
            copy.setId(new Integer(String.valueOf(orig.getId())));
        // Strings, Booleans and boxed numbers are immutable, so sharing their references, as most
        // fields here do, still leaves copy and orig independent.
        if (orig.getAllergiesSet() != null)
            copy.setAllergiesSet(orig.getAllergiesSet());
        if (orig.getCity() != null)
            copy.setCity(orig.getCity());
        // A new Date built from the same millisecond value means a later setTime on either
        // profile's Date does not change the other. lastLoginTimestamp is copied the same way.
        if (orig.getDob() != null)
            copy.setDob(new Date(orig.getDob().getTime()));
        if (orig.getEducationalReadingsAlter() != null)
            copy.setEducationalReadingsAlter(new Boolean(orig.getEducationalReadingsAlter()));
        if (orig.getEmail() != null)
            copy.setEmail(orig.getEmail());
        if (orig.getPhone() != null)
            copy.setPhone(orig.getPhone());
        if (orig.getFirstName() != null)
            copy.setFirstName(orig.getFirstName());
        if (orig.getFoodAllergies() != null)
            copy.setFoodAllergies(orig.getFoodAllergies());
        if (orig.getGender() != null)
            copy.setGender(orig.getGender());
        if (orig.getGoalCholesterol() != null)
            copy.setGoalCholesterol(orig.getGoalCholesterol());
        if (orig.getGoalHbaonec() != null)
            copy.setGoalHbaonec(orig.getGoalHbaonec());
        if (orig.getGoalWeight() != null)
            copy.setGoalWeight(orig.getGoalWeight());
        if (orig.getHeight() != null)
            copy.setHeight(orig.getHeight());
        if (orig.getLabApptReminderAlert() != null)
            copy.setLabApptReminderAlert(orig.getLabApptReminderAlert());
        if (orig.getLastLoginAlert() != null)
            copy.setLastLoginAlert(orig.getLastLoginAlert());
        if (orig.getLastLoginTimestamp() != null)
            copy.setLastLoginTimestamp(new Date(orig.getLastLoginTimestamp().getTime()));
        if (orig.getLastName() != null)
            copy.setLastName(orig.getLastName());
        if (orig.getLogInCounter() != null)
            copy.setLogInCounter(orig.getLogInCounter());
        if (orig.getMedicationAllergies() != null)
            copy.setMedicationAllergies(orig.getMedicationAllergies());
        if (orig.getPassword() != null)
            copy.setPassword(orig.getPassword());
        if (orig.getPasswordConfirmation() != null)
            copy.setPasswordConfirmation(orig.getPasswordConfirmation());
        if (orig.getPasswordDigest() != null)
            copy.setPasswordDigest(orig.getPasswordDigest());
        if (orig.getResetPassword() != null)
            copy.setResetPassword(orig.getResetPassword());
        if (orig.getRole() != null)
            copy.setRole(orig.getRole());
        if (orig.getSeasonalAllergies() != null)
            copy.setSeasonalAllergies(orig.getSeasonalAllergies());
        if (orig.getState() != null)
            copy.setState(orig.getState());
        if (orig.getTreatmentScheduleAlert() != null)
            copy.setTreatmentScheduleAlert(orig.getTreatmentScheduleAlert());
        if (orig.getWeight() != null)
            copy.setWeight(orig.getWeight());
        if (orig.getZipcode() != null)
            copy.setZipcode(orig.getZipcode());
        // appId and segment are primitive ints that default to 0, so this test copies them only
        // when they are non-negative. An orig segment of -1 leaves the copy's segment at 0.
        if (orig.getSegment() >= 0)
            copy.setSegment(orig.getSegment());
        if (orig.getAppId() >= 0)
            copy.setAppId(orig.getAppId());
        if (orig.getYearDiagnosed() != null)
            copy.setYearDiagnosed(orig.getYearDiagnosed());
        return copy;
    }

    @Expose
    @SerializedName("allergies_set")
    private Boolean allergiesSet;

    @Expose
    @SerializedName("city")
    private String city;

    @JsonAdapter(FullDateFormatSerializer.class)
    @Expose
    @SerializedName("dob")
    private Date dob;

    @Expose
    @SerializedName("educational_readings_alter")
    private Boolean educationalReadingsAlter;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    @Since(9.0)
    private String phone;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("food_allergies")
    private Boolean foodAllergies;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("goal_cholesterol")
    private Float goalCholesterol;

    @Expose
    @SerializedName("goal_hbaonec")
    private Float goalHbaonec;

    @Expose
    @SerializedName("goal_weight")
    private Integer goalWeight;

    @Expose
    @SerializedName("height")
    private Integer height;

    /**
     * Boxed so that null can mark a profile with no id. update relies on this to choose between
     * its two service calls.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("lab_appt_reminder_alert")
    private Boolean labApptReminderAlert;

    @Expose
    @SerializedName("last_login_alert")
    private Boolean lastLoginAlert;

    @JsonAdapter(FullDateFormatSerializer.class)
    @Expose
    @SerializedName("last_login_timestamp")
    private Date lastLoginTimestamp;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("log_in_counter")
    private Integer logInCounter;

    @Expose
    @SerializedName("medication_allergies")
    private Boolean medicationAllergies;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    @Expose
    @SerializedName("password_digest")
    private String passwordDigest;

    @Expose
    @SerializedName("reset_password")
    private Boolean resetPassword;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("seasonal_allergies")
    private Boolean seasonalAllergies;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("treatment_schedule_alert")
    private Boolean treatmentScheduleAlert;

    @Expose
    @SerializedName("weight")
    private Integer weight;

    @Expose
    @SerializedName("zipcode")
    private String zipcode;

    @Expose
    @SerializedName("app_id")
    @Since(8.0)
    private int appId;

    @Expose
    @SerializedName("segment")
    @Since(8.0)
    private int segment;

    /**
     * Boxed, unlike appId and segment, so an unknown year stays null rather than 0.
     */
    @Expose
    @SerializedName("year_diagnosed")
    @Since(8.0)
    private Integer yearDiagnosed;

    /**
     * Leaves every boxed field null and appId and segment at 0. Gson can use this constructor when
     * building instances from JSON.
     */
    public UserProfile() {

    }

    /**
     * Parses decimal text with Integer.parseInt: "42" sets id to 42, while null, "" or "4x" throw
     * NumberFormatException and leave id unchanged.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    /**
     * Overrides the parent's accessor; update reads this value to pick its endpoint.
     */
    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getAllergiesSet() {
        return allergiesSet;
    }

    public void setAllergiesSet(Boolean allergiesSet) {
        this.allergiesSet = allergiesSet;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the stored Date itself, so mutating the result mutates this profile. copy is the way
     * to get an independent Date.
     */
    public Date getDob() {
        return dob;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that Date show
     * through here.
     */
    public void setDob(Date dob) {
        this.dob = dob;
    }

    public Boolean getEducationalReadingsAlter() {
        return educationalReadingsAlter;
    }

    public void setEducationalReadingsAlter(Boolean educationalReadingsAlter) {
        this.educationalReadingsAlter = educationalReadingsAlter;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Boolean getFoodAllergies() {
        return foodAllergies;
    }

    public void setFoodAllergies(Boolean foodAllergies) {
        this.foodAllergies = foodAllergies;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Float getGoalCholesterol() {
        return goalCholesterol;
    }

    public void setGoalCholesterol(Float goalCholesterol) {
        this.goalCholesterol = goalCholesterol;
    }

    public Float getGoalHbaonec() {
        return goalHbaonec;
    }

    public void setGoalHbaonec(Float goalHbaonec) {
        this.goalHbaonec = goalHbaonec;
    }

    public Integer getGoalWeight() {
        return goalWeight;
    }

    public void setGoalWeight(Integer goalWeight) {
        this.goalWeight = goalWeight;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Boolean getLabApptReminderAlert() {
        return labApptReminderAlert;
    }

    public void setLabApptReminderAlert(Boolean labApptReminderAlert) {
        this.labApptReminderAlert = labApptReminderAlert;
    }

    public Boolean getLastLoginAlert() {
        return lastLoginAlert;
    }

    public void setLastLoginAlert(Boolean lastLoginAlert) {
        this.lastLoginAlert = lastLoginAlert;
    }

    public Date getLastLoginTimestamp() {
        return lastLoginTimestamp;
    }

    public void setLastLoginTimestamp(Date lastLoginTimestamp) {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getLogInCounter() {
        return logInCounter;
    }

    public void setLogInCounter(Integer logInCounter) {
        this.logInCounter = logInCounter;
    }

    public Boolean getMedicationAllergies() {
        return medicationAllergies;
    }

    public void setMedicationAllergies(Boolean medicationAllergies) {
        this.medicationAllergies = medicationAllergies;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getPasswordDigest() {
        return passwordDigest;
    }

    public void setPasswordDigest(String passwordDigest) {
        this.passwordDigest = passwordDigest;
    }

    public Boolean getResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(Boolean resetPassword) {
        this.resetPassword = resetPassword;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Boolean getSeasonalAllergies() {
        return seasonalAllergies;
    }

    public void setSeasonalAllergies(Boolean seasonalAllergies) {
        this.seasonalAllergies = seasonalAllergies;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Boolean getTreatmentScheduleAlert() {
        return treatmentScheduleAlert;
    }

    public void setTreatmentScheduleAlert(Boolean treatmentScheduleAlert) {
        this.treatmentScheduleAlert = treatmentScheduleAlert;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Never null; it reads 0 when the value was never set or was absent from the JSON.
     */
    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public Integer getYearDiagnosed() {
        return yearDiagnosed;
    }

    public void setYearDiagnosed(Integer yearDiagnosed) {
        this.yearDiagnosed = yearDiagnosed;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Combines the same fields that equals compares, so two profiles equal under equals always
     * produce the same hash. HashCodeBuilder takes an odd seed and an odd multiplier, and its
     * constructor throws on even values. A field added to equals must be added here too, or that
     * guarantee breaks.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(this.allergiesSet)
                .append(this.city)
                .append(this.dob)
                .append(this.educationalReadingsAlter)
                .append(this.email)
                .append(this.phone)
                .append(this.firstName)
                .append(this.foodAllergies)
                .append(this.gender)
                .append(this.goalCholesterol)
                .append(this.goalHbaonec)
                .append(this.goalWeight)
                .append(this.height)
                .append(this.labApptReminderAlert)
                .append(this.lastLoginAlert)
                .append(this.lastLoginTimestamp)
                .append(this.lastName)
                .append(this.logInCounter)
                .append(this.medicationAllergies)
                .append(this.password)
                .append(this.passwordConfirmation)
                .append(this.passwordDigest)
                .append(this.resetPassword)
                .append(this.role)
                .append(this.seasonalAllergies)
                .append(this.state)
                .append(this.treatmentScheduleAlert)
                .append(this.weight)
                .append(this.zipcode)
                .append(this.gender)
                .append(this.segment)
                .append(this.appId)
                .append(this.id)
                .append(this.yearDiagnosed)
                .toHashCode();
    }

    /**
     * Compares field by field with EqualsBuilder after the identity and class checks. Two nulls
     * count as equal, and a Float field compares by Float.equals, so NaN equals NaN but 0.0f does
     * not equal -0.0f.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Using getClass rather than instanceof keeps equals symmetric; any object that is not
        // exactly a UserProfile returns false before the cast below.
        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;

        UserProfile other = (UserProfile) obj;

        return new EqualsBuilder()
                .append(this.allergiesSet, other.allergiesSet)
                .append(this.city, other.city)
                .append(this.dob, other.dob)
                .append(this.educationalReadingsAlter, other.educationalReadingsAlter)
                .append(this.email, other.email)
                .append(this.phone, other.phone)
                .append(this.firstName, other.firstName)
                .append(this.foodAllergies, other.foodAllergies)
                .append(this.gender, other.gender)
                .append(this.goalCholesterol, other.goalCholesterol)
                .append(this.goalHbaonec, other.goalHbaonec)
                .append(this.goalWeight, other.goalWeight)
                .append(this.height, other.height)
                .append(this.labApptReminderAlert, other.labApptReminderAlert)
                .append(this.lastLoginAlert, other.lastLoginAlert)
                .append(this.lastLoginTimestamp, other.lastLoginTimestamp)
                .append(this.lastName, other.lastName)
                .append(this.logInCounter, other.logInCounter)
                .append(this.medicationAllergies, other.medicationAllergies)
                .append(this.password, other.password)
                .append(this.passwordConfirmation, other.passwordConfirmation)
                .append(this.passwordDigest, other.passwordDigest)
                .append(this.resetPassword, other.resetPassword)
                .append(this.role, other.role)
                .append(this.seasonalAllergies, other.seasonalAllergies)
                .append(this.state, other.state)
                .append(this.treatmentScheduleAlert, other.treatmentScheduleAlert)
                .append(this.weight, other.weight)
                .append(this.zipcode, other.zipcode)
                .append(this.segment, other.segment)
                .append(this.appId, other.appId)
                .append(this.id, other.id)
                .append(this.yearDiagnosed, other.yearDiagnosed)
                .isEquals();
    }

    /**
     * Queues an asynchronous create through setUserProfile. The caller's callback is passed
     * through the inherited answering before it is enqueued, unlike update, which hands its
     * callback over directly.
     */
    @Override
    public void insert(Callback<UserProfile> callback) {
        webService.setUserProfile(this).enqueue(answering(callback));
    }

    /**
     * Picks an endpoint from the id: a non-null id of 0 or more goes to updateUserProfile with
     * that id, while a null or negative id falls back to the create call. For example, id 0
     * updates, and id -1 creates.
     */
    @Override
    public void update(Callback<Void> callback) {
        // The null test must come first, because comparing a null Integer with >= would unbox it
        // and throw NullPointerException.
        if (this.getId() != null && this.getId() >= 0) {
            webService.updateUserProfile(this.getId(), this).enqueue(callback);
        } else {
            // Reuses the create endpoint with the Void callback, so a profile without an id is
            // created rather than rejected.
            webService.setUserProfile(this).enqueue(callback);
        }
    }

    /**
     * Always throws, so callers must not rely on delete for this type.
     */
    @Override
    public void delete(Callback<Void> callback) {
        throw new UnsupportedOperationException("UserProfile delete not implemented or allowed");
    }

    /**
     * Asks the service for profiles in the given scope, passing only the "p" entry of whereParams.
     * When that key is absent, null is passed in its place. whereParams itself must be non-null,
     * or the lookup throws NullPointerException.
     */
    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> whereParams, Callback<List<UserProfile>> callback) {
        // The my_profile scope is refused before any call is queued, so the callback is never
        // invoked for it.
        if (Scopes.MY_PROFILE.equals(scope)) {
            throw new UnsupportedOperationException("Query user profile not supported for 'my_profile'");
        }

        webService.getUserProfiles(scope, whereParams.get("p")).enqueue(callback);
    }
}
