/*
 * Holds one questionnaire record as nullable Integer fields: an id, an application questionnaire
 * id, twenty-five numbered columns and a patient journal id. Gson reads and writes these fields
 * through @Expose and @SerializedName, and Android passes the object between components through
 * Parcelable. writeToParcel and the Parcel constructor must share one fixed field order, with a
 * presence flag before each value. copy, equals and hashCode each work over the same 28 fields,
 * and the transient patientJournal reference is left out of all of them. Of the remote operations,
 * insert does nothing and update, delete and query throw UnsupportedOperationException.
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
 * This class maps to the PatientJournalQuestionnaire table in Everglades DB.
 * @see PatientJournal
 */
public final class PatientJournalQuestionnaire extends EvergladesObject<PatientJournalQuestionnaire> implements Parcelable {
	private static final long serialVersionUID = 1L;
	/**
	 * Android finds this public static field by the name CREATOR when it unmarshals the type.
	 * createFromParcel delegates to the Parcel constructor, so the read order is kept in a single
	 * place.
	 */
	public static final Parcelable.Creator<PatientJournalQuestionnaire> CREATOR = new Parcelable.Creator<PatientJournalQuestionnaire>() {
		public PatientJournalQuestionnaire createFromParcel(Parcel in) {
			return new PatientJournalQuestionnaire(in);
		}

		// Returns an array of the requested size whose slots are all null, which Parcel fills when
		// it unmarshals a typed array.
		public PatientJournalQuestionnaire[] newArray(int size) {
			return new PatientJournalQuestionnaire[size];
		}
	};
	/**
	 * The string to map onto a route.
	 * @see Scopes
	 */
	public static String MAPPING = "patient_journal_questionnaire";
	/**
	 * The url to everglades.
	 */
	public static String BASE_URL = "";
	/**
	 * The port number to everglades.
	 */
	public static String PORT = "";
	/**
	 * An optional API prefix for the url.
	 */
	public static String PREFIX = "";
	/**
	 * Optional string to precede any query data appended at the end of a URL (e.g., ?<query_parms>).
	 */
	public static String QUERY_PREFIX = "";
	/**
	 * Whether to use a suffix in the mapping string.
	 */
	public static boolean USE_SUFFIX = false;
	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("application_questionnaire_id")
	private Integer applicationQuestionnaireId;
	/**
	 * Each of the twenty-five column fields is a nullable Integer. Null stands for an absent or
	 * null JSON value, and it survives a parcel round trip because the presence flag is written
	 * instead of a number.
	 */
	@Expose
	@SerializedName("column_one")
	private Integer columnOne;
	@Expose
	@SerializedName("column_two")
	private Integer columnTwo;
	@Expose
	@SerializedName("column_three")
	private Integer columnThree;
	@Expose
	@SerializedName("column_four")
	private Integer columnFour;
	@Expose
	@SerializedName("column_five")
	private Integer columnFive;
	@Expose
	@SerializedName("column_six")
	private Integer columnSix;
	@Expose
	@SerializedName("column_seven")
	private Integer columnSeven;
	@Expose
	@SerializedName("column_eight")
	private Integer columnEight;
	@Expose
	@SerializedName("column_nine")
	private Integer columnNine;
	@Expose
	@SerializedName("column_ten")
	private Integer columnTen;
	@Expose
	@SerializedName("column_eleven")
	private Integer columnEleven;
	@Expose
	@SerializedName("column_twelve")
	private Integer columnTwelve;
	@Expose
	@SerializedName("column_thirteen")
	private Integer columnThirteen;
	@Expose
	@SerializedName("column_fourteen")
	private Integer columnFourteen;
	@Expose
	@SerializedName("column_fifteen")
	private Integer columnFifteen;
	@Expose
	@SerializedName("column_sixteen")
	private Integer columnSixteen;
	@Expose
	@SerializedName("column_seventeen")
	private Integer columnSeventeen;
	@Expose
	@SerializedName("column_eighteen")
	private Integer columnEighteen;
	@Expose
	@SerializedName("column_nineteen")
	private Integer columnNineteen;
	@Expose
	@SerializedName("column_twenty")
	private Integer columnTwenty;
	@Expose
	@SerializedName("column_twentyone")
	private Integer columnTwentyone;
	@Expose
	@SerializedName("column_twentytwo")
	private Integer columnTwentytwo;
	@Expose
	@SerializedName("column_twentythree")
	private Integer columnTwentythree;
	@Expose
	@SerializedName("column_twentyfour")
	private Integer columnTwentyfour;
	@Expose
	@SerializedName("column_twentyfive")
	private Integer columnTwentyfive;
	/**
	 * Holds the journal's id exactly as received. Nothing in this class uses it to load or fill
	 * the patientJournal field below.
	 */
	@Expose
	@SerializedName("patient_journal_id")
	private Integer patientJournalId;
	/**
	 * Being transient, this field is skipped by Gson's default exclusion and by Java
	 * serialization. It is also not written to the parcel, not copied by copy, and not part of
	 * equals or hashCode, so two records can be equal while holding different journal references.
	 */
	private transient PatientJournal patientJournal = null;

