// Stand-in for the ArcSeekBar library (com.marcinmoskala.arcseekbar), which no registry here
// serves: a small working arc slider with only what the app calls.
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An upper half circle; dragging along it sets the progress from 0 (left end) to maxProgress
 * (right end). Setting the progress, by hand or from code, calls the listener.
 */
public class ArcSeekBar extends View {

    private int maxProgress = 100;
    private int progress = 0;
    private ProgressListener onProgressChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public ArcSeekBar(Context context) {
        super(context);
    }

    /**
     * The attribute set is passed only to View, so custom XML attributes such as progress or
     * maxProgress are ignored in this stub, unlike the library, which reads them.
     */
    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(1, maxProgress);
        if (progress > this.maxProgress) {
            setProgress(this.maxProgress);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        if (onProgressChangedListener != null) {
            onProgressChangedListener.invoke(this.progress);
        }
        invalidate();
    }

    public void setOnProgressChangedListener(ProgressListener listener) {
        this.onProgressChangedListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    private float centerY() {
        return getHeight() - getPaddingBottom() - strokeWidth();
    }

    private float radius() {
        float r = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                centerY() - getPaddingTop());
        return r - strokeWidth();
    }

    private float strokeWidth() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float cx = getWidth() / 2f;
            float dy = event.getY() - centerY();
            double rel;
            if (dy > 0) {
                rel = event.getX() < cx ? 0 : 180;
            } else {
                rel = Math.toDegrees(Math.atan2(dy, event.getX() - cx)) + 180;
            }
            int newProgress = (int) Math.round(rel / 180 * maxProgress);
            if (newProgress != progress) {
                setProgress(newProgress);
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = centerY();
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth());
        // The stub draws with fixed colors and a fixed 8 dp stroke, where the library takes them
        // from attributes.
        paint.setColor(Color.parseColor("#BDBDBD"));
        canvas.drawArc(arcRect, 180, 180, false, paint);
        paint.setColor(isEnabled() ? Color.parseColor("#121E44") : Color.GRAY);
        float sweep = 180f * progress / maxProgress;
        canvas.drawArc(arcRect, 180, sweep, false, paint);
        double a = Math.toRadians(180 + sweep);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, strokeWidth(), paint);
    }
}
