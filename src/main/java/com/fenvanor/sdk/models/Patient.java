/*
 * Holds one patient record as nullable boxed fields that Gson reads from and writes to JSON under
 * the snake_case keys named by SerializedName. The static copy method builds an independent clone
 * one field at a time, making fresh wrapper and Date objects and sharing the immutable Strings.
 * equals and hashCode both cover the same twenty serialized fields, id included, so two records
 * match only when every value agrees. The public static settings and the Scopes constants belong
 * to the class, so they are shared by every instance and can be changed at run time.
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

/**
 * Final, so the getClass test in equals acts like an instanceof test, and copy never drops fields
 * that a subclass might add.
 */
public final class Patient extends EvergladesObject<Patient>
{
    private static final String TAG = "Patient";

    /**
     * These six statics are public and non-final. Reassigning one changes it for every Patient at
     * once, and the change persists until it is set again.
     */
    public static String MAPPING = "patients";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;
    public static String PORT = "";
    public static String BASE_URL = "";

    //region Initialize serialVersionUID
    private static final long serialVersionUID = 1L;
    //endregion

    //region Public Global Query Scopes
    public static class Scopes
    {
        /**
         * String values for the scope argument of query. COUNT through ALL also appear in the
         * other two model classes in this package, while the last two exist only here.
         */
        public static final String COUNT = "count";
        public static final String EXACT_MATCH = "exact_match";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String ALL = "all";
        public static final String CLINICIAN_PATIENTS = "clinician_patients";
        public static final String CLINICIAN_ALL_PATIENTS = "clinician_all_patients";
    }
    //endregion

    public static final Patient copy(Patient orig)
    {
        // Starts from a fresh instance, so any field that is null in orig simply stays null in the
        // clone. A null orig throws NullPointerException at the first getter call.
        Patient patientClone = new Patient();

        if (orig.getId() != null)
        {
            // Boxed numbers and booleans are rewrapped in new objects. For example, an id of 42
            // becomes a distinct Integer holding 42, which still compares equal under equals.
            patientClone.setId(new Integer(orig.getId().intValue()));
        }

        if (orig.getAllergiesSet() != null)
        {
            patientClone.setAllergiesSet(new Boolean(orig.getAllergiesSet().booleanValue()));
        }

        if (orig.getCity() != null)
        {
            // Strings are immutable, so sharing the same reference is enough here.
            patientClone.setCity(orig.getCity());
        }

        if (orig.getDob() != null)
        {
            // Date is mutable, so a new Date with the same millisecond value is built. Calling
            // setTime on the clone's dob then leaves the original's dob untouched.
            patientClone.setDob(new Date(orig.getDob().getTime()));
        }

        if (orig.getEmail() != null)
        {
            patientClone.setEmail(orig.getEmail());
        }

        if (orig.getFirstName() != null)
        {
            patientClone.setFirstName(orig.getFirstName());
        }

        if (orig.getFoodAllergies() != null)
        {
            patientClone.setFoodAllergies(new Boolean(orig.getFoodAllergies().booleanValue()));
        }

        if (orig.getGender() != null)
        {
            patientClone.setGender(orig.getGender());
        }

        if (orig.getHeight() != null)
        {
            patientClone.setHeight(new Float(orig.getHeight().floatValue()));
        }

        if (orig.getInactive() != null)
        {
            patientClone.setInactive(new Boolean(orig.getInactive().booleanValue()));
        }

        if (orig.getLastLoginTimestamp() != null)
        {
            patientClone.setLastLoginTimestamp(new Date(orig.getLastLoginTimestamp().getTime()));
        }

        if (orig.getLastName() != null)
        {
            patientClone.setLastName(orig.getLastName());
        }

        if (orig.getLogInCounter() != null)
        {
            patientClone.setLogInCounter(new Integer(orig.getLogInCounter().intValue()));
        }

        if (orig.getMedicationAllergies() != null)
        {
            // Passes the Boolean itself, which is auto-unboxed into the boolean constructor. The
            // result is the same as the booleanValue form used for the other flags.
            patientClone.setMedicationAllergies(new Boolean(orig.getMedicationAllergies()));
        }

        if (orig.getPatientAsthmaActionId() != null)
        {
            patientClone.setPatientAsthmaActionId(new Integer(orig.getPatientAsthmaActionId().intValue()));
        }

        if (orig.getPhone() != null)
        {
            patientClone.setPhone(orig.getPhone());
        }

        if (orig.getSeasonalAllergies() != null)
        {
            patientClone.setSeasonalAllergies(new Boolean(orig.getSeasonalAllergies().booleanValue()));
        }

        if (orig.getState() != null)
        {
            patientClone.setState(orig.getState());
        }

        if (orig.getWeight() != null)
        {
            patientClone.setWeight(new Float(orig.getWeight()));
        }

        if (orig.getZipcode() != null)
        {
            patientClone.setZipcode(orig.getZipcode());
        }

        // The clone is equal to orig under equals, because every field that equals compares has
        // been copied with the same value.
        return patientClone;
    }

