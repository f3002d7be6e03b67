package li.yapp.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import li.yapp.sdk.databinding.ItemEcConnectSearchPriceBindingImpl;
import li.yapp.sdk.databinding.ItemEcConnectSearchSaleBindingImpl;
import li.yapp.sdk.databinding.NavigationBarBindingImpl;
import li.yapp.sdk.databinding.ItemForm2DisplayComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListFooterBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentPlaceholderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentSelectedBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2ListBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2InputPagerBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2BindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class, checking the root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMECCONNECTSEARCHPRICE = 1;
    private static final int LAYOUT_ITEMECCONNECTSEARCHSALE = 2;
    private static final int LAYOUT_NAVIGATIONBAR = 3;
    private static final int LAYOUT_FRAGMENTFORM2 = 4;
    private static final int LAYOUT_FRAGMENTFORM2INPUTPAGER = 5;
    private static final int LAYOUT_FRAGMENTFORM2LIST = 6;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENT = 7;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED = 8;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER = 9;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET = 10;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER = 11;
    private static final int LAYOUT_ITEMFORM2LISTFOOTER = 12;
    private static final int LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT = 13;
    private static final int LAYOUT_ITEMFORM2DISPLAYCOMPONENT = 14;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_ec_connect_search_price, LAYOUT_ITEMECCONNECTSEARCHPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_ec_connect_search_sale, LAYOUT_ITEMECCONNECTSEARCHSALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.navigation_bar, LAYOUT_NAVIGATIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_form2, LAYOUT_FRAGMENTFORM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_form2_input_pager, LAYOUT_FRAGMENTFORM2INPUTPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_form2_list, LAYOUT_FRAGMENTFORM2LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component, LAYOUT_ITEMFORM2SELECTORCOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_selected, LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_placeholder, LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet_section_header, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_list_footer, LAYOUT_ITEMFORM2LISTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_input_text_component, LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_display_component, LAYOUT_ITEMFORM2DISPLAYCOMPONENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMECCONNECTSEARCHPRICE: {
                    if ("layout/item_ec_connect_search_price_0".equals(tag)) {
                        return new ItemEcConnectSearchPriceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ec_connect_search_price is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMECCONNECTSEARCHSALE: {
                    if ("layout/item_ec_connect_search_sale_0".equals(tag)) {
                        return new ItemEcConnectSearchSaleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ec_connect_search_sale is invalid. Received: " + tag);
                }
                case LAYOUT_NAVIGATIONBAR: {
                    if ("layout/navigation_bar_0".equals(tag)) {
                        return new NavigationBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_bar is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFORM2: {
                    if ("layout/fragment_form2_0".equals(tag)) {
                        return new FragmentForm2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_form2 is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFORM2INPUTPAGER: {
                    if ("layout/fragment_form2_input_pager_0".equals(tag)) {
                        return new FragmentForm2InputPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_form2_input_pager is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFORM2LIST: {
                    if ("layout/fragment_form2_list_0".equals(tag)) {
                        return new FragmentForm2ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_form2_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENT: {
                    if ("layout/item_form2_selector_component_0".equals(tag)) {
                        return new ItemForm2SelectorComponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED: {
                    if ("layout/item_form2_selector_component_selected_0".equals(tag)) {
                        return new ItemForm2SelectorComponentSelectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_selected is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER: {
                    if ("layout/item_form2_selector_component_placeholder_0".equals(tag)) {
                        return new ItemForm2SelectorComponentPlaceholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_placeholder is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET: {
                    if ("layout/item_form2_selector_component_bottom_sheet_0".equals(tag)) {
                        return new ItemForm2SelectorComponentBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER: {
                    if ("layout/item_form2_selector_component_bottom_sheet_section_header_0".equals(tag)) {
                        return new ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet_section_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2LISTFOOTER: {
                    if ("layout/item_form2_list_footer_0".equals(tag)) {
                        return new ItemForm2ListFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_list_footer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT: {
                    if ("layout/item_form2_input_text_component_0".equals(tag)) {
                        return new ItemForm2InputTextComponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_input_text_component is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2DISPLAYCOMPONENT: {
                    if ("layout/item_form2_display_component_0".equals(tag)) {
                        return new ItemForm2DisplayComponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_display_component is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.appearance, "appearance");
            sKeys.put(BR.priceInfo, "priceInfo");
            sKeys.put(BR.priceItem, "priceItem");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.fromListOrConfirm, "fromListOrConfirm");
            sKeys.put(BR.bottomSheetAppearance, "bottomSheetAppearance");
            sKeys.put(BR.readonly, "readonly");
            sKeys.put(BR.groupName, "groupName");
            sKeys.put(BR.text, "text");
            sKeys.put(BR.componentInfo, "componentInfo");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.isSelected, "isSelected");
            sKeys.put(BR.showDivider, "showDivider");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/item_ec_connect_search_price_0", li.yapp.sdk.R.layout.item_ec_connect_search_price);
            sKeys.put("layout/item_ec_connect_search_sale_0", li.yapp.sdk.R.layout.item_ec_connect_search_sale);
            sKeys.put("layout/navigation_bar_0", li.yapp.sdk.R.layout.navigation_bar);
            sKeys.put("layout/fragment_form2_0", li.yapp.sdk.R.layout.fragment_form2);
            sKeys.put("layout/fragment_form2_input_pager_0", li.yapp.sdk.R.layout.fragment_form2_input_pager);
            sKeys.put("layout/fragment_form2_list_0", li.yapp.sdk.R.layout.fragment_form2_list);
            sKeys.put("layout/item_form2_selector_component_0", li.yapp.sdk.R.layout.item_form2_selector_component);
            sKeys.put("layout/item_form2_selector_component_selected_0", li.yapp.sdk.R.layout.item_form2_selector_component_selected);
            sKeys.put("layout/item_form2_selector_component_placeholder_0", li.yapp.sdk.R.layout.item_form2_selector_component_placeholder);
            sKeys.put("layout/item_form2_selector_component_bottom_sheet_0", li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet);
            sKeys.put("layout/item_form2_selector_component_bottom_sheet_section_header_0", li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet_section_header);
            sKeys.put("layout/item_form2_list_footer_0", li.yapp.sdk.R.layout.item_form2_list_footer);
            sKeys.put("layout/item_form2_input_text_component_0", li.yapp.sdk.R.layout.item_form2_input_text_component);
            sKeys.put("layout/item_form2_display_component_0", li.yapp.sdk.R.layout.item_form2_display_component);
        }
    }
}
