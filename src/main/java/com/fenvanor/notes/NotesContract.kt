/*
 * Pairs a view that shows note text and a progress indicator with a presenter that fetches, holds
 * and saves one named note.
 */
package com.fenvanor.notes

import com.fenvanor.base.BaseView

interface NotesContract {
    interface View : BaseView<Presenter> {
        fun getNoteValue(): String?
        fun updateNoteValue(notes: String?)
        fun setProgressIndicator(active: Boolean)
    }

    interface Presenter {
        fun setNoteName(name: String)
        fun setNoteValue(value: String)
        /**
         * The two ids are passed straight through to the service calls.
         */
        fun saveNote(pId: Int, aId: Int)
        fun getNotes(pId: Int, aId: Int, name: String)
    }
}
