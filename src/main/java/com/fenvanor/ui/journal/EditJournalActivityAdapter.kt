/*
 * Renders the journal edit screen as a RecyclerView whose rows come from a caller-owned list of
 * EditJournalItems, each carrying its own values and listeners. getItemViewType reduces each item
 * to the ordinal of its typeJournal, onCreateViewHolder maps that ordinal to a layout and holder
 * class, and onBindViewHolder pushes the item's data and callbacks into the holder after checking
 * that the item's class matches. Because holders are recycled, text, slider and photo rows keep
 * hold of what they last attached and detach or ignore it when rebound. Photo rows fetch photo
 * metadata over the network, draw a thumbnail with Glide and start EditPhotoActivity for a result
 * on the hosting activity.
 */
package com.fenvanor.ui.journal

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fenvanor.api.suite.ApiSuiteService
import com.fenvanor.api.suite.models.PatientMetaResponse
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.telvovel.ms.R
import com.telvovel.ms.application.GlideApp
import com.telvovel.ms.editactivities.EditPhotoActivity
import com.telvovel.ms.util.SortUtils
import com.telvovel.ms.util.UserRepository
import com.telvovel.ms.view.DateTextView
import com.telvovel.ms.view.MoodSpinner
import com.telvovel.ms.view.POCSlider
import com.telvovel.ms.view.StringSpinner
import com.telvovel.ms.view.YesNoSwitch

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import java.text.SimpleDateFormat
import java.util.Locale

import org.honorato.multistatetogglebutton.MultiStateToggleButton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * This adapter is to be used with recyclerviews on the EditJournalActivity
 */
