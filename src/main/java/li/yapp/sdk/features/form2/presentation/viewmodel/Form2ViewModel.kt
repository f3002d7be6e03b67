/*
 * Runs a paged form. setFormId loads its layout through the service and the mapper, and the loaded
 * layoutInfo feeds the appearance, the pages mediator and a screen observer handed _screen.
 * Navigation replaces _screen with List, Input, Confirm, Complete or Exit values, and several
 * steps then call onScreenChanged, which clears the focused item and with it the bottom sheet.
 * Each input has an error set that one of the three validators fills when it loses focus.
 * sendInputValues posts every input's values by id and reports progress and failure through state.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.app.Application
import android.location.Location
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import li.yapp.sdk.model.api.YLService

/**
 * A form: loads its layout by id, holds the current screen (list, input page, confirm, complete,
 * exit), checks the inputs and sends their values.
 */
class Form2ViewModel(
    application: Application,
    private val service: YLService,
    private val fromLayoutInfoMapper: FromLayoutInfoMapper,
    private val inputTextComponentValidator: InputTextComponentValidator,
    private val inputSelectComponentValidator: InputSelectComponentValidator,
    private val inputDateComponentValidator: InputDateComponentValidator,
) : AndroidViewModel(application) {

    sealed class Screen {
        data class List(val appearance: ListScreenAppearance) : Screen()
        /**
         * index is the page position in layoutInfo.pages; from is the screen that was current when
         * moveToInput(info) opened the page, and moveToPrevScreen returns to it.
         */
        data class Input(val appearance: InputScreenAppearance, val index: Int, val from: Screen?) : Screen()
        data class Confirm(val appearance: ListScreenAppearance) : Screen()
        data class Complete(val page: FormLayoutInfo.Page, val appearance: InputScreenAppearance) : Screen()
        data class Exit(val nextScreenUrl: String) : Screen()
    }

    /**
     * Progress of the two requests: loadLayout goes to LayoutLoading, then Ready or
     * LayoutLoadError; sendInputValues goes to InputValueSending, then Ready or
     * InputValueSendError carrying a localized message.
     */
    sealed class State {
        object Ready : State()
        object LayoutLoading : State()
        object InputValueSending : State()
        object LayoutLoadError : State()
        data class InputValueSendError(val errorMessage: String) : State()
    }

    /** What the input pager's bottom sheet shows for the focused select input. */
    class BottomSheet(
        val adapters: kotlin.collections.List<GroupAdapter<*>>,
        val appearance: BottomSheetAppearance,
        val multipleSelection: Boolean,
        val itemAnimator: RecyclerView.ItemAnimator?,
        val groupLabels: kotlin.collections.List<String>,
        val actionChannel: Channel<Action>?,
    ) {
        /**
         * Collapse is the only Action, so anything sent on actionChannel asks the sheet to
         * collapse.
         */
        sealed class Action {
            class Collapse : Action()
        }
    }

    /**
     * The last id given to setFormId; while it is null, loading and sending do nothing.
     */
    private var formId: String? = null

    private val layoutInfo = MutableLiveData<FormLayoutInfo>()
    val appearance: LiveData<FormLayoutInfo.Appearance> = layoutInfo.map(appearanceSelector)

    private val _state = MutableLiveData<State>(State.Ready)
    val state: LiveData<State> = _state

    internal val _screen = MutableLiveData<Screen>()
    val screen: LiveData<Screen> = _screen
    private val screenObserver = Form2ViewModelScreenObserver(_screen, this)

    /** Where the device is, when an input asks for it; the pages are remade when it changes. */
    internal val location = MutableLiveData<Location>()

    /**
     * Rebuilt from two sources, the loaded layout and each location change, each through its own
     * observer that is handed this view model and the mediator.
     */
    val pages: LiveData<kotlin.collections.List<FormLayoutInfo.Page>> =
        MediatorLiveData<kotlin.collections.List<FormLayoutInfo.Page>>().also {
            it.addSource(layoutInfo, Form2ViewModelPagesObserver(this, it))
            it.addSource(location, Form2ViewModelLocationPagesObserver(this, it))
        }

    val prevButtonEnabled: LiveData<Boolean> = screen.map(prevButtonEnabledSelector)
    val nextButtonEnabled: LiveData<Boolean> = screen.map { it is Screen.Input }

    private val _bottomSheet = MutableLiveData<BottomSheet?>(null)
    val bottomSheet: LiveData<BottomSheet?> = _bottomSheet
    val keyboardAccessoryViews: LiveData<View?> = MutableLiveData(null)

    /** The focused input item; a select input brings its bottom sheet with it. */
    var selectedTag: Any? = null
        set(value) {
            // Each new tag replaces the sheet: an input item brings its own, and any other value,
            // null included, sets it to null.
            field = value
            _bottomSheet.value = (value as? BaseInputComponentItem<*>)?.bottomSheet
        }

    /**
     * One error set per input, created on first use; errorMessages caches the LiveData built on
     * it, so every caller for the same input gets the same object.
     */
    private val errorSets = mutableMapOf<InputComponentInfo, MutableLiveData<Set<String>>>()
    private val errorMessages = mutableMapOf<InputComponentInfo, LiveData<kotlin.collections.List<String>>>()

    init {
        // observeForever takes no lifecycle owner, so the observer stays registered until
        // onCleared removes it.
        layoutInfo.observeForever(screenObserver)
    }

    override fun onCleared() {
        layoutInfo.removeObserver(screenObserver)
    }

    fun setFormId(id: String) {
        // The same id again does not reload; a new id replaces formId and starts a load.
        if (formId == id) return
        formId = id
        loadLayout()
    }

    fun retryLoadingLayout() = loadLayout()

    private fun loadLayout() {
        // Without an id there is nothing to load, so a retry before setFormId does nothing.
        val id = formId ?: return
        _state.value = State.LayoutLoading
        viewModelScope.launch {
            // A failure in either the request or the mapping becomes null and so ends in
            // LayoutLoadError.
            val info = runCatching { fromLayoutInfoMapper.map(service.getForm2Layout(id)) }.getOrNull()
            if (info == null) {
                _state.value = State.LayoutLoadError
            } else {
                // State is Ready before the layout is published, so observers of the new layout
                // already see loading over.
                _state.value = State.Ready
                layoutInfo.value = info
            }
        }
    }

    /** The layout's pages, each without its empty rows. */
    fun createModifiedPages(): kotlin.collections.List<FormLayoutInfo.Page> =
        layoutInfo.value?.pages.orEmpty().map { page -> page.copy(rows = page.rows.filter { it.components.isNotEmpty() }) }

    fun onScreenChanged() {
        selectedTag = null
    }

    /** The input pager moved to page [position]. */
    fun moveToInput(position: Int) {
        // Pager reports are ignored unless an input page is shown.
        val current = _screen.value as? Screen.Input ?: return
        if (current.index != position) _screen.value = current.copy(index = position)
    }

    /** A row of the list or confirm screen was tapped: open the page holding [info]. */
    fun moveToInput(info: InputComponentInfo) {
        val layout = layoutInfo.value ?: return
        // Finds the first page with a row holding info itself or a composite whose parts contain
        // it; e.g. an input inside a composite on the third page gives index 2.
        val index = layout.pages.indexOfFirst { page ->
            page.rows.any { row -> row.components.any { it === info || (it as? CompositeInputComponentInfo)?.inputComponents?.contains(info) == true } }
        }
        if (index < 0) return
        // The current screen becomes from, so PREV can return to the list or confirm screen the
        // row was tapped on.
        _screen.value = Screen.Input(layout.appearance.input, index, _screen.value)
        onScreenChanged()
    }

    /** NEXT: check the page, then the next page, the confirm screen or sending. */
    fun moveToNextScreen() {
        val info = layoutInfo.value ?: return
        val current = _screen.value as? Screen.Input ?: return
        // Runs in viewModelScope, so the step is cancelled if the view model is cleared.
        viewModelScope.launch { moveToNextInputPage(info, current.index, info.pages.size, current) }
    }

    /** PREV (or back): the page before, or the list/confirm screen the input was opened from. */
    fun moveToPrevScreen(fromButton: Boolean) {
        val info = layoutInfo.value ?: return
        // From the confirm screen, back reopens the last page with from null, so PREV then walks
        // back page by page; on any other non-input screen nothing changes.
        when (val current = _screen.value) {
            is Screen.Input -> when {
                // One page back unless the page was opened from Confirm, else back to from, else a
                // back press exits; e.g. page 2 opened from Confirm returns straight to Confirm,
                // and page 0 with no from ignores the PREV button.
                current.index > 0 && current.from !is Screen.Confirm -> _screen.value = current.copy(index = current.index - 1)
                current.from != null -> _screen.value = current.from
                !fromButton -> _screen.value = Screen.Exit("")
                else -> return
            }
            is Screen.Confirm -> _screen.value = Screen.Input(info.appearance.input, info.pages.lastIndex, null)
            else -> return
        }
        onScreenChanged()
    }

    private fun errorSet(component: InputComponentInfo) = errorSets.getOrPut(component) { MutableLiveData(emptySet()) }

    /** The messages of [component]'s failed checks; a composite input's are its parts' merged. */
    fun errorMessageForComponent(component: InputComponentInfo): LiveData<kotlin.collections.List<String>> =
        errorMessages.getOrPut(component) {
            // The composite's list follows every part's error set: it is seeded at once and
            // rebuilt from all parts by mergeAllMessage whenever any one of them changes.
            if (component is CompositeInputComponentInfo) {
                val sources = component.inputComponents.map(::errorSet)
                val mergeAllMessage = MergeAllMessage(sources)
                MediatorLiveData<kotlin.collections.List<String>>().apply {
                    value = mergeAllMessage()
                    sources.forEach { addSource(it, Form2ViewModelFunctionObserver<Set<String>> { value = mergeAllMessage() }) }
                }
            } else {
                errorSet(component).map { it.toList() }
            }
        }

    private fun validate(component: InputComponentInfo): Set<String> = when (component) {
        is InputTextComponentInfo -> inputTextComponentValidator.validate(component)
        is SelectComponentInfo -> inputSelectComponentValidator.validate(component)
        is InputDateComponentInfo -> inputDateComponentValidator.validate(component)
        is CompositeInputComponentInfo -> {
            // A composite has no check of its own: each part is checked into its own set, and the
            // composite's set stays empty.
            component.inputComponents.forEach(::onComponentLostFocus)
            emptySet()
        }
        else -> emptySet()
    }

    /** The user left [component]: check it. */
    fun onComponentLostFocus(component: InputComponentInfo) {
        errorSet(component).value = validate(component)
    }

    /** [component]'s value changed from [oldValue]: a shown error is checked again at once. */
    fun onComponentValueChanged(component: InputComponentInfo, oldValue: kotlin.collections.List<String>) {
        // Only a changed value with errors already shown is checked again; e.g. a required field
        // that failed while empty is rechecked as the user types, while a field never checked
        // stays quiet until it loses focus.
        if (component.values != oldValue && errorSet(component).value.orEmpty().isNotEmpty()) {
            onComponentLostFocus(component)
        }
    }

    /** Sends every input's values; then the complete page, or on to the next screen. */
    fun sendInputValues() {
        val info = layoutInfo.value ?: return
        val id = formId ?: return
        // Every input by id, with composites replaced by their parts and non-input components
        // dropped; with a repeated id, associate keeps the last input's values.
        val values = info.pages.flatMap { it.rows }.flatMap { it.components }
            .flatMap { if (it is CompositeInputComponentInfo) it.inputComponents else listOf(it) }
            .filterIsInstance<InputComponentInfo>()
            .associate { it.id to it.values }
        _state.value = State.InputValueSending
        viewModelScope.launch {
            // A thrown error and a response that is not successful both count as not sent.
            val sent = runCatching { service.sendForm2InputValues(id, values).isSuccessful }.getOrDefault(false)
            if (!sent) {
                _state.value = State.InputValueSendError(getApplication<Application>().getString(R.string.form2_send_error))
                return@launch
            }
            _state.value = State.Ready
            // A complete page is shown if the layout has one; otherwise the form exits to the
            // layout's next screen URL.
            _screen.value = info.completePage?.let { Screen.Complete(it, info.appearance.input) } ?: Screen.Exit(info.nextScreenUrl)
            onScreenChanged()
        }
    }

    /** The list footer's skip button: leave the form without sending. */
    fun skipFormInput() {
        _screen.value = Screen.Exit(layoutInfo.value?.nextScreenUrl.orEmpty())
    }
}
