/*
 * Bundles a mood row's label, chosen id, serialized mood text and spinner change callback.
 */
package com.fenvanor.ui.journal

import com.fenvanor.sdk.models.Mood
import com.telvovel.ms.view.AnyPresenceSpinner

/**
 * Only label is fixed; the other three properties can be reassigned after creation.
 */
data class MoodSpinnerEditJournalItems(val label: String, var moodId: Int,
                                       var moodDeserialized: String,
                                       var onChangeListener: AnyPresenceSpinner.OnChangeListener<Mood>)
    : EditJournalItems(EditJournalItemsType.MOOD)
