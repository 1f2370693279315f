/*
 * Shows the edit screen for one PatientJournal. onCreate passes the entry held in `item` to
 * EditJournalViewModel and observes its editJournalItems list. Each time that list is emitted, the
 * RecyclerView gets a new adapter. After the observer is set up, onCreate asks the view model to
 * build the rows. save copies the view model's entry back into `item` and fills in defaults for
 * unset fields, and delete only flags the entry as archived.
 */
package com.fenvanor.ui.journal

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvanor.sdk.models.PatientJournal
import com.telvovel.ms.activity.EditActivity
import com.telvovel.ms.databinding.ActivityFenvanorEditJournalBinding
import com.telvovel.ms.util.UserRepository

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

@AndroidEntryPoint
class EditJournalActivity : Hilt_EditJournalActivity<PatientJournal>() {
  private lateinit var mViewModel: EditJournalViewModel
  private lateinit var mBinding: ActivityFenvanorEditJournalBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    mBinding = ActivityFenvanorEditJournalBinding.inflate(layoutInflater)
    // ViewModelProvider(this) scopes the view model to this activity. Every onCreate then points
    // patientJournal at the object in `item`, so both refer to the same entry. The cast throws if
    // `item` is null or not a PatientJournal.
    mViewModel = ViewModelProvider(this)[EditJournalViewModel::class.java]
    mViewModel.patientJournal = item as PatientJournal
    setContentView(mBinding.root)

    setGoogleAnalyticViewName("Journal Edit")

    // Each emission builds a new adapter and LinearLayoutManager, which replace the previous ones.
    // The list only becomes visible after the first emission arrives.
    mViewModel.editJournalItems.observe(this, { editJournalItems ->
      val editJournalActivityAdapter = EditJournalActivityAdapter(this, editJournalItems)
      mBinding.editJournalRecyclerView.layoutManager = LinearLayoutManager(this)
      mBinding.editJournalRecyclerView.adapter = editJournalActivityAdapter
      mBinding.editJournalRecyclerView.visibility = View.VISIBLE
    })

