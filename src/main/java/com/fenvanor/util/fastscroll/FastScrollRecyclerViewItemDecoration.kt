/*
 * Draws a fast-scroll index over a FastScrollRecyclerView after its items are painted, reading the
 * sections, the current section, the show flag and the scaled geometry from that view. When the
 * flag is set and a section is current, it dims the view and centres a large letter. It then lists
 * every section label down the bar and highlights the current one.
 */
package com.fenvanor.util.fastscroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.telvovel.ms.R

class FastScrollRecyclerViewItemDecoration(
        private val mContext: Context
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // The cast throws if this decoration is attached to any other RecyclerView type.
        val recyclerView = parent as FastScrollRecyclerView
        val width = recyclerView.scaledWidth
        val sx = recyclerView.sx
        val height = recyclerView.scaledHeight
        val sy = recyclerView.sy

        val sections = recyclerView.sections
        var section = recyclerView.section
        // A null section counts as empty, which suppresses both the overlay and the highlight.
        if (section == null)
            section = ""
        val show = recyclerView.showLetter

        if (show and true && section != "") {
            //transparent black overlay
            val paint = Paint()
            paint.color = Color.BLACK
            paint.alpha = 100
            canvas.drawRect(0f, 0f, recyclerView.width.toFloat(), recyclerView.height.toFloat(), paint)
            //section letter
            val textSize = mContext.resources.getDimension(R.dimen.fast_scroll_overlay_text_size)
            paint.color = Color.WHITE
            paint.textSize = textSize
            paint.isAntiAlias = true
            paint.isFakeBoldText = true
            paint.style = Paint.Style.FILL
            // The x position centres a box one text size wide. Subtracting half of ascent plus
            // descent puts the middle of the glyphs on the canvas centre.
            val xPos = (canvas.width - textSize.toInt()) / 2
            val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toInt()
            canvas.drawText(section.toUpperCase(), xPos.toFloat(), yPos.toFloat(), paint)
        }

        //section bar
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        for (i in 0 until sections.size) {
            if (show and (section != null) && section != "" && sections[i].toUpperCase() == section.toUpperCase()) {
                //highlighted section
                paint.color = Color.WHITE
                paint.alpha = 255
                paint.isFakeBoldText = true
                paint.textSize = width.toFloat() / 2
                // The baseline of row i is paddingTop + sy + (i + 1) * height. For example, with
                // padding 0, sy 10 and height 20, row 0 lands at 30 and row 2 at 70.
                canvas.drawText(sections[i].toUpperCase(), sx + paint.textSize / 2, parent.getPaddingTop() + sy + (i + 1) * height.toFloat(), paint)
                paint.textSize = width.toFloat()
                // The bullet uses the full bar width as its size and sits a third of that left of
                // sx.
                canvas.drawText("\u2022", sx - paint.textSize / 3, parent.getPaddingTop() + sy + (i + 1) * height + height.toFloat() / 3, paint)
            } else {
                //regular section
                paint.color = Color.LTGRAY
                paint.alpha = 200
                paint.isFakeBoldText = false
                paint.textSize = width.toFloat() / 2
                canvas.drawText(sections[i].toUpperCase(), sx + paint.textSize / 2, parent.getPaddingTop() + sy + (i + 1) * height.toFloat(), paint)
            }
        }
    }
}
