package bookreader

import android.view.View
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity

/** The reader's buttons: action 0 loads the book again (the error's retry), 1 closes the reader. */
class ReaderActionListener(
    private val activity: YLBookReaderActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.viewModel.loadData(activity, activity.bookData)
            1 -> activity.finish()
        }
    }
}
