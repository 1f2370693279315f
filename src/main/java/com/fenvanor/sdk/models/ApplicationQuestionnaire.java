/*
 * Holds one application questionnaire record: an id, an app id, twenty-five free-text columns and
 * an active flag, each mapped to a JSON key through Gson annotations. Instances cross Android
 * process or component boundaries as Parcelables: writeToParcel flattens the fields in a fixed
 * order, and CREATOR rebuilds them through the protected Parcel constructor, which reads that same
 * order back. copy makes a field-by-field duplicate, and equals and hashCode cover the same full
 * field set, so a copy equals its source and hashes the same. Loading goes through query, which
 * hands the scope, paging values and extra params to the inherited web service and reports back
 * asynchronously through a Retrofit callback.
 */
package com.fenvanor.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * Model object for an application questionnaire
 */
public final class ApplicationQuestionnaire extends EvergladesObject<ApplicationQuestionnaire> implements Parcelable {

    /**
     * Version stamp checked by Java serialization whenever this type is serialized that way; it is
     * separate from the Parcel format below.
     */
    private static final long serialVersionUID = 1L;

    // Control REST APIs implementation for this class
    public static String MAPPING = "application_questionnaire";
    /**
     * These settings are public and non-final statics, so changing one affects every instance and
     * every thread at once; MAPPING holds the resource name for this model.
     */
    public static boolean USE_SUFFIX = false;

    // Custom REST URIs
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    // Service call scope names
    public static class Scopes {
        /**
         * Pass one of these constants as the scope argument of query.
         */
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String MY_APP_QUESTIONS = "my_app_questions";
    }

    /**
     * Gson reads and writes each field under the key named in its SerializedName; Expose keeps the
     * field included when Gson is set to skip unannotated fields. Boxed types are used throughout,
     * so a key missing from the JSON leaves the field null instead of 0 or false.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    /**
     * The twenty-five column fields are declared in alphabetical order of their spelled-out names
     * (eight, eighteen, eleven, ... two), not in numeric order. The Parcel constructor and
     * writeToParcel follow this same order, and they must stay matched.
     */
    @Expose
    @SerializedName("column_eight")
    private String columnEight;
    @Expose
    @SerializedName("column_eighteen")
    private String columnEighteen;
    @Expose
    @SerializedName("column_eleven")
    private String columnEleven;
    @Expose
    @SerializedName("column_fifteen")
    private String columnFifteen;
    @Expose
    @SerializedName("column_five")
    private String columnFive;
    @Expose
    @SerializedName("column_four")
    private String columnFour;
    @Expose
    @SerializedName("column_fourteen")
    private String columnFourteen;
    @Expose
    @SerializedName("column_nine")
    private String columnNine;
    @Expose
    @SerializedName("column_nineteen")
    private String columnNineteen;
    @Expose
    @SerializedName("column_one")
    private String columnOne;
    @Expose
    @SerializedName("column_seven")
    private String columnSeven;
    @Expose
    @SerializedName("column_seventeen")
    private String columnSeventeen;
    @Expose
    @SerializedName("column_six")
    private String columnSix;
    @Expose
    @SerializedName("column_sixteen")
    private String columnSixteen;
    @Expose
    @SerializedName("column_ten")
    private String columnTen;
    @Expose
    @SerializedName("column_thirteen")
    private String columnThirteen;
    @Expose
    @SerializedName("column_three")
    private String columnThree;
    @Expose
    @SerializedName("column_twelve")
    private String columnTwelve;
    @Expose
    @SerializedName("column_twenty")
    private String columnTwenty;
    @Expose
    @SerializedName("column_twentyfive")
    private String columnTwentyfive;
    @Expose
    @SerializedName("column_twentyfour")
    private String columnTwentyfour;
    @Expose
    @SerializedName("column_twentyone")
    private String columnTwentyone;
    @Expose
    @SerializedName("column_twentythree")
    private String columnTwentythree;
    @Expose
    @SerializedName("column_twentytwo")
    private String columnTwentytwo;
    @Expose
    @SerializedName("column_two")
    private String columnTwo;
    /**
     * Three states in memory (true, false, null); the Parcel form below holds it in a single byte.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean isActive;

    /**
     * Default constructor
     */
    public ApplicationQuestionnaire() {
        // Gson uses this no-argument constructor when it builds instances from JSON, and copy
        // starts from it too; every field begins as null.
        super();
    }

