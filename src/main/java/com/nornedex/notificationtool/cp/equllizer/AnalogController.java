/*
 * Keeps an integer progress clamped to 0..max and redraws on every change. turnTo turns a touch
 * point into an angle about the view's centre, maps it onto the sweep, and calls the listener only
 * when the rounded value changes. The setters clamp and redraw but never call the listener. onDraw
 * takes every size from the smaller half of the view, so the knob scales with its bounds. A
 * disabled knob ignores touch and draws its value arc in grey.
 */
package com.nornedex.notificationtool.cp.equllizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round knob. Dragging around its centre turns it through a 270 degree sweep that starts at the
 * lower left; the position is reported as a progress from 0 to max.
 */
public class AnalogController extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    /**
     * Canvas angles run clockwise from three o'clock because y points down. 135 degrees is lower
     * left, and the 270 degree sweep ends at 405, the lower right.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    private int progress = 0;
    /**
     * setMax keeps this at 1 or more, so the divisions in turnTo and onDraw never divide by zero.
     */
    private int max = 100;
    private String label = "";
    private int lineColor = Color.parseColor("#121E44");
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public AnalogController(Context context) {
        super(context);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalogController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets the position without calling the listener, as a restore from code.
     */
    public void setProgress(int progress) {
        // With max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        // Clamps the current value again, so lowering max from 100 to 50 turns progress 80 into 50
        // without calling the listener.
        setProgress(progress);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag, so a circular gesture is
                    // not read as a scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                turnTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the tap to accessibility services and any click listener. Progress was
                // already set on down and move.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void turnTo(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Shifts the angle so 0 is the start of the sweep. Adding 720 keeps the remainder positive
        // for atan2's -180..180 range. A touch straight below the centre gives 90, then (90 - 135
        // + 720) % 360 = 315.
        double rel = (angle - START_ANGLE + 720) % 360;
        // The gap covers rel 270 to 360, with its middle at 315. The straight-down 315 is not
        // above 315, so it snaps to SWEEP; 330 snaps to 0.
        if (rel > SWEEP) {
            // The gap at the bottom snaps to the nearer end.
            rel = rel > SWEEP + (360 - SWEEP) / 2 ? 0 : SWEEP;
        }
        // A touch straight above the centre gives -90, rel (-90 - 135 + 720) % 360 = 135, half the
        // sweep, so with max 100 progress becomes 50.
        int newProgress = (int) Math.round(rel / SWEEP * max);
        // Skipping unchanged values means small moves within one step cause no redraw and no
        // callback.
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Using 0.8 of the smaller half-size leaves a margin for the stroke and for the label
        // drawn below the arc.
        float radius = Math.min(cx, cy) * 0.8f;
        // Before layout the view has zero size, and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        float stroke = radius * 0.12f;
        int color = isEnabled() ? lineColor : Color.GRAY;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawCircle(cx, cy, radius * 0.7f, paint);

        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#BDBDBD"));
        // The grey track covers the whole sweep; the coloured arc drawn over it covers only the
        // part up to the progress.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP, false, paint);
        // At progress 25 of max 100 this is 270 * 25 / 100 = 67.5 degrees.
        float sweep = SWEEP * progress / max;
        paint.setColor(color);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, paint);

        // The pointer line aims at the tip of the coloured arc and reaches 0.6 of the radius out
        // from the centre.
        double a = Math.toRadians(START_ANGLE + sweep);
        paint.setStrokeWidth(stroke / 2);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * radius * 0.6f,
                cy + (float) Math.sin(a) * radius * 0.6f, paint);

        if (!label.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextSize(radius * 0.3f);
            paint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits a fifth of the text size below the arc's circle, under the gap at
            // the bottom.
            canvas.drawText(label, cx, cy + radius + paint.getTextSize() * 0.2f, paint);
        }
    }
}
