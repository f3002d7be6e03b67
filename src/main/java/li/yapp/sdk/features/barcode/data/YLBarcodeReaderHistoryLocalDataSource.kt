package li.yapp.sdk.features.barcode.data

import app.barcode.BarcodeHistorySaveRunnable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.model.database.YLBarcodeReaderHistory_Relation

/**
 * The barcode reader's history in the Orma database.
 */
class YLBarcodeReaderHistoryLocalDataSource(
    private val orma: OrmaDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun barcodeReaderHistoryRelation(): YLBarcodeReaderHistory_Relation =
        orma.relationOfYLBarcodeReaderHistory()

    fun isExist(completion: String, result: String): Boolean =
        barcodeReaderHistoryRelation().selector().completionEq(completion).resultEq(result).count() > 0

    fun getRecodeLength(completion: String): Int =
        barcodeReaderHistoryRelation().selector().completionEq(completion).count()

    /** Saves a reading as the newest entry, in one transaction on the IO dispatcher. */
    suspend fun save(completion: String, result: String) = withContext(ioDispatcher) {
        orma.transactionSync(BarcodeHistorySaveRunnable(this@YLBarcodeReaderHistoryLocalDataSource, completion, result))
    }
}
