package com.fenvanor.ui.journal

import android.text.TextWatcher

/**
 * Text Edit Journal Items class that will provide an edittext to type comments
 * text - text
 * textWatcher - watcher
 */
data class TextEditJournalItems(
    val text: String,
    val textWatcher: TextWatcher,
) : EditJournalItems(EditJournalItemsType.TEXT)
