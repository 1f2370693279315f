package com.fenvanor.ui.journal

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvanor.omni_patient.api.OmniPatientRepository
import com.fenvanor.omni_patient.data.Component
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.models.Mood
import com.fenvanor.sdk.models.PatientJournal
import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface
import com.telvovel.ms.R
import com.telvovel.ms.util.UserRepository
import com.telvovel.ms.view.AnyPresenceSpinner
import com.telvovel.ms.view.DateTextView

import java.io.IOException
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.honorato.multistatetogglebutton.ToggleButton

/**
 * Builds the rows of the edit journal screen from the journal screen of the server's config. Each
 * component's context names the journal field its row edits, and its name is the row's label;
 * every row writes its changes straight back into patientJournal.
 */
class EditJournalViewModel @Inject constructor(
    application: Application,
    webService: EvergladesInterface,
    vmService: ValidatedMeasuresInterface,
    private val omniPatientRepo: OmniPatientRepository
) : AndroidViewModel(application) {

    lateinit var patientJournal: PatientJournal

    private val mEditJournalItems = MutableLiveData<ArrayList<EditJournalItems>>()
    private val mIsLoading = MutableLiveData(false)

    val editJournalItems: LiveData<ArrayList<EditJournalItems>>
        get() = mEditJournalItems

    fun isLoading(): Boolean = mIsLoading.value ?: false

    /**
     * Fetches the config for the signed-in user and posts the rows of its journal screen. A
     * response without a body posts nothing.
     */
    fun buildEditJournalItems() {
        val context = getApplication<Application>()
        // A new entry gets today's date, as the date and photo rows need one.
        if (patientJournal.journalOn == null) {
            patientJournal.journalOn = Date()
        }
        mIsLoading.value = true
        viewModelScope.launch {
            val response = try {
                omniPatientRepo.getConfig(
                    UserRepository.getUserId(context),
                    UserRepository.retrieveIsClin(context)
                )
            } catch (e: IOException) {
                null
            }
            response?.body()?.let {
                mEditJournalItems.value = createEditJournalItems(it)
            }
            mIsLoading.value = false
        }
    }

    /**
     * Every section of the screens named journal, in any letter case, adds its header row and then
     * one row per component it has a row for, in config order.
     */
    private fun createEditJournalItems(config: Config): ArrayList<EditJournalItems> {
        val editJournalItems = ArrayList<EditJournalItems>()
        config.configuration.screens.forEach { screen ->
            if (screen.screen.equals(JOURNAL_SCREEN, ignoreCase = true)) {
                screen.sections.forEach { section ->
                    editJournalItems.add(HeaderEditJournalItems(section.headerTitle))
                    section.components.forEach { component ->
                        createEditJournalItem(component)?.let { editJournalItems.add(it) }
                    }
                }
            }
        }
        return editJournalItems
    }

    /**
     * Components whose context names no field this screen edits get no row (null).
     */
    private fun createEditJournalItem(component: Component): EditJournalItems? {
        val journal = patientJournal
        val label = component.name
        val resources = getApplication<Application>().resources
        return when (component.context) {
            "journal_on" -> DateEditJournalItems(journal.journalOn,
                DateTextView.OnChangeListener { date -> if (date != null) journal.journalOn = date })
            "mood_id" -> MoodSpinnerEditJournalItems(label, journal.moodId ?: -1,
                journal.moodDenormalized ?: "",
                AnyPresenceSpinner.OnChangeListener<Mood> { mood ->
                    if (mood?.id != null) {
                        journal.moodId = mood.id
                        journal.moodDenormalized = mood.name
                    }
                })
            "day_rating" -> slider(label, journal.dayRating) { journal.dayRating = it }
            "pain_rating" -> slider(label, journal.painRating) { journal.painRating = it }
            "difficulty_everyday_activity" -> slider(label, journal.difficultyEverydayActivity) {
                journal.difficultyEverydayActivity = it
            }
            "fatigue_level" -> slider(label, journal.fatigueLevel) { journal.fatigueLevel = it }
            "worry_level" -> slider(label, journal.worryLevel) { journal.worryLevel = it }
            "smoking_level" -> slider(label, journal.smokingLevel) { journal.smokingLevel = it }
            "symptom_today" -> switch(label, journal.symptomToday) { journal.symptomToday = it }
            "physical_activity_today" -> switch(label, journal.physicalActivityToday) {
                journal.physicalActivityToday = it
            }
            "medication_taken_today" -> switch(label, journal.medicationTakenToday) {
                journal.medicationTakenToday = it
            }
            "activity_intensity" -> {
                val intensities = resources.getStringArray(R.array.journal_activity_intensity_array).toList()
                MultiToggleEditJournalItems(label, journal.activityIntensity, intensities,
                    ToggleButton.OnValueChangedListener { value ->
                        intensities.getOrNull(value)?.let { journal.activityIntensity = it }
                    })
            }
            "skin_appearance_rating" -> {
                // The rating is the position in the array, so 1 shows the second entry.
                val appearances = resources.getStringArray(R.array.skin_appearance_array).toList()
                MultiToggleEditJournalItems(label,
                    journal.skinAppearanceRating?.let { appearances.getOrNull(it) }, appearances,
                    ToggleButton.OnValueChangedListener { value -> journal.skinAppearanceRating = value })
            }
            "duration" -> quantity(label, journal.duration, "minutes") { journal.duration = it }
            "bp_systolic" -> quantity(label, journal.bpSystolic, "mmHg") { journal.bpSystolic = it }
            "bp_diastolic" -> quantity(label, journal.bpDiastolic, "mmHg") { journal.bpDiastolic = it }
            "weight" -> quantity(label, journal.weight, "lbs") { journal.weight = it }
            "notes" -> NotesEditJournalItems(journal.notes, textWatcher { journal.notes = it })
            // The photo row's button is wired by the adapter, so its own listener does nothing.
            "photo" -> PhotosEditJournalItems(journal.id, journal.journalOn, "", "", View.OnClickListener { })
            else -> null
        }
    }

    /**
     * A 0 to 10 slider that starts at the stored value, or 0 when there is none.
     */
    private fun slider(question: String, value: Int?, onChange: (Int) -> Unit): SliderEditJournalItems =
        SliderEditJournalItems("0", "10", value ?: 0, question, object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    private fun switch(label: String, value: Boolean?, onChange: (Boolean) -> Unit): SwitchEditJournalItems =
        SwitchEditJournalItems(label, value ?: false, View.OnClickListener { view ->
            onChange((view as CompoundButton).isChecked)
        })

    /**
     * Text that is not a whole number leaves the stored value as it is.
     */
    private fun quantity(title: String, value: Int?, unitLabel: String, onChange: (Int) -> Unit): QuantityEditJournalItems =
        QuantityEditJournalItems(title, value?.toString(), unitLabel, textWatcher { text ->
            text.trim().toIntOrNull()?.let(onChange)
        })

    private fun textWatcher(onChange: (String) -> Unit): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString() ?: "")
        }
    }

    companion object {
        private const val JOURNAL_SCREEN = "journal"
    }
}
