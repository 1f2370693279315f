/*
 * Holds nullable notes text and the watcher for its edits.
 */
package com.fenvanor.ui.journal

import android.text.TextWatcher

data class NotesEditJournalItems(val notes: String?, val textWatcher: TextWatcher) :
    EditJournalItems(EditJournalItemsType.NOTES)
