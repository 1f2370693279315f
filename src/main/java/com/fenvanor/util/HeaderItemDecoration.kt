/*
 * Draws a sticky section header over the top of a RecyclerView and pushes it up, or fades it out,
 * as the next header scrolls into it. On each draw pass, onDrawOver finds the topmost visible item
 * and walks back with isHeader to that item's section header. It gets a view for that header from
 * the adapter, reusing one cached holder while the position and view type stay the same. Adapter
 * full-change and layout-change callbacks clear that cache, and a touch listener claims presses
 * that land on the drawn header.
 */
package com.fenvanor.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HeaderItemDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Adapter position paired with a holder made outside the recycler's pool; null forces the next
     * draw to create and bind a new one.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Registers only if an adapter is already set when the decoration is built, and overrides
        // only the full-change callback; range notifications leave the cache in place.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })

        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            currentHeader = null
        }

        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Claiming a press within the header's height keeps it from reaching items drawn
                // beneath the pinned header. The header is laid out at the origin, so its bottom
                // equals its height; with no cached header the limit is 0.
                return motionEvent.action == MotionEvent.ACTION_DOWN && motionEvent.y <= (currentHeader?.second?.itemView?.bottom ?: 0)
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topChild = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
            ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerView = getHeaderViewForItem(topChildPosition, parent)
            ?: return

        // The contact point is the pinned header's bottom edge in list coordinates: the header
        // height plus the top padding.
        val childInContact = getChildInContact(parent, headerView.bottom + parent.paddingTop)
            ?: return
        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, headerView, childInContact, parent.paddingTop)
            return
        }

        drawHeader(c, headerView, parent.paddingTop)
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        if (parent.adapter == null) {
            return null
        }
        val headerPosition = getHeaderPositionForItem(itemPosition)
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val headerType = (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.getItemViewType(headerPosition)
            ?: return null
        // Matching both position and view type avoids creating and binding a holder on every
        // frame.
        if (currentHeader?.first == headerPosition && currentHeader?.second?.itemViewType == headerType) {
            return currentHeader?.second?.itemView
        }
        @Suppress("UNCHECKED_CAST")
        val header = (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.createViewHolder(parent, headerType)
            ?: return null
        @Suppress("UNCHECKED_CAST")
        (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.onBindViewHolder(header, headerPosition)
        // The holder is never attached to the list, so it gets no layout pass of its own; without
        // this it would draw with zero size.
        fixLayoutSize(parent, header.itemView)
        currentHeader = headerPosition to header
        return header.itemView
    }

    private fun drawHeader(c: Canvas, header: View, paddingTop: Int) {
        c.save()
        c.translate(0f, paddingTop.toFloat())
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View, paddingTop: Int) {
        c.save()
        if (!shouldFadeOutHeader) {
            // Clipping to the header's slot below the top padding keeps the shifted header from
            // drawing over the padding.
            c.clipRect(0, paddingTop, c.width, paddingTop + currentHeader.height)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Alpha follows the next header's distance from the top: with padding 0, the next
                // header at top 60 and a height of 100, alpha is 60/100*255 = 153.
                c.saveLayerAlpha(RectF(0F, 0F, c.width.toFloat(), c.height.toFloat()), ((nextHeader.top - paddingTop).toFloat() / nextHeader.height * 255).toInt())
            } else {
                @Suppress("DEPRECATION")
                c.saveLayerAlpha(0F, 0F, c.width.toFloat(), c.height.toFloat(), ((nextHeader.top - paddingTop).toFloat() / nextHeader.height * 255).toInt(), Canvas.ALL_SAVE_FLAG)
            }
        }
        // This lines the pinned header's bottom up with the next header's top: for a 100 px header
        // and the next one at 60, it moves up 40.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        // Fading made two saves, the save and the layer, so a second restore keeps the canvas
        // stack balanced.
        if (shouldFadeOutHeader) {
            c.restore()
        }
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The decorated bounds include margins and decorations; the top is inclusive, the
            // bottom is exclusive, and the first such child in child order wins.
            if (bounds.bottom > contactPoint) {
                if (bounds.top <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child
                    break
                }
            }
        }
        return childInContact
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // The width is forced to the list's width, while the height is left open so the header
        // takes its own height; the header must have layoutParams set.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = RecyclerView.NO_POSITION
        var currentPosition = itemPosition
        // Walks back until isHeader accepts a position: with headers at 0 and 5, item 7 checks 7,
        // 6 and 5 and returns 5. With no header at or before the item, NO_POSITION is returned and
        // nothing is drawn.
        do {
            if (isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition -= 1
        } while (currentPosition >= 0)
        return headerPosition
    }
}
