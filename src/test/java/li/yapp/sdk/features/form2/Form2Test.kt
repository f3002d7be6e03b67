/*
 * Drives the form2 feature end to end under Robolectric, with a real Form2ViewModel whose Retrofit
 * service points at a MockWebServer, a FromLayoutInfoMapper built from the individual params
 * mappers, and the three validators. Each test enqueues one mock response per request it expects,
 * calls setFormId or retryLoadingLayout to start the layout load, and then steps the view model
 * through next, prev, moveToInput and send while checking screens, error lists and the request
 * sent. Select inputs are bound through a one-item Groupie adapter into a plain FragmentActivity,
 * so bottom-sheet taps and the shown texts can be checked. Loading and sending finish
 * asynchronously, so helpers spin the main looper until a condition holds or five seconds pass.
 */
package li.yapp.sdk.features.form2

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.google.gson.JsonParser
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import form2.listeners.RecyclerPaddingPreDrawListener
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsTestApplication
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.databinding.ItemForm2ListFooterBinding
import li.yapp.sdk.databinding.ItemForm2ListFooterBindingImpl
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.testing.idle
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = AnalyticsTestApplication::class, instrumentedPackages = [AnalyticsTestApplication.OWN_SANDBOX])
class Form2Test {
    /**
     * The server is started at construction because server.url("/") is read below while the
     * Retrofit service is built; tearDown shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * One text mapper and one select mapper are shared: the address, name and shop mappers get the
     * same instances that FromLayoutInfoMapper receives directly. load also uses this mapper to
     * rebuild the FormLayoutInfo it returns.
     */
    private val mapper = InputTextParamsMapper(app).let { text ->
        BottomSheetParamsMapper(app).let { select ->
            FromLayoutInfoMapper(
                app, TextParamsMapper(app), ImageParamsMapper(app), text, select, BottomSheetShopParamsMapper(app, select),
                DateParamsMapper(app), AddressParamsMapper(app, text, select), NameParamsMapper(app, text),
            )
        }
    }
    /**
     * The layout fetch and the form submission both go to the mock server, so a test that loads
     * and then sends must enqueue two responses, in that order.
     */
    private val viewModel = Form2ViewModel(
        app,
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(YLService::class.java),
        mapper, InputTextComponentValidator(app), InputSelectComponentValidator(app), InputDateComponentValidator(app),
    )
    /**
     * setup() takes the activity through create, start and resume, so bound views can be attached
     * to it and layouts inflated with its inflater.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Between checks it drains the main looper with idle() and sleeps 10 ms, giving network
     * threads time to post results back. After 5000 ms it returns quietly, and the assertion that
     * follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * The empty observeForever makes the LiveData active, so value is kept up to date from its
     * sources. The observer stays attached for the rest of the test, so later reads of value also
     * follow changes.
     */
    private fun <T> LiveData<T>.current(): T? {
        observeForever { }
        return value
    }

    /**
     * Page 0 holds a label, a required email input "mail" and a name made of the required parts
     * "last" and "first". Page 1 holds a required multi-select "colors" capped at two, with Warm
     * (r, o) and Cold (b) groups. show_confirm adds a confirm screen before sending, and
     * next_screen_url is the target of Exit.
     */
    private val layout = """
        {"next_screen_url": "https://example.com/next",
         "appearance": {"show_confirm": true, "list": {"register_button": {"text": "Send"}, "skip_button": {"enabled": true, "text": "Skip"}}},
         "pages": [
          {"rows": [{"components": [
            {"type": "text", "text": "About you"},
            {"type": "input_text", "id": "mail", "title": "Mail", "required": true, "keyboard": "email"},
            {"type": "name", "id": "name", "title": "Name",
             "last_name": {"id": "last", "title": "Last", "required": true}, "first_name": {"id": "first", "title": "First", "required": true}}]}]},
          {"event_tracking": {"category": "form", "label": "p2"}, "rows": [{"components": [
            {"type": "select", "id": "colors", "title": "Colors", "required": true, "multiple": true, "max_count": 2,
             "groups": [{"name": "Warm", "items": [{"id": "r", "name": "Red"}, {"id": "o", "name": "Orange"}]},
                        {"name": "Cold", "items": [{"id": "b", "name": "Blue"}]}]}]}]}],
         "complete_page": {"rows": [{"components": [{"type": "text", "text": "Thanks"}]}]}}
    """

