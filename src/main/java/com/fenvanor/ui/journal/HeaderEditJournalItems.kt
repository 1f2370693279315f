/*
 * Journal edit row tagged HEADER that carries only its heading text.
 */
package com.fenvanor.ui.journal

data class HeaderEditJournalItems(val text: String) : EditJournalItems(EditJournalItemsType.HEADER)
