package li.yapp.sdk.config

import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLGsonUtil
import java.util.WeakHashMap

/**
 * Opens the links the app is given.
 */
object YLRouter {
    /** Hosts of outside links that may open this app's screens. */
    var deepLinkAllowUrlList: List<String> = listOf()
        private set

    private val launchers = WeakHashMap<Activity, ActivityResultLauncher<Intent>>()

    fun setDeepLinkAllowUrlList(list: List<String>?) {
        deepLinkAllowUrlList = list.orEmpty()
    }

    /** Registered while the activity is created, so links it opens later can start other activities. */
    fun registerActivityResultLaunchers(activity: ComponentActivity) {
        launchers[activity] = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    /** Opens [uri] as if a tab bar entry linked to it. */
    fun redirectToFakeEntry(activity: Activity, uri: String) {
        val intent = fakeEntryIntent(activity, uri)
        launchers[activity]?.launch(intent) ?: activity.startActivity(intent)
    }

    /**
     * What opens [uri] as if a tab bar entry linked to it: a link to one of the app's screens is
     * wrapped as an entry that YLFragmentBaseActivity shows; any other opens in the app that handles it.
     */
    fun fakeEntryIntent(context: Context, uri: String): Intent =
        if (getFragmentClassWithArgument(context, uri) != null) {
            Intent(context, YLFragmentBaseActivity::class.java)
                .putExtra("entry", YLGsonUtil.gson().toJson(mapOf("link" to listOf(mapOf("href" to uri)))))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        }

    /**
     * The screens links lead to: a link whose path (on the content server) starts with a key opens
     * that key's screen. The first matching key wins.
     */
    val fragmentRoutes = linkedMapOf<String, Class<out Fragment>>(
        "api/atom/pages/" to AtomFragment::class.java,
        "api/auth" to YLAuthFragment::class.java,
        "api/coupon/" to YLCouponDetailFragment::class.java,
        "api/ebook/" to YLBookDetailFragment::class.java,
        "api/form2/" to Form2Fragment::class.java,
        "api/pointcard/" to YLPointCardFragment::class.java,
        "api/shop/" to YLShopFragment::class.java,
        "api/checkin/" to GPSCheckinFragment::class.java,
        "api/ar/" to YLARCoreAugmentedImageFragment::class.java,
    )

    /**
     * The screen [href] opens, with its arguments: "link", the link as YLLink JSON, and "id", the
     * last segment of its path. Null when no screen shows it.
     */
    fun getFragmentClassWithArgument(context: Context, href: String): Pair<Class<out Fragment>, Bundle>? {
        val path = Uri.parse(href).path?.trimStart('/') ?: return null
        val clss = fragmentRoutes.entries.firstOrNull { path.startsWith(it.key) }?.value ?: return null
        val arguments = Bundle().apply {
            putString("link", YLGsonUtil.gson().toJson(mapOf("href" to href)))
            putString("id", Uri.parse(href).lastPathSegment)
        }
        return clss to arguments
    }

    /** Starts the app again from its main activity, in a new task, and closes [activity]. */
    fun restartApp(activity: Activity) {
        val intent = Intent(activity, YLMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
