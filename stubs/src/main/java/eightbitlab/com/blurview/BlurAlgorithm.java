/*
 * Stand-in for BlurView (eightbitlab.com.blurview), which no registry serves here: how a
 * BlurView blurs what lies under it.
 */
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
    /** The colour drawn over the view's area for the given radius. */
    int overlayColor(float radius);
}
