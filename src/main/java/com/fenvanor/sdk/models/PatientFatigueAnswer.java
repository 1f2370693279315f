/*
 * Models one answer to a fatigue question as a Gson-mapped record, linked to a result by
 * patientFatigueResultId. The inherited webService handles update, which sends the whole object
 * keyed by getId(), and query, which passes scope, paging and arguments to
 * getPatientFatigueAnswers. insert and delete make no service call. equals and hashCode both use
 * answer, patientFatigueResultId, question, sortId and id.
 */
package com.fenvanor.sdk.models;

import android.util.Log;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * A type representing the answers patients gave to each question 
 * when they attempted the fatigue assessment
 * 
 *
 */
public final class PatientFatigueAnswer extends EvergladesObject<PatientFatigueAnswer>
{
	private static final long serialVersionUID = 1L;
	private static final String TAG = PatientFatigueAnswer.class.getSimpleName();

	public static String BASE_URL = "";
	public static String PORT = "";
	public static String PREFIX = "";
	public static boolean USE_SUFFIX = false;
	public static String MAPPING = "patient_fatigue_answer";
	public static String QUERY_PREFIX = "";

	@Expose
	@SerializedName(value="answer")
	private Integer answer;

	@Expose
	@SerializedName(value="id")
	private Integer id;

	@Expose
	@SerializedName(value="patient_fatigue_result_id")
	private Integer patientFatigueResultId;

	@Expose
	@SerializedName(value="question")
	private String question;

	@Expose
	@SerializedName(value="sort_id")
	private Integer sortId;

	/**
	 * Nothing in this class assigns it, and it is left out of copy, equals and hashCode.
	 */
	private PatientFatigueResult patientFatigueResult = null;

	/**
	 * Copies the five exposed fields and skips nulls, and patientFatigueResult stays null in the
	 * result. Integers get fresh boxed objects, and question is shared because it is an immutable
	 * String. orig must be non-null.
	 */
	public static final PatientFatigueAnswer copy(PatientFatigueAnswer orig)
	{
		PatientFatigueAnswer result = new PatientFatigueAnswer();
		if (orig.getId() != null)
			result.setId(new Integer(orig.getId().intValue()));
		if (orig.getAnswer() != null)
			result.setAnswer(new Integer(orig.getAnswer().intValue()));
		if (orig.getPatientFatigueResultId() != null)
			result.setPatientFatigueResultId(new Integer(orig.getPatientFatigueResultId().intValue()));
		if (orig.getQuestion() != null)
			result.setQuestion(orig.getQuestion());
		if (orig.getSortId() != null)
			result.setSortId(new Integer(orig.getSortId().intValue()));
		return result;
	}

	@Override
	public void update(Callback<Void> callback)
	{
		webService.updatePatientFatigueAnswers(getId(), this).enqueue(callback);
	}

	/**
	 * The callback is never invoked, so a caller waiting on it gets neither onResponse nor
	 * onFailure.
	 */
	@Override
	public void insert(Callback<PatientFatigueAnswer> callback)
	{
		// Intentionally does nothing
	}

	@Override
	public void delete(Callback<Void> callback)
	{
		// This only logs at error level. The callback is never invoked, so callers receive no
		// completion and no failure.
		Log.e(TAG, "This can not be deleted");
		// Cannot delete on service
	}

	@Override
	public void query(String scope, Integer offset, Integer limit, Map<String, String> args, Callback<List<PatientFatigueAnswer>> callback)
	{
		// scope takes the string values in Scopes; offset, limit and args are forwarded unchanged.
		webService.getPatientFatigueAnswers(scope, offset, limit, args).enqueue(callback);
	}

	public static class Scopes
	{
		public static final String ALL = "all";
		public static final String COUNT = "count";
		public static final String EXACT_MATCH = "exact_match";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String MYUNARCHIVED_ANSWERS_PARENTKEY = "myunarchived_answers_parentkey";
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	public void setIdAsString(String id)
	{
		// Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
		// id is then left unchanged.
		this.setId(Integer.parseInt(id));
	}
	public Integer getAnswer()
	{
		return this.answer;
	}
	public void setAnswer(Integer answer)
	{
		this.answer = answer;
	}

	public Integer getPatientFatigueResultId()
	{
		return this.patientFatigueResultId;
	}
	public void setPatientFatigueResultId(Integer patientFatigueResultId)
	{
		this.patientFatigueResultId = patientFatigueResultId;
	}

	public String getQuestion()
	{
		return this.question;
	}
	public void setQuestion(String question)
	{
		this.question = question;
	}

	public Integer getSortId()
	{
		return this.sortId;
	}
	public void setSortId(Integer sortId)
	{
		this.sortId = sortId;
	}

	public PatientFatigueResult getPatientFatigueResult()
	{
		return this.patientFatigueResult;
	}

	@Override
	public int hashCode()
	{
		// getId() returns the id field, so this hashes id directly, starting from 17 with
		// multiplier 37. It uses the same five values as equals, which keeps equal answers at
		// equal hashes.
		return new HashCodeBuilder(17, 37).
	      append(this.answer).
	      append(this.patientFatigueResultId).
	      append(this.question).
	      append(this.sortId).
	      append(this.getId()).
	      toHashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (obj == null)
			return false;
		if (obj.getClass() != this.getClass())
			return false;

		// The exact class check above makes this cast safe, and because the class is final no
		// subclass instance can reach it.
		PatientFatigueAnswer rhs = (PatientFatigueAnswer) obj;
		return new EqualsBuilder().
	      append(this.answer, rhs.answer).
	      append(this.patientFatigueResultId, rhs.patientFatigueResultId).
	      append(this.question, rhs.question).
	      append(this.sortId, rhs.sortId).
	      append(this.getId(), rhs.getId()).
	      isEquals();
	}

}
