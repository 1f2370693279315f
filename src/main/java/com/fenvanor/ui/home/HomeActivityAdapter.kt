/*
 * Shows a list of HomeItems in a RecyclerView, using each item's HomeItemType ordinal as the view
 * type so that one adapter can hold three row layouts. getItemViewType hands that ordinal to
 * onCreateViewHolder, which inflates the header, item or personalized layout. onBindViewHolder
 * then fills whichever holder came back, using the same list entry. Because holders are reused
 * across rows, binding resets the share button, the beacons and the click listeners for every row
 * it binds.
 */
package com.fenvanor.ui.home

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.util.svg.SvgSoftwareLayerSetter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvovel.ms.R
import com.telvovel.ms.application.GlideApp
import timber.log.Timber

class HomeActivityAdapter(private val list: ArrayList<HomeItems>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HomeTitleViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var root = view.findViewById(R.id.home_title_constraint) as ConstraintLayout
        var titleView = view.findViewById(R.id.home_title) as TextView
        var dividerView = view.findViewById(R.id.home_title_divider) as View
        var shareBtn = view.findViewById(R.id.share_btn) as Button
    }

    class HomeItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var root = view.findViewById(R.id.home_item_root_constraint) as ConstraintLayout
        var icon = view.findViewById(R.id.home_item_icon) as ImageView
        var title = view.findViewById(R.id.home_item_title) as TextView
        var beacon1 = view.findViewById(R.id.home_item_beacon_1) as ImageView
        var beacon2 = view.findViewById(R.id.home_item_beacon_2) as ImageView
    }

    class HomePersonalizedViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var title = view.findViewById(R.id.home_personalized) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the HEADER or ITEM ordinal falls through to the personalized
        // layout.
        return if (viewType == HomeItemType.HEADER.ordinal) {
            val view = inflater.inflate(R.layout.list_item_home_title, parent, false)
            HomeTitleViewHolder(view)
        } else if (viewType == HomeItemType.ITEM.ordinal) {
            val view = inflater.inflate(R.layout.list_item_home_item, parent, false)
            HomeItemViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.list_item_home_personalized, parent, false)
            HomePersonalizedViewHolder(view)
        }
    }

    /**
     * Ties the row layout to the enum's declaration order, for example HEADER is 0, ITEM is 1 and
     * PERSONALIZED is 2.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hItem = list[position]
        if (holder is HomeTitleViewHolder) {
            // disable title margin top for the first
            if (position == 0) {
                // The margin is edited in place only when the root's params are
                // RecyclerView.LayoutParams, so any other params type keeps its margin.
                val newLayoutParams = holder.root.layoutParams
                if (newLayoutParams is RecyclerView.LayoutParams) {
                    newLayoutParams.topMargin = 0
                }
            }

            // A negative id skips the call, so a reused holder keeps the text colour it was given
            // before.
            if (hItem.titleColorId > -1) {
                holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.context, hItem.titleColorId))
            }

            // Unlike the title colour, this value is passed straight to setBackgroundColor as a
            // colour rather than resolved, and only exactly -1 skips it.
            if (hItem.colorResId != -1) {
                holder.dividerView.setBackgroundColor(hItem.colorResId)
            }

            if (hItem.iconResId > -1) {
                holder.titleView.setBackgroundResource(hItem.iconResId)
            }

            // Hiding the button and dropping its listener when none is given stops a reused header
            // from showing the previous row's share action.
            if (hItem.shareButtonOnClickListener != null) {
                holder.shareBtn.visibility = View.VISIBLE
                holder.shareBtn.setOnClickListener(hItem.shareButtonOnClickListener)
            } else {
                holder.shareBtn.visibility = View.GONE
                holder.shareBtn.setOnClickListener(null)
            }

            holder.titleView.text = hItem.title
        } else if (holder is HomeItemViewHolder) {
            if (hItem.titleColorId > -1) {
                holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context, hItem.titleColorId))
            }
            if (hItem.iconResId > -1) {
                holder.icon.setImageResource(hItem.iconResId)
            }

            // load image if provided from URL
            if (!hItem.iconUrl.isNullOrEmpty()) {
                val uri = Uri.parse(hItem.iconUrl)
                // The check is a substring match, so .svg anywhere in the URL selects
                // PictureDrawable decoding with SvgSoftwareLayerSetter. Both paths size the image
                // to 150 pixels.
                if (hItem.iconUrl.contains(".svg")) { // SVG
                    GlideApp.with(holder.itemView.context)
                            .`as`(PictureDrawable::class.java)
                            .load(uri)
                            .fitCenter()
                            .override(150)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .listener(SvgSoftwareLayerSetter())
                            .into(holder.icon)
                } else { // REGULAR PNG, ...
                    GlideApp.with(holder.itemView.context)
                            .load(uri)
                            .fitCenter()
                            .override(150)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.icon)
                }
            }

            // item beacon
            holder.beacon1.visibility = View.GONE
            (holder.beacon1.drawable as AnimationDrawable).stop()
            // These casts require both beacon views to hold an AnimationDrawable, otherwise
            // binding throws ClassCastException.
            holder.beacon2.visibility = View.GONE
            (holder.beacon2.drawable as AnimationDrawable).stop()
            // Both beacons were hidden and stopped first, so badge 1 or 2 starts exactly one of
            // them and any other badge value shows neither.
            if (hItem.badge == 1) {
                holder.beacon1.visibility = View.VISIBLE
                (holder.beacon1.drawable as AnimationDrawable).start()
            } else if (hItem.badge == 2) {
                holder.beacon2.visibility = View.VISIBLE
                (holder.beacon2.drawable as AnimationDrawable).start()
            }

            holder.title.text = hItem.title

            // Clearing the listener matters because the root may be reused from a row that had
            // one.
            if (hItem.listener != null) {
                holder.root.setOnClickListener(hItem.listener)
            } else {
                holder.root.setOnClickListener(null)
            }
        } else if (holder is HomePersonalizedViewHolder) {
            holder.title.text = hItem.title
        } else {
            // This branch runs only if a holder class other than these three is passed in, and
            // onCreateViewHolder creates none.
            Timber.e("Invalid view holder")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
