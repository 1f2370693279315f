/*
 * Describes one journal photo row: optional id, date, URL, comments and click listener.
 */
package com.fenvanor.ui.journal

import android.view.View
import java.util.Date

data class PhotosEditJournalItems(
    var id: Int?,
    var journalOn: Date,
    var photoUrl: String,
    var photoComments: String,
    var onClickListener: View.OnClickListener) : EditJournalItems(EditJournalItemsType.PHOTO)
