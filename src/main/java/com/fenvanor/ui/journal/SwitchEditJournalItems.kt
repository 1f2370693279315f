package com.fenvanor.ui.journal

import android.view.View

/**
 * The Switch Edit Journal Items class that will present a switch inline with a title and with their value
 * label - the label for the switch
 * isEnabled - true if enabled or false
 * clickListener - the click listener for the behaviour
 */
data class SwitchEditJournalItems(
    val label: String,
    var isEnabled: Boolean,
    val clickListener: View.OnClickListener,
) : EditJournalItems(EditJournalItemsType.SWITCH)
