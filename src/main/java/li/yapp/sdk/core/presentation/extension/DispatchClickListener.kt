/*
 * Runs the given action once per click on the view it is set on.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View

/**
 * kind ごとに呼び出し元が異なるクリックリスナー。
 * 0: 拡張関数の action
 * 1: YLAuthActivity の onClick
 * 2: ScrollMenuTabLayout.Adapter.ViewHolder のクリック
 */
class DispatchClickListener(val kind: Int, val action: () -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Every branch, kind 0, 1 or any other value, calls action() the same way.
        when (kind) {
            0 -> { action() }
            1 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
