package com.fenvanor.ui.journal

import android.view.View

/**
 * Symptoms Edit Journal Items class that shows a symptom label with a click listener
 * vmCode - code
 * label - label
 * onClickListener - listener
 */
data class SymptomsEditJournalItems(
    val vmCode: String?,
    val label: String,
    val onClickListener: View.OnClickListener,
) : EditJournalItems(EditJournalItemsType.SYMPTOM)
