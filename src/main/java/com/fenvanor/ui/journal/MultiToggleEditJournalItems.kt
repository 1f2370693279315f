/*
 * Bundles a multi-state toggle row's label, current value, option list and change listener.
 */
package com.fenvanor.ui.journal

import org.honorato.multistatetogglebutton.ToggleButton

/**
 * value may be null, and only label is read-only.
 */
data class MultiToggleEditJournalItems(val label: String,
                                       var value: String?,
                                       var items: List<String>,
                                       var onValueChangedListener:ToggleButton.OnValueChangedListener)
    :EditJournalItems(EditJournalItemsType.MULTI_TOGGLE)
