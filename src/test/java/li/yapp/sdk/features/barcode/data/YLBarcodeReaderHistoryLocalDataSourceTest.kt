/*
 * Tests the barcode-reader history store on an Orma database built on the test application.
 * Dispatchers.Unconfined makes each save finish on the calling thread before the next line runs.
 * results reads, in stored order, the result strings saved under one completion type.
 */
package li.yapp.sdk.features.barcode.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.db.OrmaDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class YLBarcodeReaderHistoryLocalDataSourceTest {
    private val dataSource = YLBarcodeReaderHistoryLocalDataSource(
        OrmaDatabase.builder(RuntimeEnvironment.getApplication()).build(),
        Dispatchers.Unconfined,
    )

    private fun results(completion: String = QR) = dataSource.barcodeReaderHistoryRelation().selector().completionEq(completion)
        .executeAsObservable().map { it.result }.toList().blockingGet()

    @Test
    fun saveMovesADuplicateToNewestAndKeepsTwentyEntriesByDroppingTheOldestOfItsType() = runBlocking {
        // With one barcode entry stored, twenty QR saves fill the limit. Saving r5 again moves it
        // to the end instead of adding a second copy. Saving r21 then drops r1, the oldest QR
        // entry, while the barcode entry is counted apart and stays.
        dataSource.save(BARCODE, "b1")
        (1..20).forEach { dataSource.save(QR, "r$it") }
        assertEquals((1..20).map { "r$it" }, results())

        dataSource.save(QR, "r5")
        assertEquals((1..20).filter { it != 5 }.map { "r$it" } + "r5", results())

        dataSource.save(QR, "r21")
        assertEquals((2..20).filter { it != 5 }.map { "r$it" } + "r5" + "r21", results())
        // another type's older entry stays
        assertEquals(listOf("b1"), results(BARCODE))
    }

    private companion object {
        const val QR = "qr"
        const val BARCODE = "barcode"
    }
}
