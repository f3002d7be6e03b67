/*
 * Stand-in for BlurView (eightbitlab.com.blurview), which no registry serves here: instead of a
 * RenderScript blur it veils the area with translucent white, the stronger the larger the radius.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }

    @Override
    public int overlayColor(float radius) {
        int alpha = (int) Math.min(200f, 40f + radius * 16f);
        return (alpha << 24) | 0xFFFFFF;
    }
}
