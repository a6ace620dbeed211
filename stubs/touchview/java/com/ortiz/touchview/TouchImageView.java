// Small stand-in for the TouchImageView library (com.ortiz.touchview), which no registry serves:
// only the members this app calls, plus what makes the picture zoom.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is fitted into the view and can be zoomed: setZoom(float), pinch,
 * and double tap (toggles between fitted and 2.5x). A zoomed picture can be dragged but not past
 * its edges. Clicks and long clicks still reach the listeners.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1f;
    /** Centre of the zoom in view coordinates, and the pan added by dragging. */
    private float focusX, focusY, panX, panY;
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom > MIN_ZOOM) {
                    setZoom(MIN_ZOOM);
                } else {
                    zoomAround(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /**
     * Zooms to scale (1 = the whole picture fitted in the view) around the view's centre;
     * clamped to 1..4.
     */
    public void setZoom(float scale) {
        zoom = clamp(scale);
        focusX = getWidth() / 2f;
        focusY = getHeight() / 2f;
        panX = 0;
        panY = 0;
        applyMatrix();
    }

    private void zoomAround(float scale, float x, float y) {
        // Keep the picture point under (x, y) in place: fold the old pan into the new focus.
        float newZoom = clamp(scale);
        if (newZoom == zoom) {
            return;
        }
        float[] pt = {x, y};
        Matrix inverse = new Matrix();
        drawMatrix.invert(inverse);
        inverse.mapPoints(pt);
        zoom = newZoom;
        focusX = getWidth() / 2f;
        focusY = getHeight() / 2f;
        panX = 0;
        panY = 0;
        applyMatrix();
        float[] now = {pt[0], pt[1]};
        drawMatrix.mapPoints(now);
        panX += x - now[0];
        panY += y - now[1];
        applyMatrix();
    }

    private float clamp(float scale) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (scaleDetector != null) {
            setZoom(MIN_ZOOM);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setZoom(zoom);
    }

    /** Fit-centre, then the zoom about the focus, then the pan kept inside the picture's edges. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        float fit = Math.min(vw / dw, vh / dh);
        drawMatrix.reset();
        drawMatrix.postScale(fit, fit);
        drawMatrix.postTranslate((vw - dw * fit) / 2f, (vh - dh * fit) / 2f);
        drawMatrix.postScale(zoom, zoom, focusX, focusY);

        RectF rect = new RectF(0, 0, dw, dh);
        drawMatrix.mapRect(rect);
        panX = limitPan(panX, rect.left, rect.right, vw);
        panY = limitPan(panY, rect.top, rect.bottom, vh);
        drawMatrix.postTranslate(panX, panY);
        setImageMatrix(drawMatrix);
    }

    /** A side smaller than the view stays centred; a larger one may not leave a gap at an edge. */
    private static float limitPan(float pan, float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        float min = viewSize - end;
        float max = -start;
        return Math.max(min, Math.min(max, pan));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            // Dragging moves the picture only while a single finger moves, and the picture stops
            // when the finger lifts; unlike the library's TouchImageView, a fling here does not
            // keep it gliding afterwards.
            case MotionEvent.ACTION_MOVE:
                if (zoom > MIN_ZOOM && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    applyMatrix();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger goes on dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
