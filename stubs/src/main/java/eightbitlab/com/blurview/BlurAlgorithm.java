/*
 * Stand-in for BlurView (com.eightbitlab:blurview, 1.x API), which no registry serves here:
 * what blurs a bitmap in place.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs [bitmap] with [radius] (px) and returns it. */
    Bitmap blur(Bitmap bitmap, float radius);
}
