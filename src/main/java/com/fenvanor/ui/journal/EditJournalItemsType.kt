/*
 * Tags for each kind of row the journal edit list can hold.
 */
package com.fenvanor.ui.journal

enum class EditJournalItemsType {
  HEADER, TEXT, DATE, SWITCH, BUTTON, SYMPTOM, SLIDER, SPINNER, MOOD, MULTI_TOGGLE, APP_VM, QUANTITY, PHOTO, NOTES
}