    //region Instance Access
    @Override
    public void query(String scope, Integer page, Integer perPage, Map<String, String> additionalParams, Callback<List<Patient>> callback)
    {

    }

    @Override
    public void insert(Callback<Patient> callback)
    {

    }

    @Override
    public void update(Callback<Void> callback)
    {

    }

    @Override
    public void delete(Callback<Void> callback)
    {

    }
    //endregion

    //region Initialize Expose Fields
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Gson maps this field to the JSON key allergies_set. Expose only has an effect when the Gson
     * instance is built to skip fields that lack it.
     */
    @Expose
    @SerializedName("allergies_set")
    private Boolean allergiesSet;

    @Expose
    @SerializedName("city")
    private String city;

    /**
     * Kept as a java.util.Date. Its JSON text form is set by whatever date handling the Gson
     * instance that processes this class uses.
     */
    @Expose
    @SerializedName("dob")
    private Date dob;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("food_allergies")
    private Boolean foodAllergies;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Because height is a Float box, equals uses Float.equals. Under that rule NaN equals NaN, and
     * 0.0f differs from -0.0f.
     */
    @Expose
    @SerializedName("height")
    private Float height;

    @Expose
    @SerializedName("inactive")
    private Boolean inactive;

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
    @SerializedName("patient_asthma_action_id")
    private Integer patientAsthmaActionId;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("seasonal_allergies")
    private Boolean seasonalAllergies;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("weight")
    private Float weight;

    @Expose
    @SerializedName("zipcode")
    private String zipcode;
    //endregion

    //region Getter and Setter methods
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

    public void setIdAsString(String idValue)
    {
        // Integer.parseInt accepts only an optional sign followed by decimal digits. "42" sets id
        // to 42, while null, " 42" or "2147483648" throw NumberFormatException and leave id
        // unchanged.
        setId(Integer.parseInt(idValue));
    }

    public Boolean getAllergiesSet()
    {
        return this.allergiesSet;
    }

    public void setAllergiesSet(Boolean allergiesSet)
    {
        this.allergiesSet = allergiesSet;
    }

