/*
 * Journal edit row tagged DATE that holds a nullable date and a change listener.
 */
package com.fenvanor.ui.journal

import com.telvovel.ms.view.DateTextView

import java.util.Date

data class DateEditJournalItems(
  val date: Date?,
  val onChangeListener: DateTextView.OnChangeListener
) : EditJournalItems(EditJournalItemsType.DATE)
