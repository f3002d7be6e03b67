package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.YLBarcodeReaderHistory_Relation

/** The barcode reader's history. */
class YLBarcodeReaderHistoryRepository(private val localDataSource: YLBarcodeReaderHistoryLocalDataSource) {
    /** The history rows, for the history screen to select from. */
    fun barcodeReaderHistoryRelation(): YLBarcodeReaderHistory_Relation = localDataSource.barcodeReaderHistoryRelation()

    suspend fun save(completion: String, result: String) = localDataSource.save(completion, result)
}
