/*
 * Journal edit row tagged BUTTON that pairs a label with its click listener.
 */
package com.fenvanor.ui.journal

import android.view.View

data class ButtonEditJournalItems(val label: String, val action: View.OnClickListener) :
  EditJournalItems(EditJournalItemsType.BUTTON)