    /**
     * Parcel constructor
     * @param in Parcel containing object data
     */
    protected ApplicationQuestionnaire(Parcel in) {
        // A Parcel carries no field names, so these reads must match writeToParcel exactly in
        // order and type: reading one field too early shifts every later value into the wrong
        // field. Adding a field means adding a read here and a write there at the same position.
        // Only CREATOR calls this constructor.
        this.id = in.readInt();
        this.appId = in.readInt();
        this.columnEight = in.readString();
        this.columnEighteen = in.readString();
        this.columnEleven = in.readString();
        this.columnFifteen = in.readString();
        this.columnFive = in.readString();
        this.columnFour = in.readString();
        this.columnFourteen = in.readString();
        this.columnNine = in.readString();
        this.columnNineteen = in.readString();
        this.columnOne = in.readString();
        this.columnSeven = in.readString();
        this.columnSeventeen = in.readString();
        this.columnSix = in.readString();
        this.columnSixteen = in.readString();
        this.columnTen = in.readString();
        this.columnThirteen = in.readString();
        this.columnThree = in.readString();
        this.columnTwelve = in.readString();
        this.columnTwenty = in.readString();
        this.columnTwentyfive = in.readString();
        this.columnTwentyfour = in.readString();
        this.columnTwentyone = in.readString();
        this.columnTwentythree = in.readString();
        this.columnTwentytwo = in.readString();
        this.columnTwo = in.readString();
        // Any nonzero byte reads as true. Because writeToParcel writes only 1 or 0, a round trip
        // yields TRUE or FALSE, never null.
        this.isActive = in.readByte() != 0;
    }

