/*
 * Runs one of five unrelated UI actions chosen by kind. It casts target to the type that action
 * needs and passes intArg as its only number, so a target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment
import li.yapp.sdk.model.YLBrightness

class MultiActionRunnable(
    private val intArg: Int,
    private val kind: Int,
    private val target: Any
) : Runnable {

    /**
     * Kind 4 falls through to the else branch, so this constructor always builds the brightness
     * action; any positive intArg selects high brightness.
     */
    constructor(activity: Activity, intArg: Int) : this(intArg, 4, activity)

    override fun run() = when (kind) {
        // intArg is passed on as the font failure reason code.
        0 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(intArg)
        1 -> Form2InputPagerFragment.syncSelectedPage(
            binding = target as FragmentForm2InputPagerBinding,
            position = intArg
        )
        // Scrolls horizontally only, by intArg pixels.
        2 -> (target as RecyclerView).smoothScrollBy(intArg, 0)
        3 -> {
            val fragment = target as YLStampcardFragment
            // Because intArg is an Int, makeText reads it as a string resource id, not as a number
            // to display.
            Toast.makeText(fragment.activity, intArg, Toast.LENGTH_SHORT).show()
        }
        else -> YLBrightness.switchBrightness(
            target as Activity,
            if (intArg > 0) YLBrightness.BRIGHTNESS_HIGH else YLBrightness.BRIGHTNESS_RESET
        )
    }
}