	/**
	 * Leaves every field null. copy relies on this and only assigns the fields that are non-null
	 * in the original.
	 */
	public PatientJournalQuestionnaire() {

	}

	/**
	 * Rebuilds the object from a parcel written by writeToParcel. Each field arrives as a presence
	 * byte followed, only when that byte is non-zero, by one int. Fields must be read in exactly
	 * the order they were written: id, applicationQuestionnaireId, columnOne through
	 * columnTwentyfive, then patientJournalId. Reading out of order or skipping a byte shifts every later field onto the
	 * wrong value.
	 */
	protected PatientJournalQuestionnaire(Parcel in) {
		// Any non-zero flag counts as present, though writeToParcel only writes 0 or 1. For
		// example, id 42 arrives as flag 1 then int 42. A null id arrives as flag 0 alone, so the
		// next readByte is already the flag for applicationQuestionnaireId.
		if (in.readByte() == 0) {
			id = null;
		} else {
			// readInt returns a primitive int, which is autoboxed into the Integer field.
			id = in.readInt();
		}
		if (in.readByte() == 0) {
			applicationQuestionnaireId = null;
		} else {
			applicationQuestionnaireId = in.readInt();
		}
		if (in.readByte() == 0) {
			columnOne = null;
		} else {
			columnOne = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwo = null;
		} else {
			columnTwo = in.readInt();
		}
		if (in.readByte() == 0) {
			columnThree = null;
		} else {
			columnThree = in.readInt();
		}
		if (in.readByte() == 0) {
			columnFour = null;
		} else {
			columnFour = in.readInt();
		}
		if (in.readByte() == 0) {
			columnFive = null;
		} else {
			columnFive = in.readInt();
		}
		if (in.readByte() == 0) {
			columnSix = null;
		} else {
			columnSix = in.readInt();
		}
		if (in.readByte() == 0) {
			columnSeven = null;
		} else {
			columnSeven = in.readInt();
		}
		if (in.readByte() == 0) {
			columnEight = null;
		} else {
			columnEight = in.readInt();
		}
		if (in.readByte() == 0) {
			columnNine = null;
		} else {
			columnNine = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTen = null;
		} else {
			columnTen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnEleven = null;
		} else {
			columnEleven = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwelve = null;
		} else {
			columnTwelve = in.readInt();
		}
		if (in.readByte() == 0) {
			columnThirteen = null;
		} else {
			columnThirteen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnFourteen = null;
		} else {
			columnFourteen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnFifteen = null;
		} else {
			columnFifteen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnSixteen = null;
		} else {
			columnSixteen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnSeventeen = null;
		} else {
			columnSeventeen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnEighteen = null;
		} else {
			columnEighteen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnNineteen = null;
		} else {
			columnNineteen = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwenty = null;
		} else {
			columnTwenty = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwentyone = null;
		} else {
			columnTwentyone = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwentytwo = null;
		} else {
			columnTwentytwo = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwentythree = null;
		} else {
			columnTwentythree = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwentyfour = null;
		} else {
			columnTwentyfour = in.readInt();
		}
		if (in.readByte() == 0) {
			columnTwentyfive = null;
		} else {
			columnTwentyfive = in.readInt();
		}
		if (in.readByte() == 0) {
			patientJournalId = null;
		} else {
			// patientJournalId is read last. A new field must have its read added here at the same
			// position as its write in writeToParcel.
			patientJournalId = in.readInt();
		}
	}