    /**
     * Create a copy of an existing instance of ApplicationQuestionnaire
     */
    public final static ApplicationQuestionnaire copy(ApplicationQuestionnaire original) {

        // The new instance starts with every field null, so each null check simply skips that
        // field and leaves it null in the copy. Strings are shared with the original because they
        // are immutable, and the numeric and boolean values are boxed again. The result equals the
        // original and has the same hashCode. A null original throws NullPointerException at the
        // first getter call.
        ApplicationQuestionnaire tmp = new ApplicationQuestionnaire();

        if (original.getId() != null)
            tmp.setId(new Integer(original.getId()));

        if (original.getAppId() != null)
            tmp.setAppId(new Integer(original.getAppId()));

        if (original.getColumnEight() != null)
            tmp.setColumnEight(original.getColumnEight());

        if (original.getColumnEighteen() != null)
            tmp.setColumnEighteen(original.getColumnEighteen());

        if (original.getColumnEleven() != null)
            tmp.setColumnEleven(original.getColumnEleven());

        if (original.getColumnFifteen() != null)
            tmp.setColumnFifteen(original.getColumnFifteen());

        if (original.getColumnFive() != null)
            tmp.setColumnFive(original.getColumnFive());

        if (original.getColumnFour() != null)
            tmp.setColumnFour(original.getColumnFour());

        if (original.getColumnFourteen() != null)
            tmp.setColumnFourteen(original.getColumnFourteen());

        if (original.getColumnNine() != null)
            tmp.setColumnNine(original.getColumnNine());

        if (original.getColumnNineteen() != null)
            tmp.setColumnNineteen(original.getColumnNineteen());

        if (original.getColumnOne() != null)
            tmp.setColumnOne(original.getColumnOne());

        if (original.getColumnSeven() != null)
            tmp.setColumnSeven(original.getColumnSeven());

        if (original.getColumnSeventeen() != null)
            tmp.setColumnSeventeen(original.getColumnSeventeen());

        if (original.getColumnSix() != null)
            tmp.setColumnSix(original.getColumnSix());

        if (original.getColumnSixteen() != null)
            tmp.setColumnSixteen(original.getColumnSixteen());

        if (original.getColumnTen() != null)
            tmp.setColumnTen(original.getColumnTen());

        if (original.getColumnThirteen() != null)
            tmp.setColumnThirteen(original.getColumnThirteen());

        if (original.getColumnThree() != null)
            tmp.setColumnThree(original.getColumnThree());

        if (original.getColumnTwelve() != null)
            tmp.setColumnTwelve(original.getColumnTwelve());

        if (original.getColumnTwenty() != null)
            tmp.setColumnTwenty(original.getColumnTwenty());

        if (original.getColumnTwentyfive() != null)
            tmp.setColumnTwentyfive(original.getColumnTwentyfive());

        if (original.getColumnTwentyfour() != null)
            tmp.setColumnTwentyfour(original.getColumnTwentyfour());

        if (original.getColumnTwentyone() != null)
            tmp.setColumnTwentyone(original.getColumnTwentyone());

        if (original.getColumnTwentythree() != null)
            tmp.setColumnTwentythree(original.getColumnTwentythree());

        if (original.getColumnTwentytwo() != null)
            tmp.setColumnTwentytwo(original.getColumnTwentytwo());

        if (original.getColumnTwo() != null)
            tmp.setColumnTwo(original.getColumnTwo());

        if (original.getIsActive() != null)
            tmp.setIsActive(new Boolean(original.getIsActive()));

        return tmp;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form holds no file descriptors.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout that the Parcel constructor reads back.
        // writeString accepts null, and readString later returns null for it, so the column fields
        // round-trip null as well as text.
        dest.writeInt(this.id);
        dest.writeInt(this.appId);
        dest.writeString(this.columnEight);
        dest.writeString(this.columnEighteen);
        dest.writeString(this.columnEleven);
        dest.writeString(this.columnFifteen);
        dest.writeString(this.columnFive);
        dest.writeString(this.columnFour);
        dest.writeString(this.columnFourteen);
        dest.writeString(this.columnNine);
        dest.writeString(this.columnNineteen);
        dest.writeString(this.columnOne);
        dest.writeString(this.columnSeven);
        dest.writeString(this.columnSeventeen);
        dest.writeString(this.columnSix);
        dest.writeString(this.columnSixteen);
        dest.writeString(this.columnTen);
        dest.writeString(this.columnThirteen);
        dest.writeString(this.columnThree);
        dest.writeString(this.columnTwelve);
        dest.writeString(this.columnTwenty);
        dest.writeString(this.columnTwentyfive);
        dest.writeString(this.columnTwentyfour);
        dest.writeString(this.columnTwentyone);
        dest.writeString(this.columnTwentythree);
        dest.writeString(this.columnTwentytwo);
        dest.writeString(this.columnTwo);
        // Encodes true as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte)(isActive ? 1 : 0));
    }

    /**
     * Parcelable interface static factory
     */
    public static final Parcelable.Creator<ApplicationQuestionnaire> CREATOR = new Parcelable.Creator<ApplicationQuestionnaire>() {
        // Android finds this factory by its exact name, CREATOR, which must be public, static and
        // final. It delegates to the Parcel constructor, which reads the fields back in the order
        // writeToParcel wrote them.
        public ApplicationQuestionnaire createFromParcel(Parcel in) {
            return new ApplicationQuestionnaire(in);
        }

        // Used when arrays of this type are unparcelled; the returned array has the given length
        // and holds only nulls until Android fills it.
        public ApplicationQuestionnaire[] newArray(int size) {
            return new ApplicationQuestionnaire[size];
        }
    };

    @Override
    public void query(String scope, Integer offset, Integer limit,
                      Map<String, String> params,
                      Callback<List<ApplicationQuestionnaire>> callback) {
        // scope, offset, limit and params are passed through unchanged. enqueue returns at once,
        // and Retrofit later calls the callback with either the parsed list or a failure, so
        // results must be handled there and not after this method returns.
        webService.getApplicationQuestionnaires(scope, offset, limit,
                params).enqueue(callback);
    }

