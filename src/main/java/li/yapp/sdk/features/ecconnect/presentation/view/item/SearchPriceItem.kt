/*
 * Binds a minimum and maximum price input pair to a search list row, keeping each value in its own
 * LiveData seeded from SearchPriceInfo. Focus changes drive the formatting: gaining focus strips
 * commas and caps input at seven characters. Losing focus writes the comma-grouped form back and
 * reports the comma-free text to the matching callback. The binding is held only between bind and
 * unbind, so the focus and editor handlers do nothing while the row is unbound.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import java.util.IllegalFormatException
import java.util.Locale
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemEcConnectSearchPriceBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchPriceInfo

class SearchPriceItem(
    private val lifecycleOwner: LifecycleOwner,
    private val priceInfo: SearchPriceInfo,
    private val onMinPriceInputFinished: (String) -> Unit,
    private val onMaxPriceInputFinished: (String) -> Unit,
    val onClick: () -> Unit
): BindableItem<ItemEcConnectSearchPriceBinding>() {

    inner class PriceTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private var binding: ItemEcConnectSearchPriceBinding? = null
    private val minPriceData: MutableLiveData<String?> = MutableLiveData(priceInfo.minPrice)
    private val maxPriceData: MutableLiveData<String?> = MutableLiveData(priceInfo.maxPrice)
    private val editTextWatcher = PriceTextWatcher()

    val minPrice: MutableLiveData<String?>
        get() = minPriceData

    val maxPrice: MutableLiveData<String?>
        get() = maxPriceData

    override fun getLayout(): Int {
        return R.layout.item_ec_connect_search_price
    }

    private fun formatPriceInput(
        text: EditText,
        data: MutableLiveData<String?>,
        hasFocus: Boolean,
        onInputFinished: (String) -> Unit
    ) {
        // Read before any change, so the callback on focus loss gets the text as it was typed, not
        // the reformatted string.
        val rawText = data.value ?: ""
        if (hasFocus) {
            val prevCursorPos = text.selectionStart
            data.value = rawText.replace(",", "")
            text.filters = text.filters.toMutableList().apply {
                add(InputFilter.LengthFilter(7)) // 7桁までに抑える
            }.toTypedArray()
            // Runs pending binding work at once, before setSelection places the cursor.
            binding?.executePendingBindings()
            // 4文字ごとに1つのカンマが除かれた分だけカーソルを戻す
            val nextCursorPos = prevCursorPos / 4 * 3
            text.setSelection(prevCursorPos % 4 + nextCursorPos)
        } else {
            // Drops every LengthFilter, including the one added on focus gain, so nine-character
            // text such as "1,234,567" is not held to the seven-character cap.
            text.filters = text.filters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
            // Example: "1234567" becomes "1,234,567", whatever the device's locale, as focus gain
            // strips commas. Empty, non-numeric or out-of-Int text becomes "".
            data.value = try {
                "%,d".format(Locale.US, rawText.toInt())
            } catch (e: NumberFormatException) {
                ""
            } catch (e: IllegalFormatException) {
                ""
            }
            onInputFinished(rawText.replace(",", ""))
        }
    }

    fun onMaxPriceEditorAction(v: View, actionId: Int): Boolean {
        // Only the IME Done action is consumed; returning false leaves other actions to the
        // default handling. Clearing focus on both fields ends editing on each.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = ContextCompat.getSystemService(v.context, InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(v.windowToken, 0)

            binding?.apply {
                minPrice.clearFocus()
                maxPrice.clearFocus()
            }
            return true
        }
        return false
    }

    fun onMinPriceFocusChange(hasFocus: Boolean) {
        binding?.also { binding ->
            formatPriceInput(binding.minPrice, minPriceData, hasFocus, onMinPriceInputFinished)
        }
    }

    fun onMaxPriceFocusChange(hasFocus: Boolean) {
        binding?.also { binding ->
            formatPriceInput(binding.maxPrice, maxPriceData, hasFocus, onMaxPriceInputFinished)
        }
    }

    /**
     * Wires the lifecycle owner and this item into the layout's binding variables, then adds the
     * shared watcher to both fields; unbind removes it, so a recycled view does not keep the
     * watcher from earlier binds.
     */
    override fun bind(viewBinding: ItemEcConnectSearchPriceBinding, position: Int) {
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.priceItem = this
        viewBinding.priceInfo = priceInfo

        viewBinding.root.setOnClickListener { onClick() }

        binding = viewBinding.also { binding ->
            binding.minPrice.addTextChangedListener(editTextWatcher)
            binding.maxPrice.addTextChangedListener(editTextWatcher)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemEcConnectSearchPriceBinding>) {
        super.unbind(viewHolder)

        binding?.minPrice?.removeTextChangedListener(editTextWatcher)
        binding?.maxPrice?.removeTextChangedListener(editTextWatcher)

        binding = null
    }

    companion object {
        private val TAG = SearchPriceItem::class.simpleName
    }
}
