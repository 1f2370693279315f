package com.fenvanor.util.fastscroll

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView with a column of section letters along its right edge. The sections are the keys of
 * the adapter's mapIndex, ordered by the position each one starts at. Touching or dragging along
 * the column scrolls to the touched section, and FastScrollRecyclerViewItemDecoration draws the
 * column and the touched letter from the fields below.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Section labels, in list order.
     */
    var sections: Array<String> = arrayOf()
        private set

    /**
     * The section being touched, or null when none is.
     */
    var section: String? = null
        private set

    /**
     * True while the column is being touched.
     */
    var showLetter = false
        private set

    /**
     * Left edge of the column, in pixels.
     */
    var sx = 0f
        private set

    /**
     * Offset of the first section from the top padding, in pixels, which centres the column.
     */
    var sy = 0f
        private set

    /**
     * Width of the column, in pixels.
     */
    var scaledWidth = 0f
        private set

    /**
     * Height of one section's step in the column, in pixels.
     */
    var scaledHeight = 0f
        private set

    /**
     * Set while a gesture that started on the column is in progress.
     */
    private var isIndexTouched = false

    override fun onDraw(c: Canvas) {
        updateSections()
        super.onDraw(c)
    }

    /**
     * Reads the sections from the adapter and lays out the column: scaledWidth wide at the right
     * edge, one step per section, each step at most as tall as the column is wide.
     */
    private fun updateSections() {
        val mapIndex = (adapter as? FastScrollRecyclerViewInterface)?.mapIndex
        sections = mapIndex?.entries?.sortedBy { it.value }?.map { it.key }?.toTypedArray() ?: arrayOf()

        val density = resources.displayMetrics.density
        scaledWidth = INDEX_WIDTH_DP * density
        sx = width - paddingRight - scaledWidth

        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        if (sections.isEmpty() || availableHeight <= 0f) {
            scaledHeight = 0f
            sy = 0f
            return
        }
        scaledHeight = minOf(availableHeight / sections.size, scaledWidth)
        sy = (availableHeight - scaledHeight * sections.size) / 2
    }

    /**
     * The column answers touches only while FastScrollRecyclerViewItemDecoration draws it.
     */
    private fun isInIndex(x: Float, y: Float): Boolean {
        val isIndexShown = (0 until itemDecorationCount).any {
            getItemDecorationAt(it) is FastScrollRecyclerViewItemDecoration
        }
        val top = paddingTop + sy
        return isIndexShown && sections.isNotEmpty() && x >= sx && y >= top &&
                y <= top + scaledHeight * sections.size
    }

    /**
     * Takes the gesture away from the rows when it starts on the column.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            updateSections()
            if (isInIndex(e.x, e.y)) {
                return true
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                updateSections()
                if (isInIndex(e.x, e.y)) {
                    isIndexTouched = true
                    showLetter = true
                    scrollToSectionAt(e.y)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isIndexTouched) {
                    scrollToSectionAt(e.y)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isIndexTouched) {
                    isIndexTouched = false
                    showLetter = false
                    section = null
                    invalidate()
                    return true
                }
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * A y above or below the column picks the first or last section.
     */
    private fun scrollToSectionAt(y: Float) {
        if (sections.isEmpty() || scaledHeight <= 0f) {
            return
        }
        val index = ((y - paddingTop - sy) / scaledHeight).toInt().coerceIn(0, sections.size - 1)
        val touched = sections[index]
        section = touched
        (adapter as? FastScrollRecyclerViewInterface)?.mapIndex?.get(touched)?.let { position ->
            val manager = layoutManager
            if (manager is LinearLayoutManager) {
                manager.scrollToPositionWithOffset(position, 0)
            } else {
                scrollToPosition(position)
            }
        }
        invalidate()
    }

    companion object {
        private const val INDEX_WIDTH_DP = 24f
    }
}
