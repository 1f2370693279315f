/*
 * Fills the activity spinner once EmojiCompat finishes starting. On success it shows the journal's
 * activity, or "None", with Emoji.getActivityWithEmoji applied. On failure it shows the same text
 * unchanged.
 */
package com.fenvanor.ui.journal

import androidx.emoji.text.EmojiCompat

import com.fenvanor.sdk.models.PatientJournal
import com.telvovel.ms.util.Emoji
import com.telvovel.ms.view.StringSpinner

class EditJournalEmojiInitCallback(
  private val item: PatientJournal,
  private val activitySpinner: StringSpinner
) : EmojiCompat.InitCallback() {
  override fun onInitialized() {
    if (item.activity != null) activitySpinner.setItem(
      Emoji.getActivityWithEmoji(item.activity)
    ) else activitySpinner.setItem(
      Emoji.getActivityWithEmoji("None")
    )
  }

  override fun onFailed(throwable: Throwable?) {
    if (item.activity != null) activitySpinner.setItem(item.activity) else activitySpinner.setItem(
      "None"
    )
  }
}
