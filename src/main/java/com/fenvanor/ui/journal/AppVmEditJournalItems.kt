/*
 * Journal edit row tagged APP_VM that carries only an app id string.
 */
package com.fenvanor.ui.journal

data class AppVmEditJournalItems(val appId: String) : EditJournalItems(EditJournalItemsType.APP_VM)