    // Builds the rows that the observer above turns into the first adapter.
    mViewModel.buildEditJournalItems()
  }

  override fun save() {
    // Takes the entry from the view model, so the edits made through the rows end up in `item`.
    item = mViewModel.patientJournal
    // A null appId becomes 1, and any existing value is kept.
    if ((item as PatientJournal).appId == null) (item as PatientJournal).appId = 1
    Timber.d(
      "SAVING: %s",
      (item as PatientJournal).toString()
    )
    Timber.d(
      "SAVING  date : %s",
      (item as PatientJournal).journalOn
    )
    Timber.d(
      "SAVING: %s",
      (item as PatientJournal).dayRating
    )
    // A null medication flag is stored as false, so saved entries always carry a value.
    if ((item as PatientJournal).medicationTakenToday == null) (item as PatientJournal).medicationTakenToday =
      false
    // A missing patient id is filled with the signed-in user's id from UserRepository.
    if ((item as PatientJournal).evergladesPatientId == null) (item as PatientJournal).evergladesPatientId =
      UserRepository.getUserId(this)
  }

  override fun delete() {
    (item as PatientJournal).archived = true
    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      val journalId: Int = (item as PatientJournal).id
    }
  }

  /**
   * Gets the extension from the URL and maps it to a MIME type. For example, "photo.png" gives
   * "png" and then "image/png". When there is no extension ("photo" gives ""), it returns
   * "image/jpeg". An extension that MimeTypeMap does not know gives null.
   */
  private fun getMimeType(url: String): String? {
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    return if (!extension.isNullOrEmpty()) {
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    } else "image/jpeg"
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    data?.extras
  }

  /**
   * Request codes 1001 to 1005 and the string keys for intents and saved state. CODE_PJ_PHOTO,
   * TREATMENT_TAKEN_SCOPE and the PATIENT_JOURNAL_* keys are public so other classes can use them.
   */
  companion object {
    private const val CODE_SYMPTOM = 1001
    private const val TREATMENT_TAKEN = 1002
    private const val CODE_PJ_QUESTIONAIRE = 1003
    const val CODE_PJ_PHOTO = 1004
    private const val CODE_DR_VISIT = 1005
    /**
     * Formats a day as year-month-day using the device's default locale. It is one shared
     * instance.
     */
    private val PHOTO_DAY_FORMAT =
      SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    const val TREATMENT_TAKEN_SCOPE = "treatment_taken_scope"
    const val PATIENT_JOURNAL_PHOTO_PATH = "PATIENT_JOURNAL_PHOTO_PATH"
    const val PATIENT_JOURNAL_PHOTO_URL = "PATIENT_JOURNAL_PHOTO_URL"
    const val PATIENT_JOURNAL_ON_DATE = "PATIENT_JOURNAL_ON_DATE"
    private const val JOURNAL_ACTIVITY_KEY = "JOURNAL_ACTIVITY_KEY"
    private const val JOURNAL_CHANGE_IN_ACTIVITY_KEY =
      "JOURNAL_CHANGE_IN_ACTIVITY_KEY"
    private const val JOURNAL_DATE_KEY = "JOURNAL_DATE_KEY"
    private const val JOURNAL_DAY_RATING_KEY = "JOURNAL_DAY_RATING_KEY"
    private const val JOURNAL_DISABILITY_LEVEL_KEY =
      "JOURNAL_DISABILITY_LEVEL_KEY"
    private const val JOURNAL_DIASTOLIC_PRESSURE =
      "JOURNAL_DIASTOLIC_PRESSURE"
    private const val JOURNAL_DURATION_KEY = "JOURNAL_DURATION_KEY"
    private const val JOURNAL_EVERYDAY_ACTIVITIES_KEY =
      "JOURNAL_EVERYDAY_ACTIVITIES_KEY"
    private const val JOURNAL_FATIGUE_LEVEL_KEY =
      "JOURNAL_PHOTO_PATH_KEY"
    private const val JOURNAL_IS_PHOTO_UPDATED =
      "JOURNAL_IS_PHOTO_UPDATED"
    private const val JOURNAL_INTENSITY_SPINNER_KEY =
      "JOURNAL_INTENSITY_SPINNER_KEY"
    private const val JOURNAL_MOOD_KEY = "JOURNAL_MOOD_KEY"
    private const val JOURNAL_NOTES_KEY = "JOURNAL_NOTES_KEY"
    private const val JOURNAL_PAIN_RATING_KEY =
      "JOURNAL_PAIN_RATING_KEY"
    private const val JOURNAL_PATIENT_QUESTIONNAIRE_KEY =
      "JOURNAL_PATIENT_QUESTIONNAIRE_KEY"
    private const val JOURNAL_SYMPTOMS_KEY = "JOURNAL_SYMPTOMS_KEY"
    private const val JOURNAL_SYMPTOMS_TODAY_KEY =
      "JOURNAL_SYMPTOMS_TODAY_KEY"
    private const val JOURNAL_SYMPTOM_LIST_KEY =
      "JOURNAL_SYMPTOMS_LIST_KEY"
    private const val JOURNAL_AGA_SMOKING_KEY =
      "JOURNAL_AGA_SMOKING_KEY"
    private const val JOURNAL_AGA_WEIGHT_KEY = "JOURNAL_AGA_WEIGHT_KEY"
    private const val JOURNAL_WORRIED_FUTURE = "JOURNAL_WORRIED_FUTURE"
    private const val JOURNAL_SKIN_CONCERN_KEY =
      "JOURNAL_SKIN_CONCERN_KEY"
    private const val JOURNAL_SYSTOLIC_PRESSURE =
      "JOURNAL_SYSTOLIC_PRESSURE"
    private const val JOURNAL_PHOTO_PATH = "JOURNAL_PHOTO_PATH"
    private const val JOURNAL_URINARY_SYMPTOM_KEY =
      "JOURNAL_URINARY_SYMPTOM_KEY"
  }
}