    @Override
    public void delete(Callback<Void> callback) {

    }

    @Override
    public void update(Callback<Void> callback) {

    }

    @Override
    public void insert(Callback<ApplicationQuestionnaire> callback) {

    }

    /*
     * (non-Javadoc)
     * @see com.fenvanor.sdk.api.EvergladesObject#getId()
     */
    @Override
    public Integer getId() {
        // equals and hashCode read the id through this getter rather than the field.
        return id;
    }

    /*
     * (non-Javadoc)
     * @see com.fenvanor.sdk.api.EvergladesObject#setId(java.lang.Integer)
     */
    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param id the id to set
     */
    public void setIdAsString(String id) {
        // Parses a decimal string into the id: "42" sets 42, while "4x" or a null string raises
        // NumberFormatException, which is swallowed here, leaving value null.
        Integer value = null;
        try {
            value = Integer.valueOf(id);
        } catch (NumberFormatException e) {
            // not a number: the id is cleared
        }
        // This runs even when parsing failed, so an unparsable string replaces any earlier id with
        // null rather than keeping it.
        this.setId(value);
    }

    /**
     * @return the appId
     */
    public Integer getAppId() {
        return appId;
    }

    /**
     * @param appId the appId to set
     */
    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    /**
     * @return the columnEight
     */
    public String getColumnEight() {
        return columnEight;
    }

    /**
     * @param columnEight the columnEight to set
     */
    public void setColumnEight(String columnEight) {
        this.columnEight = columnEight;
    }

    /**
     * @return the columnEighteen
     */
    public String getColumnEighteen() {
        return columnEighteen;
    }

    /**
     * @param columnEighteen the columnEighteen to set
     */
    public void setColumnEighteen(String columnEighteen) {
        this.columnEighteen = columnEighteen;
    }

    /**
     * @return the columnEleven
     */
    public String getColumnEleven() {
        return columnEleven;
    }

    /**
     * @param columnEleven the columnEleven to set
     */
    public void setColumnEleven(String columnEleven) {
        this.columnEleven = columnEleven;
    }

    /**
     * @return the columnFifteen
     */
    public String getColumnFifteen() {
        return columnFifteen;
    }

    /**
     * @param columnFifteen the columnFifteen to set
     */
    public void setColumnFifteen(String columnFifteen) {
        this.columnFifteen = columnFifteen;
    }

    /**
     * @return the columnFive
     */
    public String getColumnFive() {
        return columnFive;
    }

    /**
     * @param columnFive the columnFive to set
     */
    public void setColumnFive(String columnFive) {
        this.columnFive = columnFive;
    }

    /**
     * @return the columnFour
     */
    public String getColumnFour() {
        return columnFour;
    }

    /**
     * @param columnFour the columnFour to set
     */
    public void setColumnFour(String columnFour) {
        this.columnFour = columnFour;
    }

    /**
     * @return the columnFourteen
     */
    public String getColumnFourteen() {
        return columnFourteen;
    }

    /**
     * @param columnFourteen the columnFourteen to set
     */
    public void setColumnFourteen(String columnFourteen) {
        this.columnFourteen = columnFourteen;
    }

    /**
     * @return the columnNine
     */
    public String getColumnNine() {
        return columnNine;
    }

    /**
     * @param columnNine the columnNine to set
     */
    public void setColumnNine(String columnNine) {
        this.columnNine = columnNine;
    }

    /**
     * @return the columnNineteen
     */
    public String getColumnNineteen() {
        return columnNineteen;
    }

    /**
     * @param columnNineteen the columnNineteen to set
     */
    public void setColumnNineteen(String columnNineteen) {
        this.columnNineteen = columnNineteen;
    }

    /**
     * @return the columnOne
     */
    public String getColumnOne() {
        return columnOne;
    }

