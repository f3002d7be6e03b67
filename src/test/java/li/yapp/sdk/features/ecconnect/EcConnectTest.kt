/*
 * Covers the EC connect search and product pieces under Robolectric: category rows, product cells,
 * the cart dialog, the price and sale filter items and the image pager dialog. Row and cell state
 * is mostly exposed as LiveData, which current() reads after attaching an observer and idling the
 * main looper. Category rows share the selection as a MutableStateFlow, so setting its value
 * restyles every row built on it. Filter items go through showItems, which lays them out in a
 * measured RecyclerView so their views can be found and edited. The last test starts the full app
 * through RunningApp to host the image pager.
 */
package li.yapp.sdk.features.ecconnect

import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.flow.MutableStateFlow
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchPriceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchSaleInfo
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectCategoryChildCell
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectCategoryParentCell
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectCell
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLCartDialog
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLEcConnectImagePagerDialog
import li.yapp.sdk.features.ecconnect.presentation.view.item.SaleCheckButton
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchPriceItem
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSaleItem
import li.yapp.sdk.testing.RunningApp
import li.yapp.sdk.testing.TestApplication
import li.yapp.sdk.testing.composeTexts
import li.yapp.sdk.testing.idle
import li.yapp.sdk.testing.tabbar
import li.yapp.sdk.testing.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class EcConnectTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Every selected value differs from its unselected one, so each assertion can tell which set a
     * row is using.
     */
    private val appearance = SearchSelectionAppearance(
        SearchSelectionAppearance.ListAppearance(
            backgroundColor = Color.WHITE, selectedBackgroundColor = Color.BLUE,
            titleColor = Color.BLACK, selectedTitleColor = Color.RED,
            titleSize = 14f, selectedTitleSize = 16f,
            titleStyle = Typeface.NORMAL, selectedTitleStyle = Typeface.BOLD,
            accessoryArrowIconColor = Color.GRAY, accessoryCheckIconColor = Color.GREEN,
        )
    )

    /**
     * A category is keyed by its id, and in these tests its breadCrumb lists ids from the root
     * down to itself.
     */
    private fun category(id: String, breadCrumb: List<String>, children: List<QueryParamInfo.SingleSelectionParam> = emptyList()) =
        QueryParamInfo.SingleSelectionParam(QueryParamInfo.Value(id), breadCrumb, children)

    /**
     * An empty observer keeps the LiveData active, so values derived from other sources get
     * computed; it stays attached for the rest of the test.
     */
    private fun <T> LiveData<T>.current(): T? {
        observeForever { }
        idle()
        return value
    }

    /**
     * Appearance for the sale toggles; none of its values is asserted.
     */
    private val saleAppearance = SearchSaleInfo.Appearance(
        16f, Color.WHITE, Typeface.BOLD, Color.BLACK, 14f, Color.BLACK, Typeface.NORMAL, Color.WHITE, Color.GRAY,
    )

    /** Shows [items] in a RecyclerView through a GroupAdapter, as the search screen does. */
    private fun showItems(activity: FragmentActivity, vararg items: com.xwray.groupie.Item<out GroupieViewHolder>): RecyclerView {
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply { items.forEach { add(it) } }
        }
        activity.setContentView(FrameLayout(activity).apply { addView(recyclerView) })
        // An explicit measure and layout at 1080 by 1920 makes the RecyclerView create and bind
        // its item views before the test looks them up.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        idle()
        return recyclerView
    }

    @Test
    fun categoryRowsProductCellCartDialogAndFiltersWork() {
        // A category row shows unselected, restyles when it is selected, and its tap selects it.
        val selection = MutableStateFlow<QueryParamInfo.SingleSelectionParam?>(null)
        // A row with no children, for a category two levels down.
        val shoes = category("shoes", listOf("fashion", "shoes"))
        val picked = mutableListOf<String>()
        // The callback records the id and also writes the selection, so the row can restyle itself
        // from the flow.
        val row = YLEcConnectCategoryChildCell(context, selection, shoes, appearance, object : YLEcConnectCategoryChildCell.Callback {
            override fun selectChildCategory(category: QueryParamInfo.SingleSelectionParam) {
                picked += category.value.id
                selection.value = category
            }
        })
        // Unselected, the row has a black title, and its icon is invisible because the category
        // has no children.
        assertEquals(Color.BLACK, row.textColor.current())
        assertEquals(View.INVISIBLE, row.iconVisibility.current())
        row.onClickChildCategory()
        assertEquals(listOf("shoes"), picked)
        // Once its own category is the selection, the row uses the selected title colour and the
        // check icon.
        assertEquals(Color.RED, row.textColor.current())
        assertEquals(R.drawable.ic_check, row.iconSrc.current())

        // A product cell's heart reports its favourite id.
        val favourites = mutableListOf<String>()
        val cell = productCell(favourites = favourites, opened = mutableListOf())
        // changeFavoriteStatus passes the cell's favoriteId, not its product id.
        cell.changeFavoriteStatus()
        assertEquals(listOf("fav-1"), favourites)

        // The cart dialog's buy button calls back and closes the dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Counts the dialog's buy callbacks.
        var cartOpened = 0
        val dialog = YLCartDialog.newInstance(object : YLCartDialog.Callback {
            override fun openCartWeb() { cartOpened++ }
        })
        dialog.show(activity.supportFragmentManager, "cart")
        idle()
        // The dialog's content is Compose, so its texts are searched in the dialog window's decor
        // view.
        val decor = dialog.requireDialog().window!!.decorView
        val buy = context.getString(R.string.ec_connect_detail_move_buy_page)
        assertTrue(composeTexts(decor).contains(buy))
        // Tapping buy calls openCartWeb once and dismisses the dialog.
        tapText(decor, buy)
        assertEquals(1, cartOpened)
        assertFalse(dialog.isAdded)

        // The price and sale filters report what the user set.
        val minPrices = mutableListOf<String>()
        val sales = mutableListOf<List<QueryParamInfo.Toggle>>()
        // SearchPriceInfo(null, null) starts both fields empty, and only the min-price callback
        // records anything.
        val priceItem = SearchPriceItem(activity, SearchPriceInfo(null, null), { minPrices += it }, { }, { })
        val saleInfo = SearchSaleInfo(listOf(QueryParamInfo.Toggle("On sale", false), QueryParamInfo.Toggle("In stock", true)), saleAppearance)
        val recyclerView = showItems(activity, priceItem, SearchSaleItem(saleInfo, { sales += it }, { }))
        val minField = recyclerView.findViewById<EditText>(R.id.min_price)
        val maxField = recyclerView.findViewById<EditText>(R.id.max_price)
        // Moving focus from the min field to the max field commits the min value.
        minField.requestFocus()
        minField.setText("12345")
        maxField.requestFocus()
        idle()
        // The callback gets the bare digits, while the field then shows them grouped with commas.
        assertEquals(listOf("12345"), minPrices)
        assertEquals("12,345", minField.text.toString())

        val onSale = recyclerView.findViewById<View>(R.id.sale_container).let { (it as android.view.ViewGroup).getChildAt(0) as SaleCheckButton }
        onSale.performClick()
        // A tap reports the whole toggle list, with the tapped toggle flipped and the others
        // unchanged.
        assertEquals(listOf(listOf(QueryParamInfo.Toggle("On sale", true), QueryParamInfo.Toggle("In stock", true))), sales)
    }

    /**
     * lite chooses the lite detail path, and url becomes the fullScreenDetailUrl that path reads.
     */
    private fun productCell(favourites: MutableList<String>, opened: MutableList<String>, lite: Boolean = false, url: String = "") =
        YLEcConnectCell(
            id = "p-1", title = "Shirt", subTitle = "", price = "1,000", taxText = "", imageUrl = "",
            favoriteId = "fav-1", startAnim = "", endAnim = "", isEcConnectLite = lite, fullScreenDetailUrl = url,
            callback = object : YLEcConnectCell.Callback {
                override fun changeFavoriteStatus(favoriteId: String) { favourites += favoriteId }
                override fun openEcConnectDetail(productId: String) { opened += "detail:$productId" }
                override fun openEcConnectLiteDetail(url: String) { opened += "lite:$url" }
            },
        )

    // Selection rules of the category rows.

    @Test
    fun aChildRowIsSelectedWhileItIsInTheSelectedBreadcrumb() {
        val selection = MutableStateFlow<QueryParamInfo.SingleSelectionParam?>(null)
        // The row stands for fashion, which has shoes as its child.
        val fashion = category("fashion", listOf("fashion"), children = listOf(category("shoes", listOf("fashion", "shoes"))))
        val row = YLEcConnectCategoryChildCell(context, selection, fashion, appearance, object : YLEcConnectCategoryChildCell.Callback {
            override fun selectChildCategory(category: QueryParamInfo.SingleSelectionParam) = Unit
        })
        // A node with children always shows the arrow, tinted with the arrow colour.
        assertEquals(View.VISIBLE, row.iconVisibility.current())
        assertEquals(R.drawable.ic_arrow_right, row.iconSrc.current())
        // iconTintColor is a plain value, not LiveData.
        assertEquals(Color.GRAY, row.iconTintColor)

        // Selecting shoes, whose breadcrumb contains fashion, marks the fashion row as selected
        // with a blue background and bold text, and the arrow stays.
        selection.value = category("shoes", listOf("fashion", "shoes"))
        assertEquals(Color.BLUE, (row.background.current() as android.graphics.drawable.ColorDrawable).color)
        assertEquals(Typeface.BOLD, row.textStyle.current())
        assertEquals(R.drawable.ic_arrow_right, row.iconSrc.current())

        // A selection outside the breadcrumb puts the row back on the white background.
        selection.value = category("bags", listOf("bags"))
        assertEquals(Color.WHITE, (row.background.current() as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun aParentRowStartsUnselectedUnlessItIsTheInitialSelection() {
        val shoes = category("shoes", listOf("shoes"))
        val bags = category("bags", listOf("bags"))
        val selection = MutableStateFlow<QueryParamInfo.SingleSelectionParam?>(bags)

        // The second argument is the initial selection and the fourth is the row's own category.
        // When they match, the check icon shows at once.
        val initial = YLEcConnectCategoryParentCell(context, bags, selection, bags, appearance)
        assertEquals(View.VISIBLE, initial.iconVisibility.current())

        val other = YLEcConnectCategoryParentCell(context, bags, selection, shoes, appearance)
        assertEquals(View.INVISIBLE, other.iconVisibility.current())
        // Selecting shoes later shows the icon and the selected title colour on the shoes row.
        selection.value = shoes
        assertEquals(View.VISIBLE, other.iconVisibility.current())
        assertEquals(Color.RED, other.textColor.current())
    }

    @Test
    fun aProductTapOpensTheDetailOrTheLiteUrl() {
        val opened = mutableListOf<String>()
        // The non-lite cell opens the product detail. Of the three lite cells, only the one whose
        // url query parameter holds a link opens, with that parameter percent-decoded. The one
        // without the parameter and the mailto link open nothing.
        productCell(mutableListOf(), opened).onClickItem(View(context))
        productCell(mutableListOf(), opened, lite = true, url = "https://shop.test/item?url=https%3A%2F%2Fshop.test%2Fp%2F1").onClickItem(View(context))
        productCell(mutableListOf(), opened, lite = true, url = "https://shop.test/item").onClickItem(View(context))
        productCell(mutableListOf(), opened, lite = true, url = "mailto:shop@shop.test").onClickItem(View(context))
        assertEquals(listOf("detail:p-1", "lite:https://shop.test/p/1"), opened)
    }

    // Rules of the price and sale filters.

    @Test
    @Config(qualifiers = "de") // a locale that groups digits with periods: the field still shows and takes commas
    fun aPriceFieldShowsBareDigitsWhileEditedAndIsCappedAtSevenDigits() {
        // Only the max-price callback records anything, and the prefilled values appear as given,
        // without grouping.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val maxPrices = mutableListOf<String>()
        val item = SearchPriceItem(activity, SearchPriceInfo("1000", "250000"), { }, { maxPrices += it }, { })
        val recyclerView = showItems(activity, item)
        val minField = recyclerView.findViewById<EditText>(R.id.min_price)
        val maxField = recyclerView.findViewById<EditText>(R.id.max_price)
        assertEquals("250000", maxField.text.toString())

        maxField.requestFocus()
        idle()
        // Input longer than seven digits is cut to its first seven.
        maxField.setText("123456789")
        assertEquals("1234567", maxField.text.toString())
        // Leaving the field groups the digits with commas and reports the bare value once.
        minField.requestFocus()
        idle()
        assertEquals("1,234,567", maxField.text.toString())
        assertEquals(listOf("1234567"), maxPrices)

        // Editing again shows the digits without commas.
        maxField.requestFocus()
        idle()
        // Focusing the field again removes the commas, and item.maxPrice holds the bare digits.
        assertEquals("1234567", maxField.text.toString())
        assertEquals("1234567", item.maxPrice.value)
    }

    @Test
    fun eachSaleChangeReportsEveryToggle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sales = mutableListOf<List<Boolean>>()
        // On sale starts checked and New unchecked, and each toggle becomes one SaleCheckButton in
        // the container, in list order.
        val info = SearchSaleInfo(listOf(QueryParamInfo.Toggle("On sale", true), QueryParamInfo.Toggle("New", false)), saleAppearance)
        val recyclerView = showItems(activity, SearchSaleItem(info, { list -> sales += list.map { it.value } }, { }))
        val container = recyclerView.findViewById<android.view.ViewGroup>(R.id.sale_container)
        assertEquals(2, container.childCount)
        val onSale = container.getChildAt(0) as SaleCheckButton
        val new = container.getChildAt(1) as SaleCheckButton
        assertTrue(onSale.isChecked)
        assertEquals("New", new.text.toString())

        onSale.performClick()
        new.performClick()
        // Each click reports the full current state: first with On sale cleared, then with New
        // also set.
        assertEquals(listOf(listOf(false, false), listOf(false, true)), sales)
    }

    /**
     * An activity that implements the cart callback, so the dialog can reach whichever host
     * instance it is attached to.
     */
    class CartHost : FragmentActivity(), YLCartDialog.Callback {
        var opened = 0
        override fun openCartWeb() { opened++ }
    }

    @Test
    fun aCartDialogRecreatedAfterARotationCallsItsHostBack() {
        val controller = Robolectric.buildActivity(CartHost::class.java).setup()
        YLCartDialog.newInstance(controller.get()).show(controller.get().supportFragmentManager, "cart")
        idle()
        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog
        // under its tag, and the buy tap must reach the new host, not the one passed to
        // newInstance.
        val host = controller.recreate().get()
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("cart") as YLCartDialog
        tapText(dialog.requireDialog().window!!.decorView, context.getString(R.string.ec_connect_detail_move_buy_page))
        assertEquals(1, host.opened)
    }

    @Test
    @Config(application = YappliApplication::class)
    fun anImagePageGoesBackAfterAShortDragAndItsCloseButtonClosesThePager() {
        // Runs on the real application so that RunningApp can start the main activity, with a tab
        // bar served for api/tabbar.
        RunningApp(mapOf("api/tabbar" to tabbar("api/atom/pages/p"))).use { app ->
            val activity = app.startMainActivity()
            // Two images, opening at index 1.
            val pager = YLEcConnectImagePagerDialog.newInstance(arrayListOf("http://127.0.0.1:8080/a.png", "http://127.0.0.1:8080/b.png"), 1)
            pager.show(activity.supportFragmentManager, "images")
            idle()
            // Uses the first attached page fragment; which image it shows is not checked.
            val page = pager.childFragmentManager.fragments.filterIsInstance<YLEcConnectImagePagerDialog.YLEcConnectImageFragment>().first()
            val image = page.binding.itemImage
            // A 10 pixel downward drag, short enough that the page springs back rather than
            // closing.
            listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 110f, MotionEvent.ACTION_UP to 110f).forEach { (action, y) ->
                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
            }
            // Swiping between pages is switched off during the drag.
            assertFalse((pager.requireView() as ViewPager2).isUserInputEnabled)
            // Advances the main looper clock by 300 ms; after that the image is back at 0 and
            // swiping is enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

            assertEquals(0f, image.translationY)
            assertTrue((pager.requireView() as ViewPager2).isUserInputEnabled)
            // The close button dismisses the whole pager dialog, not only the page.
            page.binding.closeButton.performClick()
            idle()
            assertFalse(pager.isAdded)
        }
    }
}
