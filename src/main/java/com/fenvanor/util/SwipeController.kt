package com.fenvanor.util

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenvanor.base.ButtonsState
import com.fenvanor.base.SwipeControllerActions
import com.telvovel.ms.R

/**
 * Swiping a row to the left uncovers a remove button on its right instead of dismissing the row.
 * The row stays open until the next touch: a tap on the button calls onRightClicked with the row's
 * adapter position, and any touch closes the row again. The button is painted by onDraw, which
 * the list calls from an item decoration.
 */
class SwipeController(private val buttonsActions: SwipeControllerActions) : ItemTouchHelper.Callback() {

    /**
     * Which button is uncovered; GONE while every row is closed.
     */
    var buttonShowedState = ButtonsState.GONE
        private set

    /**
     * Set when the finger lifts, so ItemTouchHelper leaves the row where it is instead of
     * completing the swipe.
     */
    private var swipeBack = false

    /**
     * The area of the uncovered button, or null while it is not uncovered.
     */
    private var buttonInstance: RectF? = null

    private var currentItemViewHolder: RecyclerView.ViewHolder? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.LEFT)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (swipeBack) {
            swipeBack = buttonShowedState != ButtonsState.GONE
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * While the button is uncovered the row is held open at least a button's width.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var translationX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonsState.GONE) {
                if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) {
                    translationX = minOf(dX, -buttonWidth(viewHolder.itemView))
                }
                super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
            } else {
                setTouchListener(recyclerView, viewHolder, dX)
            }
        }

        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
        }
        currentItemViewHolder = viewHolder
    }

    /**
     * When the finger lifts after a swipe past the button's width, the button stays uncovered and
     * the rows stop taking clicks until the row is closed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        recyclerView.setOnTouchListener { _, event ->
            swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
            if (swipeBack) {
                if (dX < -buttonWidth(viewHolder.itemView)) {
                    buttonShowedState = ButtonsState.RIGHT_VISIBLE
                }

                if (buttonShowedState != ButtonsState.GONE) {
                    setTouchDownListener(recyclerView, viewHolder)
                    setItemsClickable(recyclerView, false)
                }
            }
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchDownListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setTouchUpListener(recyclerView, viewHolder)
            }
            false
        }
    }

    /**
     * The touch that follows an uncovered button closes the row; lifting it on the button also
     * reports the row.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchUpListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewHolder.itemView.translationX = 0f
                recyclerView.setOnTouchListener { _, _ -> false }
                setItemsClickable(recyclerView, true)
                swipeBack = false

                val position = viewHolder.bindingAdapterPosition
                if (buttonInstance?.contains(event.x, event.y) == true &&
                    buttonShowedState == ButtonsState.RIGHT_VISIBLE &&
                    position != RecyclerView.NO_POSITION
                ) {
                    buttonsActions.onRightClicked(position)
                }
                buttonShowedState = ButtonsState.GONE
                buttonInstance = null
                currentItemViewHolder = null
                recyclerView.invalidate()
            }
            false
        }
    }

    private fun setItemsClickable(recyclerView: RecyclerView, isClickable: Boolean) {
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).isClickable = isClickable
        }
    }

    /**
     * Paints the remove button behind the row being swiped, right-aligned in the row.
     */
    private fun drawButtons(c: Canvas, viewHolder: RecyclerView.ViewHolder) {
        val itemView = viewHolder.itemView
        val corners = 16f
        val padding = BUTTON_PADDING_DP * itemView.resources.displayMetrics.density
        val rightButton = RectF(
            itemView.right - buttonWidth(itemView) + padding,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat()
        )

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.RED
        c.drawRoundRect(rightButton, corners, corners, paint)

        val text = itemView.context.getString(R.string.remove)
        paint.color = Color.WHITE
        paint.textSize = TEXT_SIZE_SP * itemView.resources.displayMetrics.scaledDensity
        val textWidth = paint.measureText(text)
        c.drawText(
            text,
            rightButton.centerX() - textWidth / 2,
            rightButton.centerY() - (paint.descent() + paint.ascent()) / 2,
            paint
        )

        buttonInstance = if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) rightButton else null
    }

    /**
     * Paints only while a row is moved aside, since rows may not cover what lies behind them.
     */
    fun onDraw(c: Canvas) {
        currentItemViewHolder?.let {
            if (it.itemView.translationX < 0f) {
                drawButtons(c, it)
            }
        }
    }

    private fun buttonWidth(view: View): Float = BUTTON_WIDTH_DP * view.resources.displayMetrics.density

    companion object {
        private const val BUTTON_WIDTH_DP = 100f
        private const val BUTTON_PADDING_DP = 8f
        private const val TEXT_SIZE_SP = 16f
    }
}
