/*
 * State flows through mDirtyFlags: setPriceItem or a LiveData observer sets a bit and requests a
 * rebind. executeBindings takes the bits under the lock, re-registers the LiveData, writes the
 * text, and rewires the listeners when the item changed. Edits travel back through text watchers,
 * attached on the first pass, to the two inverse listeners, which push the text into the item's
 * LiveData.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchPriceInfo;
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchPriceItem;

/**
 * Binds the price fields two-way to priceItem's minPrice and maxPrice, sends their focus changes
 * to priceItem, and the max field's editor actions (Done) too.
 */
public class ItemEcConnectSearchPriceBindingImpl extends ItemEcConnectSearchPriceBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // Inverse Binding Event Handlers
    private InverseBindingListener maxPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; when no item is set or its maxPrice LiveData is
            // null, the edit is dropped and nothing is written back.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(maxPrice);
            SearchPriceItem priceItem = mPriceItem;
            if (priceItem != null) {
                MutableLiveData<String> priceItemMaxPrice = priceItem.getMaxPrice();
                if (priceItemMaxPrice != null) {
                    // setValue notifies observers, including this binding's, which sets bit 0x2
                    // and rebinds; TextViewBindingAdapter.setText skips text that has not changed,
                    // so the write does not loop back into the field.
                    priceItemMaxPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener minPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the max field, writing into minPrice; the resulting LiveData change
            // comes back as bit 0x1.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(minPrice);
            SearchPriceItem priceItem = mPriceItem;
            if (priceItem != null) {
                MutableLiveData<String> priceItemMinPrice = priceItem.getMinPrice();
                if (priceItemMinPrice != null) {
                    priceItemMinPrice.setValue(callbackArg_0);
                }
            }
        }
    };

    public ItemEcConnectSearchPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root, 1 minPrice, 2 maxPrice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemEcConnectSearchPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes maxPrice before minPrice, so slot 2 is passed first; the two
        // local fields are the LiveData ids 0 and 1 used by onFieldChange.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            );
        this.maxPrice.setTag(null);
        this.minPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 minPrice, 0x2 maxPrice (LiveData fields), 0x4 priceItem, 0x8 priceInfo,
            // 0x10 the first binding (attaches the text watchers).
            mDirtyFlags = 0x10L;
        }
        // Every mask in executeBindings contains 0x10, so this one bit reruns all steps, including
        // re-attaching the text watchers.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.priceItem == variableId) {
            setPriceItem((SearchPriceItem) variable);
        }
        else if (BR.priceInfo == variableId) {
            setPriceInfo((SearchPriceInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPriceItem(@Nullable SearchPriceItem PriceItem) {
        this.mPriceItem = PriceItem;
        synchronized(this) {
            // Bit 0x4 is in 0x15, 0x16 and 0x14, so a new item re-registers both LiveData fields,
            // rewrites both texts and rewires the listeners.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding's priceItem property see the change before the
        // rebind runs.
        notifyPropertyChanged(BR.priceItem);
        super.requestRebind();
    }

    @Override
    public void setPriceInfo(@Nullable SearchPriceInfo PriceInfo) {
        // No expression reads priceInfo; it is kept for the layout's variables only.
        this.mPriceInfo = PriceInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is minPrice, 1 is
        // maxPrice; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePriceItemMinPrice((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePriceItemMaxPrice((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePriceItemMinPrice(MutableLiveData<String> PriceItemMinPrice, int fieldId) {
        // A LiveData change arrives as BR._all; returning true after setting bit 0x1 makes the
        // runtime schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceItemMaxPrice(MutableLiveData<String> PriceItemMaxPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change that lands during this pass
            // sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SearchPriceItem priceItem = mPriceItem;
        String priceItemMinPriceGetValue = null;
        String priceItemMaxPriceGetValue = null;

        // 0x15 is 0x10, 0x4 and 0x1. For example, a maxPrice change sets only 0x2, and 0x2 & 0x15
        // is 0, so the min field is left alone here.
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<String> priceItemMinPrice = priceItem != null ? priceItem.getMinPrice() : null;
            // Passing null drops the observer on the previous LiveData, so an old item's changes
            // stop reaching this binding.
            updateLiveDataRegistration(0, priceItemMinPrice);
            if (priceItemMinPrice != null) {
                priceItemMinPriceGetValue = priceItemMinPrice.getValue();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            MutableLiveData<String> priceItemMaxPrice = priceItem != null ? priceItem.getMaxPrice() : null;
            updateLiveDataRegistration(1, priceItemMaxPrice);
            if (priceItemMaxPrice != null) {
                priceItemMaxPriceGetValue = priceItemMaxPrice.getValue();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.minPrice, priceItemMinPriceGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.maxPrice, priceItemMaxPriceGetValue);
        }
        // 0x14 means a new item or a full invalidate; LiveData-only changes leave the listeners as
        // they are.
        if ((dirtyFlags & 0x14L) != 0) {
            if (priceItem == null) {
                // Clearing all three listeners stops focus and Done events from reaching an item
                // that has been replaced by null.
                this.minPrice.setOnFocusChangeListener(null);
                this.maxPrice.setOnFocusChangeListener(null);
                this.maxPrice.setOnEditorActionListener(null);
            } else {
                this.minPrice.setOnFocusChangeListener((v, hasFocus) -> priceItem.onMinPriceFocusChange(hasFocus));
                this.maxPrice.setOnFocusChangeListener((v, hasFocus) -> priceItem.onMaxPriceFocusChange(hasFocus));
                // The item's return value is the listener's result, so it decides whether the
                // editor action counts as handled.
                this.maxPrice.setOnEditorActionListener((v, actionId, event) -> priceItem.onMaxPriceEditorAction(v, actionId));
            }
        }
        // This step runs after the setText calls, so on the first pass the initial text is written
        // before any watcher exists and triggers no write back.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.minPrice, null, null, null, minPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.maxPrice, null, null, null, maxPriceandroidTextAttrChanged);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
