/*
 * Holds a quantity row's title, nullable amount text, unit label and text watcher.
 */
package com.fenvanor.ui.journal

import android.text.TextWatcher

data class QuantityEditJournalItems(
    val title: String,
    val amount: String?,
    val unitLabel: String,
    val textWatcher: TextWatcher) : EditJournalItems(EditJournalItemsType.QUANTITY)
