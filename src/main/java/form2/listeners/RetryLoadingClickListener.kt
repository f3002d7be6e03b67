/*
 * Asks the fragment's view model to retry loading the layout when the view is clicked.
 */
package form2.listeners

import android.view.View
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment

class RetryLoadingClickListener(val fragment: Form2Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.retryLoadingLayout()
    }
}
