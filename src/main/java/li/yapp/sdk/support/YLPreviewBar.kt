/*
 * Lets a preview build replace how the navigation bar's debug button is set up. On first use, the
 * companion loads li.yapp.preview.view.YLPreviewNavigationBar by reflection, caches it and
 * delegates to it.
 */
package li.yapp.sdk.support

import android.content.Context
import android.view.View
import kotlin.reflect.full.primaryConstructor
import li.yapp.sdk.databinding.NavigationBarBinding

/**
 * プレビューアプリ用の設定画面
 */
open class YLPreviewBar {

    /**
     * The base behaviour only hides the debug icon.
     */
    open fun settingDebugButton(context: Context, binding: NavigationBarBinding, imageColor: Int) {
        binding.debugIcon.visibility = View.GONE
    }

    companion object {
        private var instance: YLPreviewBar? = null

        fun settingDebugButton(context: Context, binding: NavigationBarBinding, imageColor: Int) {
            if (instance == null) {
                // If the class is missing, fails to construct or is not a YLPreviewBar, the base
                // class is used instead.
                instance = try {
                    Class
                        .forName("li.yapp.preview.view.YLPreviewNavigationBar")
                        .kotlin
                        .primaryConstructor
                        ?.call() as? YLPreviewBar
                } catch (e: Throwable){
                    null
                } ?: YLPreviewBar()
            }
            instance?.settingDebugButton(context, binding, imageColor)
        }
    }

}