    /**
     * @param columnOne the columnOne to set
     */
    public void setColumnOne(String columnOne) {
        this.columnOne = columnOne;
    }

    /**
     * @return the columnSeven
     */
    public String getColumnSeven() {
        return columnSeven;
    }

    /**
     * @param columnSeven the columnSeven to set
     */
    public void setColumnSeven(String columnSeven) {
        this.columnSeven = columnSeven;
    }

    /**
     * @return the columnSeventeen
     */
    public String getColumnSeventeen() {
        return columnSeventeen;
    }

    /**
     * @param columnSeventeen the columnSeventeen to set
     */
    public void setColumnSeventeen(String columnSeventeen) {
        this.columnSeventeen = columnSeventeen;
    }

    /**
     * @return the columnSix
     */
    public String getColumnSix() {
        return columnSix;
    }

    /**
     * @param columnSix the columnSix to set
     */
    public void setColumnSix(String columnSix) {
        this.columnSix = columnSix;
    }

    /**
     * @return the columnSixteen
     */
    public String getColumnSixteen() {
        return columnSixteen;
    }

    /**
     * @param columnSixteen the columnSixteen to set
     */
    public void setColumnSixteen(String columnSixteen) {
        this.columnSixteen = columnSixteen;
    }

    /**
     * @return the columnTen
     */
    public String getColumnTen() {
        return columnTen;
    }

    /**
     * @param columnTen the columnTen to set
     */
    public void setColumnTen(String columnTen) {
        this.columnTen = columnTen;
    }

    /**
     * @return the columnThirteen
     */
    public String getColumnThirteen() {
        return columnThirteen;
    }

    /**
     * @param columnThirteen the columnThirteen to set
     */
    public void setColumnThirteen(String columnThirteen) {
        this.columnThirteen = columnThirteen;
    }

    /**
     * @return the columnThree
     */
    public String getColumnThree() {
        return columnThree;
    }

    /**
     * @param columnThree the columnThree to set
     */
    public void setColumnThree(String columnThree) {
        this.columnThree = columnThree;
    }

    /**
     * @return the columnTwelve
     */
    public String getColumnTwelve() {
        return columnTwelve;
    }

    /**
     * @param columnTwelve the columnTwelve to set
     */
    public void setColumnTwelve(String columnTwelve) {
        this.columnTwelve = columnTwelve;
    }

    /**
     * @return the columnTwenty
     */
    public String getColumnTwenty() {
        return columnTwenty;
    }

    /**
     * @param columnTwenty the columnTwenty to set
     */
    public void setColumnTwenty(String columnTwenty) {
        this.columnTwenty = columnTwenty;
    }

    /**
     * @return the columnTwentyfive
     */
    public String getColumnTwentyfive() {
        return columnTwentyfive;
    }

    /**
     * @param columnTwentyfive the columnTwentyfive to set
     */
    public void setColumnTwentyfive(String columnTwentyfive) {
        this.columnTwentyfive = columnTwentyfive;
    }

    /**
     * @return the columnTwentyfour
     */
    public String getColumnTwentyfour() {
        return columnTwentyfour;
    }

    /**
     * @param columnTwentyfour the columnTwentyfour to set
     */
    public void setColumnTwentyfour(String columnTwentyfour) {
        this.columnTwentyfour = columnTwentyfour;
    }

    /**
     * @return the columnTwentyone
     */
    public String getColumnTwentyone() {
        return columnTwentyone;
    }

    /**
     * @param columnTwentyone the columnTwentyone to set
     */
    public void setColumnTwentyone(String columnTwentyone) {
        this.columnTwentyone = columnTwentyone;
    }

    /**
     * @return the columnTwentythree
     */
    public String getColumnTwentythree() {
        return columnTwentythree;
    }

    /**
     * @param columnTwentythree the columnTwentythree to set
     */
    public void setColumnTwentythree(String columnTwentythree) {
        this.columnTwentythree = columnTwentythree;
    }

