/*
 * Holds one note in memory and moves it to and from a Retrofit service asynchronously. The view is
 * told to show or hide progress and to show fetched text.
 */
package com.fenvanor.notes

import android.util.Log
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.api.EvergladesServiceGenerator
import com.fenvanor.sdk.models.PatientDataAux
import com.fenvanor.sdk.models.PatientDataAuxPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotesPresenter(name: String, private val mNotesView: NotesContract.View) : NotesContract.Presenter {
    companion object {
        private const val TAG = "NotesPresenter"
    }

    /**
     * Replaced wholesale by a successful fetch, so later saves send whatever name and values the
     * server returned.
     */
    private var mNote: PatientDataAux = PatientDataAux()

    override fun setNoteName(name: String) {
        mNote.name = name
    }

    override fun setNoteValue(value: String) {
        mNote.valueText = value
    }

    /**
     * Runs after mNote's initializer because Kotlin runs initializers in declaration order, so
     * mNote exists before its name is set.
     */
    init {
        mNote.name = name
        mNotesView.setPresenter(this)
    }

    override fun saveNote(pId:Int, aId: Int) {
        val ei = EvergladesServiceGenerator.createService(EvergladesInterface::class.java)
        // valueInt is not set by the view; it carries over from the last fetched note, or the
        // default if none was fetched.
        val post = PatientDataAuxPost()
        post.name = mNote.name
        post.valueInt = mNote.valueInt
        post.valueText = mNote.valueText
        val call = ei.setPatientDataAux(pId, aId, post)

        call.enqueue(object : Callback<PatientDataAuxPost> {
            override fun onResponse(call: Call<PatientDataAuxPost>, response: Response<PatientDataAuxPost>) {
                if (response.code() == 200){
                    response.body()?.let {
                    }
                }
                // Hides the indicator whatever the status code; the response body is not used.
                mNotesView.setProgressIndicator(false)
            }
            override fun onFailure(call: Call<PatientDataAuxPost>, t: Throwable) {
                Log.e(TAG, "failed", t)
                mNotesView.setProgressIndicator(false)
            }
        })
    }

    override fun getNotes(pId: Int, aId: Int, name: String) {
        // Shown before the request, and hidden in both callbacks.
        mNotesView.setProgressIndicator(true)

        val ei = EvergladesServiceGenerator.createService(EvergladesInterface::class.java)
        val call = ei.getPatientDataAux(pId, aId, name)

        call.enqueue(object : Callback<PatientDataAux> {
            override fun onResponse(call: Call<PatientDataAux>, response: Response<PatientDataAux>) {
                if (response.code() == 200){
                    // A 200 with no body yields a fresh PatientDataAux, which drops the name given
                    // at construction.
                    mNote = response.body()?:PatientDataAux()
                    // Only a 200 updates the view; any other code leaves the field and mNote
                    // untouched.
                    mNotesView.updateNoteValue(mNote.valueText)
                }
                mNotesView.setProgressIndicator(false)
            }
            override fun onFailure(call: Call<PatientDataAux>, t: Throwable) {
                Log.e(TAG, "failed", t)
                mNotesView.setProgressIndicator(false)
            }
        })
    }
}
