package li.yapp.sdk.features.barcode.presentation.view

import androidx.fragment.app.FragmentActivity

/**
 * The code reader a screen starts for a result: it answers RESULT_OK with the code it read in
 * "INTENT_RESULT_BARCODE" and whether the code is one the app accepts in "EX_IS_VALID_BARCODE".
 * Reading through the camera is not part of this build: the reader closes with no result.
 */
class YLBarcodeReaderActivity : FragmentActivity() {
    override fun onResume() {
        super.onResume()
        finish()
    }
}