    public String getCity()
    {
        return this.city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public Date getDob()
    {
        return this.dob;
    }

    public void setDob(Date dob)
    {
        this.dob = dob;
    }

    public String getEmail()
    {
        return this.email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getFirstName()
    {
        return this.firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public Boolean getFoodAllergies()
    {
        return this.foodAllergies;
    }

    public void setFoodAllergies(Boolean foodAllergies)
    {
        this.foodAllergies = foodAllergies;
    }

    public String getGender()
    {
        return this.gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public Float getHeight()
    {
        return this.height;
    }

    public void setHeight(Float height)
    {
        this.height = height;
    }

    public Boolean getInactive()
    {
        return this.inactive;
    }

    public void setInactive(Boolean inactive)
    {
        this.inactive = inactive;
    }

    public Date getLastLoginTimestamp()
    {
        return this.lastLoginTimestamp;
    }

    public void setLastLoginTimestamp(Date lastLoginTimestamp)
    {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public Integer getLogInCounter()
    {
        return this.logInCounter;
    }

    public void setLogInCounter(Integer logInCounter)
    {
        this.logInCounter = logInCounter;
    }

    public Boolean getMedicationAllergies()
    {
        return this.medicationAllergies;
    }

    public void setMedicationAllergies(Boolean medicationAllergies)
    {
        this.medicationAllergies = medicationAllergies;
    }

    public Integer getPatientAsthmaActionId()
    {
        return this.patientAsthmaActionId;
    }

    public void setPatientAsthmaActionId(Integer patientAsthmaActionId)
    {
        this.patientAsthmaActionId = patientAsthmaActionId;
    }

    public String getPhone()
    {
        return this.phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public Boolean getSeasonalAllergies()
    {
        return this.seasonalAllergies;
    }

    public void setSeasonalAllergies(Boolean seasonalAllergies)
    {
        this.seasonalAllergies = seasonalAllergies;
    }

    public String getState()
    {
        return this.state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public Float getWeight()
    {
        return this.weight;
    }

    public void setWeight(Float weight)
    {
        this.weight = weight;
    }

    public String getZipcode()
    {
        return this.zipcode;
    }

    public void setZipcode(String zipcode)
    {
        this.zipcode = zipcode;
    }
    //endregion

    //region Equality definitions
    @Override
    public int hashCode()
    {
        // Both seeds given to HashCodeBuilder must be odd. Each append computes total = total * 37
        // + the field's hashCode, where a null field adds 0. The same twenty fields as equals are
        // used, so equal patients share a hash. Every field is mutable, so changing one while the
        // object is a HashMap key or HashSet member makes it unreachable there.
        return new HashCodeBuilder(17, 37)
            .append(this.allergiesSet)
            .append(this.city)
            .append(this.dob)
            .append(this.email)
            .append(this.firstName)
            .append(this.foodAllergies)
            .append(this.gender)
            .append(this.height)
            .append(this.inactive)
            .append(this.lastLoginTimestamp)
            .append(this.lastName)
            .append(this.logInCounter)
            .append(this.medicationAllergies)
            .append(this.patientAsthmaActionId)
            .append(this.phone)
            .append(this.seasonalAllergies)
            .append(this.state)
            .append(this.weight)
            .append(this.zipcode)
            .append(this.id)
            .toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Rejects null and any object whose runtime class is not exactly Patient.
        if ((obj == null) || (obj.getClass() != this.getClass()))
        {
            return false;
        }

        Patient rhs = (Patient) obj;

        // EqualsBuilder compares each pair with equals and treats two nulls as equal. After the
        // first mismatch it skips the remaining comparisons. Dates match when their millisecond
        // values are equal.
        return new EqualsBuilder()
            .append(this.allergiesSet, rhs.allergiesSet)
            .append(this.city, rhs.city)
            .append(this.dob, rhs.dob)
            .append(this.email, rhs.email)
            .append(this.firstName, rhs.firstName)
            .append(this.foodAllergies, rhs.foodAllergies)
            .append(this.gender, rhs.gender)
            .append(this.height, rhs.height)
            .append(this.inactive, rhs.inactive)
            .append(this.lastLoginTimestamp, rhs.lastLoginTimestamp)
            .append(this.lastName, rhs.lastName)
            .append(this.logInCounter, rhs.logInCounter)
            .append(this.medicationAllergies, rhs.medicationAllergies)
            .append(this.patientAsthmaActionId, rhs.patientAsthmaActionId)
            .append(this.phone, rhs.phone)
            .append(this.seasonalAllergies, rhs.seasonalAllergies)
            .append(this.state, rhs.state)
            .append(this.weight, rhs.weight)
            .append(this.zipcode, rhs.zipcode)
            .append(this.id, rhs.id)
            .isEquals();
    }
    //endregion
}
