/*
 * Holds a slider row's question, end labels, progress and seek-bar listener.
 */
package com.fenvanor.ui.journal

import android.widget.SeekBar

/**
 * Only seekProgress is var, so it can change after creation.
 */
data class SliderEditJournalItems(
    val negative: String,
    val positive: String,
    var seekProgress: Int,
    val question: String,
    val seekBarChangeListener: SeekBar.OnSeekBarChangeListener) : EditJournalItems(EditJournalItemsType.SLIDER)
