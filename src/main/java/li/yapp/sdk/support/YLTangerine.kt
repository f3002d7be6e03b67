/*
 * Defines the hooks the app calls for Tangerine: setup in onCreate, a custom test-mode button,
 * result handling and release. Every method is empty here. createInstance tries to build
 * li.yapp.tangerine.YLTangerineModule by reflection, and the no-op base class is used when that
 * module cannot be built.
 */
package li.yapp.sdk.support

import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.full.primaryConstructor
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * Tangerine を利用するための設定をおこなう
 */
open class YLTangerine {

    /**
     * ActivityのonCreate時に呼び出す
     *
     * @param activity     Activity
     * @param permissionManager PermissionManager
     */
    open fun setup(activity: FragmentActivity, permissionManager: PermissionManager) {
    }

    /**
     * テストモードへの切り替えボタンを追加
     *
     * @param content ActivityのcontentView
     */
    open fun addCustomButton(content: ViewGroup) {
    }

    /**
     * パーミッションリクエストの結果を解析してTangerine側に適用する
     *
     * @param requestCode onRequestPermissionsResultのrequestCode
     * @param resultCode  onRequestPermissionsResultのresultCode
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int) {

    }

    /**
     * リソースを解放する
     *
     * @param application Application
     */
    open fun release(application: Application) {

    }

    companion object {

        /**
         * Nothing is cached, so each call builds a new object. Any Throwable, a null constructor
         * result or an object that is not a YLTangerine gives a plain YLTangerine.
         */
        fun createInstance(): YLTangerine {
            return try {
                Class
                    .forName("li.yapp.tangerine.YLTangerineModule")
                    .kotlin
                    .primaryConstructor
                    ?.call()
            } catch (throwable: Throwable){
                null
            } as? YLTangerine ?: YLTangerine()
        }
    }

}
