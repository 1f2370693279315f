package com.telvovel.ms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telvovel.ms.R;

import java.util.ArrayList;

/**
 * This is a view to be added to the top of a super view so we have something to dismiss when the
 * user clicks on it. When this view is displayed onscreen, draw arrows with the supplied labels
 * on it on the given coordinates. When the user clicks somewhere this view gets hidden.
 *
 * To add items to draw on top of the given view, use {@link #addArrow(Arrow)}
 *
 */
public class Tutorial extends View {
    public static final String VIEW_COLOR = "#D00000";
    public static final float LINE_WIDTH = 8f;
    public static final String ARROW_COLOR = "#FFFFFF";
    public static final float DRAW_ANIMATION_SPEED = 30f;
    public static final float DISMISS_ANIMATION_SPEED = 0.5f;
    public static final float VIEW_ALPHA = 1f;
    public static final float TIP_FRAME_PADDING = 15;
    /**
     * Static, so every Tutorial shares it. Each constructor overwrites its colour and each onDraw
     * replaces its path effect.
     */
    private static final Paint paint = new Paint();

    static {
        paint.setStrokeWidth(LINE_WIDTH);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The combined path of all arrows
     */
    private Path path;

    /**
     * The dash array properties
     */
    float[] dashes = {0, Float.MAX_VALUE};

    /**
     * The paint to use for drawing the labels with
     */
    private final Paint textPaint;

    /**
     * The arrows to draw
     */
    private final ArrayList<Arrow> arrows;

    /**
     * The texts to draw
     */
    private final ArrayList<Text> texts;

    public Tutorial(final Context context) {
        this(context, 24);
    }

    public Tutorial(final Context context, final int textSizeDP) {
        super(context);
        this.setBackgroundColor(Color.parseColor(VIEW_COLOR));

        textPaint = new Paint();
        arrows = new ArrayList<>();
        texts = new ArrayList<>();

        paint.setColor(getResources().getColor(R.color.white));
        textPaint.setColor(getResources().getColor(R.color.white));
        // textSizeDP is applied as scaled pixels (SP), so it follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeDP, getResources()
                .getDisplayMetrics()));
    }

    /**
     * Add an arrow point and label to draw
     *
     * @param arrow
     */
    public void addArrow(final Arrow arrow) {
        arrows.add(arrow);
        generatePath();
    }

    /**
     * Add a text element to draw
     *
     * @param text
     */
    public void addText(final Text text) {
        texts.add(text);
    }

    /**
     * Remove all arrows and texts
     */
    public void removeAll() {
        arrows.clear();
        texts.clear();
        generatePath();
    }

    /**
     * Generate the path from all arrows so we only draw the dash effect once
     */
    private void generatePath() {
        // Resetting the visible dash length to 0 restarts the draw-in animation for the new set of
        // arrows.
        final Path p = new Path();

        for (final Arrow a : arrows) {
            // addPath copies the arrow's current segments. Changing an arrow after adding it shows
            // only after the next addArrow or removeAll.
            p.addPath(a.getPath());
        }

        path = p;
        dashes[0] = 0f;

        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // dashes is {visible length, gap}. The visible part grows 30 px per frame; after 10 frames
        // the first 300 px of the paths are drawn.
        dashes[0] += DRAW_ANIMATION_SPEED;
        paint.setPathEffect(new DashPathEffect(dashes, 0));

        if (null != path) {
            canvas.drawPath(path, paint);
        }

        // draw the arrow labels
        for (final Arrow a : arrows) {
            // Only the first line is measured. The label is centred on the tail and clamped inside
            // the view. Example: tail x 100, width 300 gives -50, clamped to 0.
            final float labelWidth = textPaint.measureText(a.getLabel().split("\n")[0]);
            float labelX = a.getTail().x - labelWidth / 2;
            labelX = Math.max(0, Math.min(getWidth() - labelWidth, labelX));
            // Arrows pointing up get their label 75 px below the tail, others 50 px above it.
            float labelY = a.getHead().y < a.getTail().y ? a.getTail().y + 75 : a.getTail().y - 50;
            if(!a.getLabel().contains("\n")) {
                canvas.drawText(a.getLabel(), labelX, labelY, textPaint);
            }
            else{
                String[] lines = a.getLabel().split("\n");
                for(String str : lines){
                    canvas.drawText(str, labelX, labelY, textPaint);
                    // Fixed 75 px line spacing that does not follow the text size.
                    labelY += 75;
                }
            }
        }

        for (final Text text : texts){
            float textX = text.getHead().x;
            float textY = text.getHead().y;
            if(!text.getLabel().contains("\n")) {
                // The head point is the left end of the text baseline.
                canvas.drawText(text.getLabel(), textX, textY, textPaint);
            }
            else {
                String[] lines = text.getLabel().split("\n");
                for (String str : lines) {
                    canvas.drawText(str, textX, textY, textPaint);
                    textY += 75;
                }
            }
        }

        // Redraws every 30 ms until the dash length reaches both width and height. Example:
        // 1080x1920 takes 64 frames.
        if ((dashes[0] < getHeight()) || (dashes[0] < getWidth())) {
            postInvalidateDelayed(30);
        }
    }

    public void dismissView(final Boolean animated) {
        // GONE removes the view from layout and stops it receiving touches.
        setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Every touch, including the first down event, dismisses the tutorial and is consumed, so
        // views beneath never receive it.
        dismissView(true);
        return true;
    }

    /**
     * A line or curve from head to tail, with two barbs drawn at the head.
     */
    public static class Arrow {

        /**
         * The length ratio between the arrow head and the actual length
         */
        public static final float ARROW_HEAD_LENGTH_RATIO = 8.5f;

        /**
         * The arrow head point
         */
        private Point head = new Point(0, 0);

        /**
         * The arrow tail point
         */
        private Point tail = new Point(0, 0);

        /**
         * If this arrow path is drawn curved or straight
         */
        private Boolean curved = true;

        /**
         * Rebuilt whenever head, tail or curved changes; setLabel does not affect it.
         */
        private Path path;

        private String label = "";

        public Arrow() {
            path = new Path();
        }

        public void setHead(final int x, final int y) {
            setHead(new Point(x, y));
        }

        public void setHead(final Point head) {
            this.head = head;

            generatePath();
        }

        public Point getHead() {
            return head;
        }

        public void setTail(final Point tail) {
            this.tail = tail;

            generatePath();
        }

        public void setTail(final int x, final int y) {
            setTail(new Point(x, y));
        }

        public Point getTail() {
            return tail;
        }

        public void setCurved(final Boolean curved) {
            this.curved = curved;

            generatePath();
        }

        private void generatePath() {
            Boolean curved = this.curved;

            // if this is either a horizontal or vertical arrow, regardless of the curved field value,
            // we will always draw it straight
            if ((head.x == tail.x) || (head.y == tail.y)) {
                curved = false;
            }

            final Path p = new Path();
            p.moveTo(head.x, head.y);

            if (curved) {
                // The control point (head.x, tail.y) makes the curve leave the head vertically and
                // reach the tail horizontally.
                p.quadTo(head.x, tail.y, tail.x, tail.y);
            }
            else {
                p.lineTo(tail.x, tail.y);
            }

            final Point arrowHeadPoint;
            if (curved) {
                // For curves the barbs follow the direction from the control point, which matches
                // the curve's tangent at the head.
                arrowHeadPoint = new Point(head.x, tail.y);
            }
            else {
                arrowHeadPoint = tail;
            }

            // draw the arrow head
            final Point nearestPoint = arrowHeadPoint;
            final Point target = head;
            final Point direction = new Point(target.x - nearestPoint.x, target.y - nearestPoint.y);
            // When head equals tail, mag is 0. The division below gives NaN, which the int cast
            // turns into 0, so both barbs collapse onto the head.
            final double mag = Math.hypot(direction.x, direction.y);

            // Example: a 170 px shaft gives headLength 20, so each barb ends 20 px back and 20 px
            // aside, about 28 px at 45 degrees.
            final float headLength = getArrowHeadLength(mag);
            final Point dir = new Point((int) (direction.x * headLength / mag), (int) (direction.y * headLength / mag));
            // (-dir.y, dir.x) and (dir.y, -dir.x) are dir turned by plus and minus 90 degrees,
            // giving the two sides of the head.
            final Point arrow1Dir = new Point(target.x - dir.x - dir.y, target.y - dir.y + dir.x);
            final Point arrow2Dir = new Point(target.x - dir.x + dir.y, target.y - dir.y - dir.x);

            // Each barb starts with its own moveTo so it begins at the head instead of continuing
            // from the previous point.
            p.moveTo(head.x, head.y);
            p.lineTo(arrow1Dir.x, arrow1Dir.y);
            p.moveTo(head.x, head.y);
            p.lineTo(arrow2Dir.x, arrow2Dir.y);

            this.path = p;
        }

        public Path getPath() {
            return this.path;
        }

        public String getLabel() {
            return this.label;
        }

        public void setLabel(final String label) {
            this.label = label;
        }

        private float getArrowHeadLength(final double mag) {
            return (float) (mag / ARROW_HEAD_LENGTH_RATIO);
        }
    }

    /**
     * A free label drawn at its head point, without a path.
     */
    public static class Text {

        private Point head = new Point(0, 0);
        private String label = "";

        public String getLabel() {
            return this.label;
        }

        public void setLabel(final String label) {
            this.label = label;
        }

        public void setHead(final Point head) {
            this.head = head;
        }

        public Point getHead() {
            return this.head;
        }
    }
}