	/**
	 * A copy of a passed in object.
	 * @param orig The object to copy.
	 * @return PatientJournalQuestionnaire The copied object
	 */
	public static final PatientJournalQuestionnaire copy(final PatientJournalQuestionnaire orig) {
		// A null orig throws NullPointerException at the first getter. Null fields are skipped, so
		// they keep the null from the no-arg constructor. The setter order here does not matter,
		// because each setter touches only its own field. Example: an orig with id 7, columnOne 3
		// and everything else null produces a copy with id 7 and columnOne 3, and
		// orig.equals(copy) is true.
		final PatientJournalQuestionnaire pjq = new PatientJournalQuestionnaire();
		if (orig.getId() != null) {
			// The id Integer is passed on as is. Integer is immutable, so sharing the reference
			// cannot let one object change the other's value.
			pjq.setId(orig.getId());
		}
		if (orig.getApplicationQuestionnaireId() != null) {
			// The value is unboxed and then boxed into a new Integer. EqualsBuilder compares
			// Integers with equals, so the copy still matches the original by value.
			pjq.setApplicationQuestionnaireId(new Integer(orig.getApplicationQuestionnaireId()));
		}
		if (orig.getColumnEight() != null) {
			pjq.setColumnEight(new Integer(orig.getColumnEight().intValue()));
		}
		if (orig.getColumnEighteen() != null) {
			pjq.setColumnEighteen(new Integer(orig.getColumnEighteen().intValue()));
		}
		if (orig.getColumnEleven() != null) {
			pjq.setColumnEleven(new Integer(orig.getColumnEleven().intValue()));
		}
		if (orig.getColumnFifteen() != null) {
			pjq.setColumnFifteen(new Integer(orig.getColumnFifteen().intValue()));
		}
		if (orig.getColumnFive() != null) {
			pjq.setColumnFive(new Integer(orig.getColumnFive().intValue()));
		}
		if (orig.getColumnFour() != null) {
			pjq.setColumnFour(new Integer(orig.getColumnFour().intValue()));
		}
		if (orig.getColumnFourteen() != null) {
			pjq.setColumnFourteen(new Integer(orig.getColumnFourteen().intValue()));
		}
		if (orig.getColumnNine() != null) {
			pjq.setColumnNine(new Integer(orig.getColumnNine().intValue()));
		}
		if (orig.getColumnNineteen() != null) {
			pjq.setColumnNineteen(new Integer(orig.getColumnNineteen().intValue()));
		}
		if (orig.getColumnOne() != null) {
			pjq.setColumnOne(new Integer(orig.getColumnOne().intValue()));
		}
		if (orig.getColumnSeven() != null) {
			pjq.setColumnSeven(new Integer(orig.getColumnSeven().intValue()));
		}
		if (orig.getColumnSeventeen() != null) {
			pjq.setColumnSeventeen(new Integer(orig.getColumnSeventeen().intValue()));
		}
		if (orig.getColumnSix() != null) {
			pjq.setColumnSix(new Integer(orig.getColumnSix().intValue()));
		}
		if (orig.getColumnSixteen() != null) {
			pjq.setColumnSixteen(new Integer(orig.getColumnSixteen().intValue()));
		}
		if (orig.getColumnTen() != null) {
			pjq.setColumnTen(new Integer(orig.getColumnTen().intValue()));
		}
		if (orig.getColumnThirteen() != null) {
			pjq.setColumnThirteen(new Integer(orig.getColumnThirteen().intValue()));
		}
		if (orig.getColumnThree() != null) {
			pjq.setColumnThree(new Integer(orig.getColumnThree().intValue()));
		}
		if (orig.getColumnTwelve() != null) {
			pjq.setColumnTwelve(new Integer(orig.getColumnTwelve().intValue()));
		}
		if (orig.getColumnTwenty() != null) {
			pjq.setColumnTwenty(new Integer(orig.getColumnTwenty().intValue()));
		}
		if (orig.getColumnTwentyfive() != null) {
			pjq.setColumnTwentyfive(new Integer(orig.getColumnTwentyfive().intValue()));
		}
		if (orig.getColumnTwentyfour() != null) {
			pjq.setColumnTwentyfour(new Integer(orig.getColumnTwentyfour().intValue()));
		}
		if (orig.getColumnTwentyone() != null) {
			pjq.setColumnTwentyone(new Integer(orig.getColumnTwentyone().intValue()));
		}
		if (orig.getColumnTwentythree() != null) {
			pjq.setColumnTwentythree(new Integer(orig.getColumnTwentythree().intValue()));
		}
		if (orig.getColumnTwentytwo() != null) {
			pjq.setColumnTwentytwo(new Integer(orig.getColumnTwentytwo().intValue()));
		}
		if (orig.getColumnTwo() != null) {
			pjq.setColumnTwo(new Integer(orig.getColumnTwo().intValue()));
		}
		// patientJournalId is carried over, but the transient patientJournal reference is not, so
		// the copy starts with a null journal.
		if (orig.getPatientJournalId() != null) {
			pjq.setPatientJournalId(new Integer(orig.getPatientJournalId().intValue()));
		}
		return pjq;
	}

