/*
 * Stand-in for BlurView (com.eightbitlab:blurview, 1.x API), which no registry serves here:
 * a FrameLayout that draws, behind its children, a blurred and downscaled copy of what the root
 * view it was set up with shows under it.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Draws, behind its children, the root view rendered into a bitmap an eighth of this view's size,
 * shifted by the root's window offset, blurred at radius/8 and stretched to full size. A drawing
 * flag skips this view's own nested draw while the root paints, and a pre-draw listener
 * invalidates each frame while auto-update is on.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final int SCALE = 8;

    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private boolean enabled = true;
    private boolean autoUpdate = true;
    private boolean drawing;
    private boolean fixedTransformation;
    private int[] offset;
    private Bitmap blurred;
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (autoUpdate && !drawing) invalidate();
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what [rootView] draws under this view. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        root = rootView;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidate();
        return this;
    }

    /** With a fixed transformation, where this view lies over the root is measured once only. */
    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        fixedTransformation = hasFixedTransformationMatrix;
        offset = null;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawing) return;
        if (enabled && root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            int w = Math.max(1, getWidth() / SCALE);
            int h = Math.max(1, getHeight() / SCALE);
            if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
                blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            if (offset == null || !fixedTransformation) {
                int[] at = new int[2];
                int[] rootAt = new int[2];
                getLocationInWindow(at);
                root.getLocationInWindow(rootAt);
                offset = new int[] {rootAt[0] - at[0], rootAt[1] - at[1]};
            }
            Canvas offscreen = new Canvas(blurred);
            offscreen.scale(1f / SCALE, 1f / SCALE);
            offscreen.translate(offset[0], offset[1]);
            drawing = true;
            try {
                root.draw(offscreen);
            } finally {
                drawing = false;
            }
            algorithm.blur(blurred, radius / SCALE);
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        super.draw(canvas);
    }
}