    /**
     * The local map supplies appearance and the other layout fields, but its pages are replaced by
     * the view model's own pages. So the components a test edits are the same objects the view
     * model validates and sends.
     */
    private fun load(json: String = layout): FormLayoutInfo {
        server.enqueue(MockResponse().setBody(json))
        viewModel.setFormId("f1")
        viewModel.pages.current()
        idleUntil { viewModel.pages.value.orEmpty().isNotEmpty() }
        return mapper.map(JsonParser.parseString(json).asJsonObject).let { viewModel.pages.value!!.let { pages -> it.copy(pages = pages) } }
    }

    /**
     * Flattens every row of the page so tests can pick components by position; page 0 gives
     * [label, mail, name].
     */
    private fun components(info: FormLayoutInfo, page: Int) = info.pages[page].rows.flatMap { it.components }

    /** Binds a select input into the activity and returns it with its view. */
    @Suppress("UNCHECKED_CAST")
    private fun bindSelect(info: SelectComponentInfo): Pair<InputSelectComponentItem, ItemForm2SelectorComponentBinding> {
        // The FrameLayout becomes the activity's content, so the item view added to it below
        // belongs to a live window.
        val item = InputSelectComponentItem(info, viewModel, activity)
        val adapter = GroupAdapter<GroupieViewHolder>().apply { add(item) }
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        // Creates and binds the holder by hand, as a RecyclerView would for position 0.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        parent.addView(holder.itemView)
        // The adapter only exposes the base holder type, so the cast is needed to reach the typed
        // data binding.
        return item to (holder as com.xwray.groupie.databinding.GroupieViewHolder<ItemForm2SelectorComponentBinding>).binding
    }

    /** Taps row [position] of the select input's bottom sheet. */
    @Suppress("UNCHECKED_CAST")
    private fun tapSheet(item: InputSelectComponentItem, group: Int, position: Int) {
        // Each choice group has its own adapter, so group picks the group and position picks the
        // row inside it. With the default layout, (0, 1) is Orange and (1, 0) is Blue.
        val adapter = item.bottomSheet!!.adapters[group] as GroupAdapter<GroupieViewHolder>
        // A fresh holder is bound and clicked, which runs the row's click handler without the
        // sheet having to be laid out.
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
    }

    /** The texts shown under [view] once its bindings have run (on the next frame). */
    private fun texts(view: View): List<String> {
        // Advancing the main looper by 100 ms lets bindings scheduled for the next frame run
        // before the texts are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return shownTexts(view)
    }