	/**
	 * Returns 0 because nothing written to the parcel is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted. Each of the 28 fields gets one flag, 0 for null or 1 followed by its
	 * int. An all-null record therefore writes 28 zero flags and no ints. The order must match the
	 * constructor's read order exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (id == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			// The null check above guarantees this unboxing to int cannot throw
			// NullPointerException.
			dest.writeInt(id);
		}
		if (applicationQuestionnaireId == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(applicationQuestionnaireId);
		}
		if (columnOne == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnOne);
		}
		if (columnTwo == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwo);
		}
		if (columnThree == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnThree);
		}
		if (columnFour == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnFour);
		}
		if (columnFive == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnFive);
		}
		if (columnSix == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnSix);
		}
		if (columnSeven == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnSeven);
		}
		if (columnEight == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnEight);
		}
		if (columnNine == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnNine);
		}
		if (columnTen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTen);
		}
		if (columnEleven == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnEleven);
		}
		if (columnTwelve == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwelve);
		}
		if (columnThirteen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnThirteen);
		}
		if (columnFourteen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnFourteen);
		}
		if (columnFifteen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnFifteen);
		}
		if (columnSixteen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnSixteen);
		}
		if (columnSeventeen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnSeventeen);
		}
		if (columnEighteen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnEighteen);
		}
		if (columnNineteen == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnNineteen);
		}
		if (columnTwenty == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwenty);
		}
		if (columnTwentyone == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwentyone);
		}
		if (columnTwentytwo == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwentytwo);
		}
		if (columnTwentythree == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwentythree);
		}
		if (columnTwentyfour == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwentyfour);
		}
		if (columnTwentyfive == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(columnTwentyfive);
		}
		// This is the final write, and it pairs with the constructor's last read. Any field
		// appended here must also be read at the end of the constructor.
		if (patientJournalId == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(patientJournalId);
		}
	}

	/**
	 * Inserting is not supported; this does nothing.
	 */
	@Override
	public void insert(final Callback<PatientJournalQuestionnaire> callback) {
	}

	/**
	 * Updates the PatientJournalQuestionnaire object in the Everglades database.
	 * Not supported as of now.
	 */
	@Override
	public void update(final Callback<Void> callback) {
		// Throws at once, so the callback is never invoked. Callers must not route this type
		// through a generic update path.
		throw new UnsupportedOperationException("update PJQ is not supported");
	}

	/**
	 * Deletes the PatientJournalQuestionnaire object from the Everglades database.
	 * Not supported as of now.
	 */
	@Override
	public void delete(final Callback<Void> callback) {
		// Throws before any work, so the callback never receives a success or a failure.
		throw new UnsupportedOperationException("delete PJQ is not supported");
	}

	@Override
	public void query(final String scope, final Integer offset, final Integer limit, final Map<String, String> params,
			final Callback<List<PatientJournalQuestionnaire>> callback) {
		// Throws no matter what scope, offset, limit or params are given, and the callback is
		// never called. The Scopes constants therefore cannot drive a query through this class.
		throw new UnsupportedOperationException("query PJQ is not supported");
	}

	/**
	 * hashCode and equals read the id through this getter rather than the field.
	 */
	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(final Integer id) {
		this.id = id;
	}

	public void setIdAsString(final String id) {
		// Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
		// out-of-range text, and the id is then left unchanged. For example, "12" sets 12, while
		// "12a" and "2147483648" both throw.
		setId(Integer.parseInt(id));
	}

	/**
	 * Like the other accessors here, this getter and its setter pass the Integer through without
	 * checks, and null is allowed.
	 */
	public Integer getApplicationQuestionnaireId() {
		return applicationQuestionnaireId;
	}

