/*
 * Base class for the journal edit rows. Each subclass fixes its typeJournal tag in the constructor
 * call.
 */
package com.fenvanor.ui.journal

abstract class EditJournalItems(open val typeJournal: EditJournalItemsType)