    /**
     * @return the columnTwentytwo
     */
    public String getColumnTwentytwo() {
        return columnTwentytwo;
    }

    /**
     * @param columnTwentytwo the columnTwentytwo to set
     */
    public void setColumnTwentytwo(String columnTwentytwo) {
        this.columnTwentytwo = columnTwentytwo;
    }

    /**
     * @return the columnTwo
     */
    public String getColumnTwo() {
        return columnTwo;
    }

    /**
     * @param columnTwo the columnTwo to set
     */
    public void setColumnTwo(String columnTwo) {
        this.columnTwo = columnTwo;
    }

    /**
     * @return the isActive
     */
    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * @param isActive the isActive to set
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode(){
        // Seed 17 and multiplier 37 are both odd, as HashCodeBuilder requires. Each append
        // multiplies the running total by 37 and adds the field's hash, with a null field adding
        // nothing, so the order of fields changes the result. The list must name the same fields
        // that equals compares, so that equal objects always produce equal hashes.
        return new HashCodeBuilder(17, 37).
                append(this.appId).
                append(this.columnEight).
                append(this.columnEighteen).
                append(this.columnEleven).
                append(this.columnFifteen).
                append(this.columnFive).
                append(this.columnFour).
                append(this.columnFourteen).
                append(this.columnNine).
                append(this.columnNineteen).
                append(this.columnOne).
                append(this.columnSeven).
                append(this.columnSeventeen).
                append(this.columnSix).
                append(this.columnSixteen).
                append(this.columnTen).
                append(this.columnThirteen).
                append(this.columnThree).
                append(this.columnTwelve).
                append(this.columnTwenty).
                append(this.columnTwentyfive).
                append(this.columnTwentyfour).
                append(this.columnTwentyone).
                append(this.columnTwentythree).
                append(this.columnTwentytwo).
                append(this.columnTwo).
                append(this.isActive).
                append(this.getId()).
                toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj){

        // Identity shortcut: an object always equals itself, so the field comparison below is
        // skipped.
        if(obj == this) return true;
        // Rejects null and every other runtime class before the cast; because this class is final,
        // a subclass instance never reaches the comparison.
        if((obj == null) || (obj.getClass() != this.getClass())) return false;
        // object must be ApplicationQuestionnaire at this point
        ApplicationQuestionnaire test = (ApplicationQuestionnaire)obj;
        // EqualsBuilder compares each pair with equals and treats two nulls as equal. Any field
        // added here must also be appended in hashCode.
        return new EqualsBuilder().
                append(this.appId, test.appId).
                append(this.columnEight, test.columnEight).
                append(this.columnEighteen, test.columnEighteen).
                append(this.columnEleven, test.columnEleven).
                append(this.columnFifteen, test.columnFifteen).
                append(this.columnFive, test.columnFive).
                append(this.columnFour, test.columnFour).
                append(this.columnFourteen, test.columnFourteen).
                append(this.columnNine, test.columnNine).
                append(this.columnNineteen, test.columnNineteen).
                append(this.columnOne, test.columnOne).
                append(this.columnSeven, test.columnSeven).
                append(this.columnSeventeen, test.columnSeventeen).
                append(this.columnSix, test.columnSix).
                append(this.columnSixteen, test.columnSixteen).
                append(this.columnTen, test.columnTen).
                append(this.columnThirteen, test.columnThirteen).
                append(this.columnThree, test.columnThree).
                append(this.columnTwelve, test.columnTwelve).
                append(this.columnTwenty, test.columnTwenty).
                append(this.columnTwentyfive, test.columnTwentyfive).
                append(this.columnTwentyfour, test.columnTwentyfour).
                append(this.columnTwentyone, test.columnTwentyone).
                append(this.columnTwentythree, test.columnTwentythree).
                append(this.columnTwentytwo, test.columnTwentytwo).
                append(this.columnTwo, test.columnTwo).
                append(this.isActive, test.isActive).
                append(this.getId(), test.getId()).
                isEquals();
    }

}