	public void setApplicationQuestionnaireId(final Integer applicationQuestionnaireId) {
		this.applicationQuestionnaireId = applicationQuestionnaireId;
	}

	public Integer getColumnEight() {
		return columnEight;
	}

	public void setColumnEight(final Integer columnEight) {
		this.columnEight = columnEight;
	}

	public Integer getColumnEighteen() {
		return columnEighteen;
	}

	public void setColumnEighteen(final Integer columnEighteen) {
		this.columnEighteen = columnEighteen;
	}

	public Integer getColumnEleven() {
		return columnEleven;
	}

	public void setColumnEleven(final Integer columnEleven) {
		this.columnEleven = columnEleven;
	}

	public Integer getColumnFifteen() {
		return columnFifteen;
	}

	public void setColumnFifteen(final Integer columnFifteen) {
		this.columnFifteen = columnFifteen;
	}

	public Integer getColumnFive() {
		return columnFive;
	}

	public void setColumnFive(final Integer columnFive) {
		this.columnFive = columnFive;
	}

	public Integer getColumnFour() {
		return columnFour;
	}

	public void setColumnFour(final Integer columnFour) {
		this.columnFour = columnFour;
	}

	public Integer getColumnFourteen() {
		return columnFourteen;
	}

	public void setColumnFourteen(final Integer columnFourteen) {
		this.columnFourteen = columnFourteen;
	}

	public Integer getColumnNine() {
		return columnNine;
	}

	public void setColumnNine(final Integer columnNine) {
		this.columnNine = columnNine;
	}

	public Integer getColumnNineteen() {
		return columnNineteen;
	}

	public void setColumnNineteen(final Integer columnNineteen) {
		this.columnNineteen = columnNineteen;
	}

	public Integer getColumnOne() {
		return columnOne;
	}

	public void setColumnOne(final Integer columnOne) {
		this.columnOne = columnOne;
	}

	public Integer getColumnSeven() {
		return columnSeven;
	}

	public void setColumnSeven(final Integer columnSeven) {
		this.columnSeven = columnSeven;
	}

	public Integer getColumnSeventeen() {
		return columnSeventeen;
	}

	public void setColumnSeventeen(final Integer columnSeventeen) {
		this.columnSeventeen = columnSeventeen;
	}

	public Integer getColumnSix() {
		return columnSix;
	}

	public void setColumnSix(final Integer columnSix) {
		this.columnSix = columnSix;
	}

	public Integer getColumnSixteen() {
		return columnSixteen;
	}

	public void setColumnSixteen(final Integer columnSixteen) {
		this.columnSixteen = columnSixteen;
	}

	public Integer getColumnTen() {
		return columnTen;
	}

	public void setColumnTen(final Integer columnTen) {
		this.columnTen = columnTen;
	}

	public Integer getColumnThirteen() {
		return columnThirteen;
	}

	public void setColumnThirteen(final Integer columnThirteen) {
		this.columnThirteen = columnThirteen;
	}

	public Integer getColumnThree() {
		return columnThree;
	}

	public void setColumnThree(final Integer columnThree) {
		this.columnThree = columnThree;
	}

	public Integer getColumnTwelve() {
		return columnTwelve;
	}

	public void setColumnTwelve(final Integer columnTwelve) {
		this.columnTwelve = columnTwelve;
	}

	public Integer getColumnTwenty() {
		return columnTwenty;
	}

	public void setColumnTwenty(final Integer columnTwenty) {
		this.columnTwenty = columnTwenty;
	}

	public Integer getColumnTwentyfive() {
		return columnTwentyfive;
	}

	public void setColumnTwentyfive(final Integer columnTwentyfive) {
		this.columnTwentyfive = columnTwentyfive;
	}

	public Integer getColumnTwentyfour() {
		return columnTwentyfour;
	}

	public void setColumnTwentyfour(final Integer columnTwentyfour) {
		this.columnTwentyfour = columnTwentyfour;
	}

	public Integer getColumnTwentyone() {
		return columnTwentyone;
	}

	public void setColumnTwentyone(final Integer columnTwentyone) {
		this.columnTwentyone = columnTwentyone;
	}

	public Integer getColumnTwentythree() {
		return columnTwentythree;
	}

	public void setColumnTwentythree(final Integer columnTwentythree) {
		this.columnTwentythree = columnTwentythree;
	}

	public Integer getColumnTwentytwo() {
		return columnTwentytwo;
	}