    /**
     * Collects texts depth-first. A TextView counts only when it is itself VISIBLE and its text is
     * not empty; its parents' visibility is not checked.
     */
    private fun shownTexts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE })

    @Test
    fun nextChecksThePagePrevGoesBackSelectKeepsItsLimitAndTheFooterSendsOrSkips() {
        val info = load()
        // With show_confirm and no list, the first screen is the input page at index 0 with a null
        // return screen.
        assertEquals(Screen.Input(info.appearance.input, 0, null), viewModel.screen.current())
        val mail = components(info, 0)[1] as InputTextComponentInfo
        val name = components(info, 0)[2] as CompositeInputComponentInfo

        // NEXT on an empty page: nothing moves, the name's two parts show their errors merged.
        viewModel.moveToNextScreen()
        // Validation results are posted, so the looper must run before the error lists are read.
        idle()
        assertEquals(0, (viewModel.screen.value as Screen.Input).index)
        assertEquals(listOf("Mail is required"), viewModel.errorMessageForComponent(mail).current())
        // The name's two part errors come back as one list, in the order the parts are declared.
        assertEquals(listOf("Last is required", "First is required"), viewModel.errorMessageForComponent(name).current())

        // These writes go to component objects the view model holds (see load), so the next
        // validation sees them.
        mail.text = "a@b.jp"
        name.inputComponents.forEach { (it as InputTextComponentInfo).text = "X" }
        viewModel.moveToNextScreen()
        idle()
        assertEquals(1, (viewModel.screen.value as Screen.Input).index)
        assertEquals(true, viewModel.prevButtonEnabled.current())
        // From page 1, going back lands on page 0, and the values typed there are kept.
        viewModel.moveToPrevScreen(true)
        assertEquals(0, (viewModel.screen.value as Screen.Input).index)
        // Moving forward again reaches page 1, where the select is exercised; page 0 now passes
        // validation.
        viewModel.moveToNextScreen()
        idle()

        // The select takes two colours at most: a third tap leaves the selection as it is.
        val colors = components(info, 1)[0] as SelectComponentInfo
        val (select, binding) = bindSelect(colors)
        // Red and Orange fill the cap of two, so the Blue tap at (1, 0) leaves the selection
        // unchanged.
        tapSheet(select, 0, 0)
        tapSheet(select, 0, 1)
        tapSheet(select, 1, 0)
        assertEquals(listOf("r", "o"), colors.selectionIds)
        // The selection row shows the group's name ahead of its chosen items.
        assertEquals(listOf("Warm", "Red", "Orange"), texts(binding.selectedItems))

        // Because show_confirm is true, leaving the last input page gives a Confirm screen instead
        // of sending at once.
        viewModel.moveToNextScreen()
        idle()
        val confirm = viewModel.screen.value as Screen.Confirm

        // The confirm footer: register sends every value and shows the complete page; skip leaves.
        val footer = DataBindingUtil.inflate<ItemForm2ListFooterBinding>(activity.layoutInflater, R.layout.item_form2_list_footer, null, false)
        footer.appearance = confirm.appearance
        footer.viewModel = viewModel
        footer.executePendingBindings()
        // This response answers the submission that the register click starts.
        server.enqueue(MockResponse().setResponseCode(200))
        footer.btnRegister.performClick()
        // The first request taken is the layout fetch made by load and is dropped; the second one
        // is the submission.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!.let { server.takeRequest(5, TimeUnit.SECONDS)!! }
        assertEquals("/api/form2/f1", request.path)
        // Each input id maps to a list of strings. Name parts are sent under their own ids, and
        // the label sends nothing.
        assertEquals("""{"mail":["a@b.jp"],"last":["X"],"first":["X"],"colors":["r","o"]}""", request.body.readUtf8())
        idleUntil { viewModel.screen.value is Screen.Complete }
        assertTrue(viewModel.screen.value is Screen.Complete)
        (footer as ItemForm2ListFooterBindingImpl).mboundView1.performClick()
        // The second footer button leads to Exit, carrying the layout's next_screen_url.
        assertEquals(Screen.Exit("https://example.com/next"), viewModel.screen.value)
    }

    @Test
    fun validatorsCheckRequiredLengthFormAndBounds() {
        val text = InputTextComponentValidator(app)
        // Builds a text input with only the tested constraints changed; its appearance is taken
        // from the mail component of the parsed layout.
        fun input(value: String, required: Boolean = false, maxLength: Int = 0, keyboard: InputTextComponentInfo.Keyboard = InputTextComponentInfo.Keyboard.Text) =
            InputTextComponentInfo("t", "T", required, false, "", maxLength, keyboard, (mapper.map(JsonParser.parseString(layout).asJsonObject).pages[0].rows[0].components[1] as InputTextComponentInfo).appearance, value)
        assertEquals(setOf("T is required"), text.validate(input("", required = true)))
        // An empty value that is not required gives no error.
        assertEquals(emptySet<String>(), text.validate(input("")))
        // Four characters against a maxLength of 3 gives the length error.
        assertEquals(setOf("T must be at most 3 characters"), text.validate(input("abcd", maxLength = 3)))
        assertEquals(setOf("T is not in the right form"), text.validate(input("x@", keyboard = InputTextComponentInfo.Keyboard.Email)))
        // The Number keyboard rejects the letter in "12a".
        assertEquals(setOf("T is not in the right form"), text.validate(input("12a", keyboard = InputTextComponentInfo.Keyboard.Number)))

        // load enqueues its own layout response; the select starts with nothing chosen, so the
        // required error fires.
        val select = load().let { components(it, 1)[0] as SelectComponentInfo }
        val selectValidator = InputSelectComponentValidator(app)
        assertEquals(setOf("Colors is required"), selectValidator.validate(select))
        // Three choices against a cap of two report only the cap, because the required rule is now
        // met.
        select.selectionIds.addAll(listOf("r", "o", "b"))
        assertEquals(setOf("Choose at most 2 for Colors"), selectValidator.validate(select))

        val date = InputDateComponentValidator(app)
        // Each date input allows the whole of 2024; the first value fails to parse at month 13,
        // and 2025-01-01 falls after the upper bound.
        fun day(value: String) = InputDateComponentInfo("d", "D", true, false, "2024-01-01", "2024-12-31", value)
        assertEquals(setOf("D is not in the right form"), date.validate(day("2024-13-01")))
        assertEquals(setOf("D is out of the allowed dates"), date.validate(day("2025-01-01")))
        assertEquals(emptySet<String>(), date.validate(day("2024-06-30")))
    }

    @Test
    fun singleSelectReplacesItsChoiceAndAShownErrorIsCheckedAgainOnChange() {
        // Dropping "multiple" and "max_count" makes colors a single select with a placeholder.
        val json = layout.replace("\"multiple\": true, \"max_count\": 2,", "\"placeholder\": \"Pick one\",")
        val colors = load(json).let { components(it, 1)[0] as SelectComponentInfo }
        val (select, binding) = bindSelect(colors)
        // With nothing chosen, the selection row shows only the placeholder.
        assertEquals(listOf("Pick one"), texts(binding.selectedItems))
        // Losing focus validates the component and shows its error.
        viewModel.onComponentLostFocus(colors)
        assertEquals(listOf("Colors is required"), viewModel.errorMessageForComponent(colors).current())

        tapSheet(select, 0, 0)
        // In single mode, tapping Blue replaces Red rather than adding to it.
        tapSheet(select, 1, 0)
        assertEquals(listOf("b"), colors.selectionIds)
        // The error that was shown is checked again when the selection changes, and it clears to
        // an empty list, not null.
        assertEquals(emptyList<String>(), viewModel.errorMessageForComponent(colors).current())
        // Removing the only choice brings the placeholder back.
        select.removeSelection("b")
        assertEquals(listOf("Pick one"), texts(binding.selectedItems))
    }

    @Test
    fun aListFormOpensInputsFromItsRowsAndLoadOrSendFailuresAreReported() {
        // A 500 on the first layout fetch must end in LayoutLoadError.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.setFormId("f1")
        viewModel.state.current()
        idleUntil { viewModel.state.value == Form2ViewModel.State.LayoutLoadError }
        assertEquals(Form2ViewModel.State.LayoutLoadError, viewModel.state.value)

        // show_list instead of show_confirm makes the first screen a List; retryLoadingLayout uses
        // this second response.
        server.enqueue(MockResponse().setBody(layout.replace("\"show_confirm\": true", "\"show_list\": true")))
        viewModel.retryLoadingLayout()
        viewModel.pages.current()
        idleUntil { viewModel.pages.value.orEmpty().isNotEmpty() }
        val list = viewModel.screen.current() as Screen.List
        val colors = viewModel.pages.value!![1].rows[0].components[0] as SelectComponentInfo
        // Opening the select from the list shows its page (index 1), with the list kept as the
        // screen to return to.
        viewModel.moveToInput(colors)
        assertEquals(Screen.Input((viewModel.appearance.current())!!.input, 1, list), viewModel.screen.value)
        // moveToPrevScreen(true) goes from page 1 to page 0, while false (below) returns straight
        // to the list.
        viewModel.moveToPrevScreen(true)
        assertEquals(0, (viewModel.screen.value as Screen.Input).index)
        viewModel.moveToPrevScreen(false)
        assertEquals(list, viewModel.screen.value)

        // The submission fails with 500; the state carries a message and the screen stays on the
        // list.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.sendInputValues()
        idleUntil { viewModel.state.value is Form2ViewModel.State.InputValueSendError }
        assertEquals(Form2ViewModel.State.InputValueSendError("The form could not be sent"), viewModel.state.value)
        assertEquals(list, viewModel.screen.value)
    }

    @Test
    fun aListWithNoRowsYetIsDrawn() {
        val binding = FragmentForm2ListBinding.inflate(activity.layoutInflater, null, false)
        // A layout manager is set before the listener runs on the empty list; onPreDraw returning
        // true lets the draw go on.
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        assertTrue(RecyclerPaddingPreDrawListener(binding, Form2ListFragment()).onPreDraw())
    }
}
