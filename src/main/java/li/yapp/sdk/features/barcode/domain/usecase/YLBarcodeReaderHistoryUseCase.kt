package li.yapp.sdk.features.barcode.domain.usecase

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.model.database.YLBarcodeReaderHistory_Relation

/** Keeps what the barcode reader read, and shows it back. */
class YLBarcodeReaderHistoryUseCase(private val repository: YLBarcodeReaderHistoryRepository) {
    fun barcodeReaderHistoryRelation(): YLBarcodeReaderHistory_Relation = repository.barcodeReaderHistoryRelation()

    /** Saves a reading ([result], of the kind [completion]) as the newest history entry. */
    suspend fun save(completion: String, result: String) = repository.save(completion, result)
}
