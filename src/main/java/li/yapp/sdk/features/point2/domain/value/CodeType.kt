package li.yapp.sdk.features.point2.domain.value

import com.google.zxing.BarcodeFormat

/** The kind of code a point card is shown as, with its ZXing format. */
enum class CodeType(val format: BarcodeFormat) {
    QR(BarcodeFormat.QR_CODE),
}