	public void setColumnTwentytwo(final Integer columnTwentytwo) {
		this.columnTwentytwo = columnTwentytwo;
	}

	public Integer getColumnTwo() {
		return columnTwo;
	}

	public void setColumnTwo(final Integer columnTwo) {
		this.columnTwo = columnTwo;
	}

	public Integer getPatientJournalId() {
		return patientJournalId;
	}

	public void setPatientJournalId(final Integer patientJournalId) {
		this.patientJournalId = patientJournalId;
	}

	/**
	 * When the flag is true, this delegates to getPatientJournal(), which returns the same field,
	 * so both branches yield the stored reference. A null Boolean throws NullPointerException when
	 * it is unboxed in the if.
	 */
	public PatientJournal getPatientJournal(final Boolean getPatientJournalRemotely) {
		if (getPatientJournalRemotely) {
			return getPatientJournal();
		}
		return patientJournal;
	}

	/**
	 * Returns the transient reference, which no method in this class assigns, so it stays null for
	 * instances built here.
	 */
	public PatientJournal getPatientJournal() {
		return patientJournal;
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and, for each appended value, multiplies by 37 and adds
		// that value's hash, with null adding 0 and an Integer hashing to its own value. If only
		// one field were appended with value 5, the result would be 17*37+5 = 634. With all 28
		// fields the products wrap around on int overflow, which is normal here. The fields match
		// those in equals, so equal objects get equal hashes.
		return new HashCodeBuilder(17, 37).append(applicationQuestionnaireId).append(columnEight).append(columnEighteen)
				.append(columnEleven).append(columnFifteen).append(columnFive).append(columnFour).append(columnFourteen)
				.append(columnNine).append(columnNineteen).append(columnOne).append(columnSeven)
				.append(columnSeventeen).append(columnSix).append(columnSixteen).append(columnTen)
				.append(columnThirteen).append(columnThree).append(columnTwelve).append(columnTwenty)
				.append(columnTwentyfive).append(columnTwentyfour).append(columnTwentyone).append(columnTwentythree)
				.append(columnTwentytwo).append(columnTwo).append(patientJournalId).append(getId()).toHashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		// Returns early when the same instance is compared, skipping the field-by-field walk.
		if (this == obj) {
			return true;
		}
		// Null or any other class yields false. Because the class is final, the getClass check
		// gives the same result as instanceof.
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false;
		}
		// object must be a PatientJournalQuestionnaire at this point
		final PatientJournalQuestionnaire test = (PatientJournalQuestionnaire) obj;
		// EqualsBuilder treats two nulls as equal and compares Integers by value. Any field added
		// to or removed from this list must be changed in hashCode too, or equal objects could
		// hash differently.
		return new EqualsBuilder().append(applicationQuestionnaireId, test.applicationQuestionnaireId)
				.append(columnEight, test.columnEight).append(columnEighteen, test.columnEighteen)
				.append(columnEleven, test.columnEleven).append(columnFifteen, test.columnFifteen)
				.append(columnFive, test.columnFive).append(columnFour, test.columnFour)
				.append(columnFourteen, test.columnFourteen).append(columnNine, test.columnNine)
				.append(columnNineteen, test.columnNineteen).append(columnOne, test.columnOne)
				.append(columnSeven, test.columnSeven).append(columnSeventeen, test.columnSeventeen)
				.append(columnSix, test.columnSix).append(columnSixteen, test.columnSixteen)
				.append(columnTen, test.columnTen).append(columnThirteen, test.columnThirteen)
				.append(columnThree, test.columnThree).append(columnTwelve, test.columnTwelve)
				.append(columnTwenty, test.columnTwenty).append(columnTwentyfive, test.columnTwentyfive)
				.append(columnTwentyfour, test.columnTwentyfour).append(columnTwentyone, test.columnTwentyone)
				.append(columnTwentythree, test.columnTwentythree).append(columnTwentytwo, test.columnTwentytwo)
				.append(columnTwo, test.columnTwo).append(patientJournalId, test.patientJournalId)
				.append(getId(), test.getId()).isEquals();
	}

	/**
	 * String constants for scope names, which the MAPPING Javadoc points to. Because query throws
	 * in this class, none of them is used by any method here.
	 */
	public static class Scopes {
		public static final String ALL = "all";
		public static final String COUNT = "count";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String EXACT_MATCH = "exact_match";
	}
}
