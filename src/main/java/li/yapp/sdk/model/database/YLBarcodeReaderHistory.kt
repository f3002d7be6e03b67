package li.yapp.sdk.model.database

/**
 * A code read by the barcode reader: the completion (what the reading was for) and the text read
 * (a table of the Orma database).
 */
class YLBarcodeReaderHistory(val completion: String, val result: String) {
    var id: Long = 0
}
