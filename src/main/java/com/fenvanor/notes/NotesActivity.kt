/*
 * Shows one named note in an editable text field and keeps it in sync with a presenter. onCreate
 * picks the note name, and the intent wins over saved state. It then sets up the action bar and a
 * progress overlay and builds a NotesPresenter, which registers itself back through setPresenter.
 * Every onResume asks the presenter to fetch the note, and the presenter calls back
 * updateNoteValue and setProgressIndicator. Every onPause copies the field's text into the
 * presenter and then asks it to save.
 */
package com.fenvanor.notes

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.telvovel.ms.R
import com.telvovel.ms.activity.UserActivity

/**
 * Activity for displaying and editing simple notes, which are saved through the presenter
 */
class NotesActivity : UserActivity(), NotesContract.View {

    /**
     * NOTES_KEY and NOTES_NAME_KEY are bundle keys, and NOTES_NAME_KEY is also the intent extra;
     * the other four are the note names that select the title and go to the presenter.
     */
    companion object {
        const val NOTES_KEY = "NOTES_KEY"
        const val NOTES_NAME_KEY = "NOTES_NAME_KEY"
        const val NOTES_TREATMENT_KEY = "treatment_notes"
        const val NOTES_YEAR_DIAGNOSED_KEY = "year_diagnosed"
        const val NOTES_CONDITION_KEY = "condition_notes"
        const val NOTES_ALLERGY_KEY = "allergy_notes"
        private const val TAG = "NotesActivity"
    }

    /**
     * Empty only until onCreate runs; after that it always holds a name from the intent or the
     * treatment default.
     */
    private var mNotesName: String = ""
    private lateinit var progressBar: ProgressBar
    private lateinit var mNoteText: EditText

    /**
     * Assigned twice with the same object: first through setPresenter from the presenter's init,
     * then by the assignment in onCreate.
     */
    private lateinit var mPresenter:NotesContract.Presenter


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notes)
        mNoteText = findViewById(R.id.notesText)

        //restore the notes text field from state if it exists
        savedInstanceState?.run {
            mNotesName = getString(NOTES_NAME_KEY) ?: ""
            // This restored text stays only until a fetch from onResume returns status 200 and
            // replaces it.
            mNoteText.setText(getString(NOTES_KEY))
        }

        intent.run {
            // This assignment runs in every case, so the intent decides the name: a missing extra
            // logs an error and a null extra value both give "treatment_notes".
            mNotesName = if (hasExtra(NOTES_NAME_KEY)) {
                getStringExtra(NOTES_NAME_KEY) ?: NOTES_TREATMENT_KEY
            } else {
                Log.e(TAG, "NoteName is not set, defaulting to treatments")
                NOTES_TREATMENT_KEY
            }
        }

        // Runs after the name is settled, because the title is chosen from it.
        setActionBar()
        // Must run before the presenter exists and before onResume, since setProgressIndicator
        // touches the lateinit progressBar.
        initProgressBar()

        mPresenter = NotesPresenter(mNotesName, this)
     }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(NOTES_KEY, mNoteText.text.toString())
        outState.putString(NOTES_NAME_KEY, mNotesName)
        super.onSaveInstanceState(outState)
    }

    // Configures the action bar
    private fun setActionBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(true)
            // The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the low
            // 32 bits as the ARGB color int.
            setBackgroundDrawable(
                ColorDrawable(
                    0xFF263C72.toInt()
                )
            )

            // the title depends on the note type
            when (mNotesName){
                // The when has no else branch, so any other name leaves the action bar title
                // unchanged.
                NOTES_TREATMENT_KEY -> title = "Treatment Notes"
                NOTES_YEAR_DIAGNOSED_KEY -> title = "Year Diagnosed"
                NOTES_CONDITION_KEY -> title = "Condition Notes"
                NOTES_ALLERGY_KEY -> title = "Allergy Notes"
            }
        }
    }

    private fun initProgressBar() {
        progressBar =
            ProgressBar(this, null, android.R.attr.progressBarStyleLarge)
        progressBar.isIndeterminate = true
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Adds the bar on top of the existing layout rather than replacing it, centered by the
        // rule above.
        addContentView(progressBar, params)
        // Starts visible; only a presenter callback hides it.
        setProgressIndicator(true)
    }

    override public fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to the screen reloads the server copy over
        // unsaved field text once a 200 response arrives.
        mPresenter.getNotes(user.id, user.appId, mNotesName)
    }

    override public fun onPause() {
        super.onPause()
        // Must come before saveNote, because saveNote builds its request from the value held in
        // the presenter.
        mPresenter.setNoteValue(getNoteValue())
        mPresenter.saveNote(user.id, user.appId)
    }

    override fun setProgressIndicator(active: Boolean) {
        progressBar.visibility = if (active) View.VISIBLE else View.INVISIBLE
    }

    override fun getNoteValue(): String {
        return mNoteText.text.toString()
    }

    override fun updateNoteValue(notes: String?) {
        // A null note clears the field, since TextView.setText treats null as empty text.
        mNoteText.setText(notes)
        mNoteText.refreshDrawableState()
    }

    override fun setPresenter(presenter: NotesContract.Presenter) {
        mPresenter = presenter
    }
}