class EditJournalActivityAdapter(private val activity: Activity, private val list: ArrayList<EditJournalItems>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders only cache findViewById lookups, done once per inflated row instead of on every
     * bind; each id must exist in the matching layout or the non-null property fails at
     * construction.
     */
    class HeaderEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.list_item_edit_journal_header)
    }

    class TextEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.list_item_edit_journal_text)
        /**
         * The watcher attached to this row's field during the last bind, kept so the next bind can
         * detach it before the view shows another item; null until the first bind.
         */
        var textWatcher : TextWatcher? = null
    }

    class DateEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: DateTextView = view.findViewById(R.id.date)
    }

    class SwitchEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val switchLabel: TextView = view.findViewById(R.id.list_item_switch_label)
        val switch : YesNoSwitch = view.findViewById(R.id.list_item_switch)
    }

    class ButtonEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button : Button = view.findViewById(R.id.list_item_edit_journal_button)
    }

    class SymptomsEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root : ConstraintLayout = view.findViewById(R.id.list_item_edit_journal_symptom_root)
        val label : TextView = view.findViewById(R.id.list_item_edit_journal_symptom_label)
        val dateLabel : TextView = view.findViewById(R.id.list_item_edit_journal_symptom_date_label)
    }

    class SliderEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val slider : POCSlider = view.findViewById(R.id.list_item_edit_journal_slider)
    }

    class SpinnerEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title : TextView = view.findViewById(R.id.list_item_edit_journal_spinner_text)
        val spinner : StringSpinner = view.findViewById(R.id.list_item_edit_journal_spinner)
    }

    class MultiToggleEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label : TextView = view.findViewById(R.id.list_item_edit_journal_multi_toggle_label)
        val multiToggle : MultiStateToggleButton = view.findViewById(R.id.list_item_edit_journal_multi_toggle)
    }

    class QuantityEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title : TextView = view.findViewById(R.id.title)
        val quantity : EditText = view.findViewById(R.id.duration)
        val unitLabel : TextView = view.findViewById(R.id.unit_label)
        /**
         * Same role as in the text row: it tracks the watcher currently on quantity so a recycled
         * row stops reporting edits to the item it showed before.
         */
        var textWatcher : TextWatcher? = null
    }

    class PhotosEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val addPhotoBtn : Button = view.findViewById(R.id.list_item_edit_journal_add_photo_btn)
        val photoImage : ImageView = view.findViewById(R.id.edit_journal_photo_img)
        val loadingProgress : ProgressBar = view.findViewById(R.id.edit_journal_photo_img_dl_progress)
        /**
         * The item this row was last bound to; network callbacks compare against it by reference
         * and drop their result once the row has been rebound.
         */
        var boundItem : PhotosEditJournalItems? = null
    }

    class MoodSpinnerEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title : TextView = view.findViewById(R.id.list_item_edit_journal_spinner_text)
        val spinner : MoodSpinner = view.findViewById(R.id.list_item_edit_journal_spinner)
        /**
         * Shown in place of the spinner until the mood list has loaded; the load listener swaps
         * the two back.
         */
        val loading : ProgressBar = view.findViewById(R.id.list_item_edit_journal_mood_loading)
    }

    class NotesEditJournalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val notes : EditText = view.findViewById(R.id.list_item_edit_journal_notes)
        var textWatcher : TextWatcher? = null
    }

    /**
     * Inverse of getItemViewType: each branch compares against an EditJournalItemsType ordinal and
     * inflates the matching layout without attaching it to parent, leaving attachment to
     * RecyclerView. Any ordinal with no branch falls back to the header layout and holder, so
     * binding then logs a mismatch unless the item is a header. Reordering the enum is harmless
     * because both sides use ordinal.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return if (viewType == EditJournalItemsType.HEADER.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_header, parent, false)
            HeaderEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.TEXT.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_text, parent, false)
            TextEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.DATE.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_date, parent, false)
            DateEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.SWITCH.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_switch, parent, false)
            SwitchEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.BUTTON.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_button, parent, false)
            ButtonEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.SYMPTOM.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_symptoms, parent, false)
            SymptomsEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.SLIDER.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_slider, parent, false)
            SliderEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.SPINNER.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_spinner, parent, false)
            SpinnerEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.MOOD.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_mood, parent, false)
            MoodSpinnerEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.MULTI_TOGGLE.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_multi_toggle, parent, false)
            MultiToggleEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.QUANTITY.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_quantity, parent, false)
            QuantityEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.NOTES.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_notes, parent, false)
            NotesEditJournalViewHolder(view)
        }
        else if (viewType == EditJournalItemsType.PHOTO.ordinal) {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_photo, parent, false)
            PhotosEditJournalViewHolder(view)
        }
        else {
            val view = layoutInflater.inflate(R.layout.list_item_edit_journal_header, parent, false)
            HeaderEditJournalViewHolder(view)
        }
    }

    /**
     * Items with the same typeJournal share one pool of recycled holders; position must lie within
     * the list.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].typeJournal.ordinal
    }

    /**
     * Dispatch goes by holder class first, then the item's class is checked; when they disagree
     * the error is logged and the holder keeps whatever it showed before. Most branches hand the
     * holder this item's own listeners, replacing those of the item it last displayed.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (viewHolder is HeaderEditJournalViewHolder) {
            if (item is HeaderEditJournalItems) {
                viewHolder.header.text = item.text
            } else { Timber.e("Invalid header edit journal item") }
        } else if (viewHolder is DateEditJournalViewHolder) {
            if (item is DateEditJournalItems) {
                viewHolder.date.date = item.date
                viewHolder.date.setOnChangeListener(item.onChangeListener)
            } else { Timber.e("Invalid date edit journal item") }
        } else if (viewHolder is TextEditJournalViewHolder) {
            if (item is TextEditJournalItems) {
                // Order matters: the old watcher is removed before the text is set, otherwise
                // writing this item's text would be reported to the previous item, and the new
                // watcher is attached only afterwards so binding itself does not fire it.
                viewHolder.textWatcher?.let { viewHolder.text.removeTextChangedListener(it) }
                viewHolder.text.text = item.text
                viewHolder.text.addTextChangedListener(item.textWatcher)
                viewHolder.textWatcher = item.textWatcher
            } else { Timber.e("Invalid text edit journal item") }
        } else if (viewHolder is SwitchEditJournalViewHolder) {
            if (item is SwitchEditJournalItems) {
                viewHolder.switchLabel.text = item.label
                viewHolder.switch.isChecked = item.isEnabled
                viewHolder.switch.setOnClickListener(item.clickListener)
            } else { Timber.e("Invalid date edit journal item") }
        } else if (viewHolder is ButtonEditJournalViewHolder) {
            if (item is ButtonEditJournalItems) {
                viewHolder.button.text = item.label
                viewHolder.button.setOnClickListener(item.action)
            } else { Timber.e("Invalid date edit journal item") }
        } else if (viewHolder is SymptomsEditJournalViewHolder) {
            if (item is SymptomsEditJournalItems) {
                viewHolder.label.text = item.label
                // The listener goes on the root layout, so a tap anywhere on the row reaches the
                // item's handler.
                viewHolder.root.setOnClickListener(item.onClickListener)
            } else { Timber.e("Invalid date edit journal item") }
        } else if (viewHolder is SliderEditJournalViewHolder) {
            if (item is SliderEditJournalItems) {
                viewHolder.slider.setQuestion(item.question)
                viewHolder.slider.setPositiveText(item.positive)
                viewHolder.slider.setNegativeText(item.negative)
                // Listeners are cleared before setProgress so any change notification raised while
                // moving to this item's value reaches no one; this item's listener is added only
                // after the progress is in place.
                viewHolder.slider.removeAllListeners()
                viewHolder.slider.setProgress(item.seekProgress)
                viewHolder.slider.addSeekBarChangeListener(item.seekBarChangeListener)
            } else { Timber.e("Invalid slider edit journal item") }
        } else if (viewHolder is SpinnerEditJournalViewHolder) {
            if (item is SpinnerEditJournalItems) {
                viewHolder.title.text = item.label
                viewHolder.spinner.setItems(item.items)
                viewHolder.spinner.setItem(item.value)
            } else { Timber.e("Invalid slider edit journal item") }
        } else if (viewHolder is MoodSpinnerEditJournalViewHolder) {
            if (item is MoodSpinnerEditJournalItems) {
                viewHolder.title.text = item.label
                // The spinner stays hidden behind the progress bar until the load listener runs;
                // each bind installs a fresh listener capturing this item, so a load on a recycled
                // row selects that row's current mood.
                viewHolder.loading.visibility = View.VISIBLE
                viewHolder.spinner.visibility = View.GONE
                viewHolder.spinner.setOnLoadListener { list ->
                    if (list != null) {
                        // The loaded list is sorted in place before matching; the first mood whose
                        // id equals moodId is selected and the loop stops. With moodId 3 and
                        // loaded ids 1, 3, 5, the mood with id 3 is chosen. If nothing matches or
                        // the list is null, no selection is made but the spinner is still
                        // revealed.
                        SortUtils.insertionMoodSort(list)
                        for (mood in list) {
                            if (item.moodId == mood.id) {
                                viewHolder.spinner.setItem(mood)
                                break
                            }
                        }
                    }
                    viewHolder.loading.visibility = View.GONE
                    viewHolder.spinner.visibility = View.VISIBLE
                }
                viewHolder.spinner.setOnChangeListener(item.onChangeListener)
            } else { Timber.e("Invalid slider edit journal item") }
        } else if (viewHolder is MultiToggleEditJournalViewHolder) {
            if (item is MultiToggleEditJournalItems) {

                viewHolder.multiToggle.setBackgroundResources(
                    R.drawable.btn_pressed_edit_journal_activity_intensity,
                    R.drawable.btn_not_pressed_edit_journal_activity_intensity
                )
                viewHolder.label.text = item.label
                viewHolder.multiToggle.setElements(item.items)
                // indexOf compares with equals and yields -1 when value is not among items, and
                // that -1 is passed to the toggle unchanged; with items Low, Medium, High and
                // value Medium the index is 1.
                val index = item.items.indexOf(item.value)
                viewHolder.multiToggle.value = index
                viewHolder.multiToggle.setOnValueChangedListener(item.onValueChangedListener)
            } else { Timber.e("Invalid slider edit journal item") }
        } else if (viewHolder is QuantityEditJournalViewHolder) {
            if (item is QuantityEditJournalItems) {
                viewHolder.title.text = item.title
                // As in the text row, the previous watcher is detached and forgotten before the
                // field is written, so setText does not report this item's amount to another item.
                viewHolder.textWatcher?.let { viewHolder.quantity.removeTextChangedListener(it) }
                viewHolder.textWatcher = null
                // An amount equal to the text null, in any letter case, is not written, so the
                // field keeps the text it already had; any other string, including an empty one,
                // replaces it.
                if (!item.amount.equals("null", true)) {
                    viewHolder.quantity.setText(item.amount)
                }
                viewHolder.unitLabel.text = item.unitLabel
                viewHolder.quantity.addTextChangedListener(item.textWatcher)
                viewHolder.textWatcher = item.textWatcher

            } else { Timber.e("Invalid quantity edit journal item") }
        }
        else if (viewHolder is PhotosEditJournalViewHolder) {
            if (item is PhotosEditJournalItems) {
                // loadPhoto does the whole binding for photo rows, including the metadata request
                // and the button listener.
                loadPhoto(viewHolder,item)
            } else { Timber.e("Invalid photo edit journal item") }
        }
        else if (viewHolder is NotesEditJournalViewHolder) {
            if (item is NotesEditJournalItems) {
                viewHolder.textWatcher?.let { viewHolder.notes.removeTextChangedListener(it) }
                viewHolder.textWatcher = null
                viewHolder.notes.setText(item.notes)
                viewHolder.notes.addTextChangedListener(item.textWatcher)
                viewHolder.textWatcher = item.textWatcher
            } else { Timber.e("Invalid notes edit journal item") }
        }
        else {
            Timber.e("Invalid viewholder")
        }
    }

    /**
     * One row per list entry; the adapter reads the list live, so changes made by its owner must
     * be followed by the usual RecyclerView notify calls.
     */
    override fun getItemCount(): Int = list.size

    /**
     *  Download the photo from the api
     */
    private fun loadPhoto(viewHolder: PhotosEditJournalViewHolder, item: PhotosEditJournalItems) {
        // All of the photo binding, including the click listener, runs only when the device
        // reports some camera and the system is Android N or later, the level from which
        // android.icu.util.Calendar exists; otherwise the row keeps whatever it showed before.
        if (viewHolder.itemView.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.loadingProgress.isIndeterminate = true
            // Recorded before any request starts, so callbacks from this bind can tell whether the
            // row still shows this item.
            viewHolder.boundItem = item
            val localCalendar = Calendar.getInstance()
            // journalOn must be non-null once the checks above pass, or the !! throws; the
            // calendar is later formatted into the request date.
            localCalendar.time = item.journalOn!!
            val localPhotoDateYear = localCalendar[Calendar.YEAR]
            val localPhotoDateDay = localCalendar[Calendar.DAY_OF_MONTH]
            val localPhotoDateMonth = localCalendar[Calendar.MONTH] + 1
            // Holds the metadata handed to EditPhotoActivity; it starts as an empty response and
            // is replaced by the body in onResponse, so a tap before the reply arrives passes the
            // empty one. Each bind gets its own copy, captured by that bind's callback and click
            // listener.
            var localApiVarPhotosEdit: PatientMetaResponse = PatientMetaResponse()
            // Only ids of 1 or more trigger a request; null, 0 and negatives take the else branch.
            if (item.id != null && item.id!! >= 1) {
                val api = ApiSuiteService.create()
                // With no logged-in user no request is sent and the row's views are not changed
                // here; a logged-in user must have a non-null id.
                val user = UserRepository.getLoggedInUser()
                if (user != null) {
                    val patientId = user.id!!
                    val patientJournalId = item.id!!
                    // The date is sent as four-digit year, two-digit month and two-digit day
                    // joined by hyphens, formatted with Latin digits.
                    val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(localCalendar.time)
                    // owner and suite are always sent as 0 from this screen.
                    api.getPhotoMeta(pid = patientId,ownerId = patientJournalId, owner = 0,date = formattedDate, suite = 0)
                        .enqueue(object : Callback<PatientMetaResponse> {
                            override fun onResponse(call: Call<PatientMetaResponse>, response: Response<PatientMetaResponse>) {
                                // A reply can arrive after this holder was rebound to another
                                // item, and the reference check drops it then, keeping the old
                                // photo out of the new row. Retrofit on Android delivers enqueue
                                // callbacks on the main thread, which is why views are touched
                                // directly.
                                if (viewHolder.boundItem !== item) return
                                viewHolder.loadingProgress.visibility = View.GONE
                                if (response.isSuccessful) {
                                    val responseBody = response.body()
                                    responseBody?.let {
                                        localApiVarPhotosEdit = it
                                        // A non-negative assetId means a photo exists, so the
                                        // button becomes Edit Photo; a null or negative assetId
                                        // leaves the button text and image as they were. An empty
                                        // or missing url keeps the label change but loads no
                                        // image.
                                        if (it.assetId!=null && it.assetId!! >= 0) {
                                            viewHolder.addPhotoBtn.text = "Edit Photo"
                                            if (it.url.isNullOrEmpty()) {
                                                Timber.d("No image returned")
                                            } else {
                                                val requestOptions = RequestOptions()
                                                requestOptions.fitCenter()
                                                // A spinning drawable is built and started so the
                                                // placeholder animates while Glide fetches the
                                                // image; stroke and radius are in pixels.
                                                val circularProgressDrawable = CircularProgressDrawable(viewHolder.itemView.context)
                                                circularProgressDrawable.strokeWidth = 5f
                                                circularProgressDrawable.centerRadius = 30f
                                                circularProgressDrawable.setVisible(true, true)
                                                circularProgressDrawable.start()

                                                viewHolder.photoImage.visibility = View.VISIBLE

                                                // The image is decoded at 75 by 75, kept out of both
                                                // disk and memory caches, and signed with the
                                                // current time, so every bind fetches the url again
                                                // instead of reusing an earlier copy.
                                                GlideApp.with(viewHolder.itemView.context)
                                                    .load(it.url)
                                                    .override(75,75)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true)
                                                    .apply(requestOptions)
                                                    .placeholder(circularProgressDrawable)
                                                    .signature(ObjectKey(System.currentTimeMillis().toString()))
                                                    .into(viewHolder.photoImage)
                                            }
                                        }
                                    }
                                }
                            }
                            override fun onFailure(call: Call<PatientMetaResponse>, t: Throwable) {
                                // Same stale-row guard as onResponse; on a network failure the row
                                // falls back to the no-photo state with an Add Photo label.
                                if (viewHolder.boundItem !== item) return
                                viewHolder.loadingProgress.visibility = View.GONE
                                viewHolder.photoImage.visibility = View.INVISIBLE

                                viewHolder.addPhotoBtn.text = "Add Photo"

                                Timber.e(t,"failed to query patient meta response")
                            }
                        })
                }
            } else {
                    // No valid journal id, so there is no photo to load
                    viewHolder.loadingProgress.visibility = View.GONE
                    viewHolder.photoImage.visibility = View.INVISIBLE
                    viewHolder.addPhotoBtn.text = "Add Photo"
                }
                var hasDateOrPhotoChanged = false
               // A tap opens EditPhotoActivity with the journal id when it is non-null, the
               // journal date and the latest metadata; the result returns to the hosting activity
               // under EditJournalActivity.CODE_PJ_PHOTO. The listener is replaced on each bind,
               // so it always carries the current item.
               viewHolder.addPhotoBtn.setOnClickListener {
                   hasDateOrPhotoChanged = true
                    val singlePhotoActivity = Intent(viewHolder.itemView.context, EditPhotoActivity::class.java)
                    val b = Bundle()

                    if (item.id != null) b.putInt("patient_journal_id", item.id!!)
                    b.putSerializable("PATIENT_JOURNAL_ON_DATE", item.journalOn)
                    // The captured variable is read at tap time, not when the listener is created,
                    // so it reflects any response received by then.
                    b.putParcelable("PATIENT_JOURNAL_PHOTO", localApiVarPhotosEdit)
                   singlePhotoActivity.putExtras(b)
                    activity.startActivityForResult(singlePhotoActivity, EditJournalActivity.CODE_PJ_PHOTO)
                }
            }
}




}
