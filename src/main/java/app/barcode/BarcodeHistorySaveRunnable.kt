/*
 * Saves one barcode scan result as history for a given completion key on whatever thread runs it.
 * Before inserting, it deletes either a row matching both values or, when the key already has 20
 * or more rows, one row for that key.
 */
package app.barcode

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

class BarcodeHistorySaveRunnable(
    private val dataSource: YLBarcodeReaderHistoryLocalDataSource,
    private val completion: String,
    private val result: String,
) : Runnable {

    override fun run() {
        // バーコード読み取り履歴保存

        // 1. 重複データあれば削除
        // 2. 20件分以上あれば削除
        // 3. データをDBへ保存

        dataSource.barcodeReaderHistoryRelation().apply {
            // A repeat scan deletes its matching row and inserts it again, so the row count for
            // this key stays the same.
            if (dataSource.isExist(completion, result)) {
                val duplicateHistory = dataSource.barcodeReaderHistoryRelation().selector()
                    .completionEq(completion)
                    .resultEq(result)
                    .first()
                deleter().idEq(duplicateHistory.id).execute()
            } else if (dataSource.getRecodeLength(completion) >= 20) {
                val oldestHistory =
                    dataSource.barcodeReaderHistoryRelation().selector().completionEq(completion).first()
                deleter().idEq(oldestHistory.id).execute()
            }
            inserter().execute(YLBarcodeReaderHistory(completion, result))
        }
    }
}
