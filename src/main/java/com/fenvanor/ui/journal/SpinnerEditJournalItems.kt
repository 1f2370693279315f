package com.fenvanor.ui.journal

/**
 * The Spinner Edit Journal Items class that will present a spinner inline with a title and with their value
 * label - the label to set as the title lead-in to the spinner
 * value - the initial value to show for the spinner
 * items - the items to set for the spinner items
 * we use a label and value to show both with the spinner
 */
data class SpinnerEditJournalItems(
    val label: String,
    var value: String,
    var items: List<String>,
) : EditJournalItems(EditJournalItemsType.SPINNER)
