/*
 * Turns an Android layout resource id plus its inflated root view into the binding class generated
 * for that layout. It also answers the two reverse questions the data-binding runtime asks: which
 * layout a root tag string belongs to, and which variable name a BR id stands for. A layout id is
 * first narrowed to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that
 * number then checks the view's tag before the binding is built. The same layouts, tag strings and
 * R.layout ids appear in the constants, both lookup tables and the switch, so all four must change
 * together.
 */
package li.yapp.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import li.yapp.sdk.databinding.ActivityBookReaderBindingImpl;
import li.yapp.sdk.databinding.CellCouponDetailInformationBindingImpl;
import li.yapp.sdk.databinding.CellPointCardBindingImpl;
import li.yapp.sdk.databinding.FragmentAuthBindingImpl;
import li.yapp.sdk.databinding.FragmentCouponDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2BindingImpl;
import li.yapp.sdk.databinding.FragmentForm2InputPagerBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2ListBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardPortraitBindingImpl;
import li.yapp.sdk.databinding.FragmentShopBindingImpl;
import li.yapp.sdk.databinding.ItemEcConnectSearchPriceBindingImpl;
import li.yapp.sdk.databinding.ItemEcConnectSearchSaleBindingImpl;
import li.yapp.sdk.databinding.ItemEcConnectSearchSortBindingImpl;
import li.yapp.sdk.databinding.ItemForm2DisplayComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListFooterBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentPlaceholderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentSelectedBindingImpl;
import li.yapp.sdk.databinding.NavigationBarBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class, checking the root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers for the 24 layouts, one per layout and starting at 1. The value 0 is left free
     * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0
     * as "not one of these layouts". Each number must also appear as a case in getDataBinder's
     * switch, or that layout would fall out of the switch and get null.
     */
    private static final int LAYOUT_ACTIVITYBOOKREADER = 1;
    private static final int LAYOUT_CELLCOUPONDETAILINFORMATION = 2;
    private static final int LAYOUT_CELLPOINTCARD = 3;
    private static final int LAYOUT_FRAGMENTAUTH = 4;
    private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 5;
    private static final int LAYOUT_FRAGMENTFORM2 = 6;
    private static final int LAYOUT_FRAGMENTFORM2INPUTPAGER = 7;
    private static final int LAYOUT_FRAGMENTFORM2LIST = 8;
    private static final int LAYOUT_FRAGMENTPOINTCARDLANDSCAPE = 9;
    private static final int LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE = 10;
    private static final int LAYOUT_FRAGMENTPOINTCARDPORTRAIT = 11;
    private static final int LAYOUT_FRAGMENTSHOP = 12;
    private static final int LAYOUT_ITEMECCONNECTSEARCHPRICE = 13;
    private static final int LAYOUT_ITEMECCONNECTSEARCHSALE = 14;
    private static final int LAYOUT_ITEMECCONNECTSEARCHSORT = 15;
    private static final int LAYOUT_ITEMFORM2DISPLAYCOMPONENT = 16;
    private static final int LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT = 17;
    private static final int LAYOUT_ITEMFORM2LISTFOOTER = 18;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENT = 19;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET = 20;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER = 21;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER = 22;
    private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED = 23;
    /**
     * The last number, 24, is also the count of layouts and the size given to both layout tables.
     * Adding a layout means a new number here, a put in INTERNAL_LAYOUT_ID_LOOKUP and
     * InnerLayoutIdLookup, and a new case.
     */
    private static final int LAYOUT_NAVIGATIONBAR = 24;

    /**
     * Maps an R.layout id to its local number. The capacity of 24 only presizes the array; putting
     * more keys than that grows it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Filled once, when the class is initialised, so the table is complete before any
        // getDataBinder call reads it. Each R.layout id must map to the constant of the same
        // layout. Otherwise the switch would check the view against another layout's tag and throw
        // IllegalArgumentException for a correctly tagged view.
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.activity_book_reader, LAYOUT_ACTIVITYBOOKREADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_coupon_detail_information, LAYOUT_CELLCOUPONDETAILINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_point_card, LAYOUT_CELLPOINTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_form2, LAYOUT_FRAGMENTFORM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_form2_input_pager, LAYOUT_FRAGMENTFORM2INPUTPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_form2_list, LAYOUT_FRAGMENTFORM2LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_point_card_landscape, LAYOUT_FRAGMENTPOINTCARDLANDSCAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_point_card_landscape_barcode, LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_point_card_portrait, LAYOUT_FRAGMENTPOINTCARDPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_ec_connect_search_price, LAYOUT_ITEMECCONNECTSEARCHPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_ec_connect_search_sale, LAYOUT_ITEMECCONNECTSEARCHSALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_ec_connect_search_sort, LAYOUT_ITEMECCONNECTSEARCHSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_display_component, LAYOUT_ITEMFORM2DISPLAYCOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_input_text_component, LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_list_footer, LAYOUT_ITEMFORM2LISTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component, LAYOUT_ITEMFORM2SELECTORCOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet_section_header, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_placeholder, LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.item_form2_selector_component_selected, LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED);
        // The puts run in alphabetical order of layout name, the same order as the constants, the
        // switch cases and InnerLayoutIdLookup, which keeps the lists easy to compare line by
        // line.
        INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.navigation_bar, LAYOUT_NAVIGATIONBAR);
    }

    /**
     * Looks up layoutId's local number, then requires the root view's tag to be exactly that
     * layout's "layout/<name>_0" string before constructing the binding over component and view.
     * For example, R.layout.fragment_shop maps to 12. The LAYOUT_FRAGMENTSHOP case matches the tag
     * "layout/fragment_shop_0" and returns a new FragmentShopBindingImpl. The same layout id with
     * a view tagged "layout/fragment_auth_0" throws IllegalArgumentException naming fragment_shop
     * and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not one of the 24 layouts comes back as 0 and skips the whole block, so
        // the method returns null rather than throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts. Each case compares it with String.equals
            // called on the constant, so a tag of any other type fails the match instead of
            // causing a cast error.
            final Object tag = view.getTag();
            // For a known layout, a root view with no tag is a hard error, a RuntimeException, not
            // a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every number put into INTERNAL_LAYOUT_ID_LOOKUP has a case here, and each case
            // either returns or throws. Control therefore never leaves the switch for a known
            // layout, and no default branch is needed.
            switch (localizedLayoutId) {
                // Each case follows the same pattern: match the one accepted tag, construct that
                // layout's binding class, or else throw IllegalArgumentException with the layout
                // name and the tag received. The tag string in each case must equal that layout's
                // key in InnerLayoutIdLookup.
                case LAYOUT_ACTIVITYBOOKREADER: {
                    if ("layout/activity_book_reader_0".equals(tag)) {
                        return new ActivityBookReaderBindingImpl(component, view);
                    }
                    // The message carries the received tag, so a mismatch can be traced to the
                    // view that was actually passed in.
                    throw new IllegalArgumentException("The tag for activity_book_reader is invalid. Received: " + tag);
                }
                case LAYOUT_CELLCOUPONDETAILINFORMATION: {
                    if ("layout/cell_coupon_detail_information_0".equals(tag)) {
                        return new CellCouponDetailInformationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cell_coupon_detail_information is invalid. Received: " + tag);
                }
                case LAYOUT_CELLPOINTCARD: {
                    if ("layout/cell_point_card_0".equals(tag)) {
                        return new CellPointCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cell_point_card is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTAUTH: {
                    if ("layout/fragment_auth_0".equals(tag)) {
                        return new FragmentAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOUPONDETAIL: {
                    if ("layout/fragment_coupon_detail_0".equals(tag)) {
                        return new FragmentCouponDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
                }
                // The form2 layouts (fragment_form2, its input pager and list) each have their own
                // number, 6 to 8. Their tags share the "layout/fragment_form2" start, but equals
                // compares the whole string, so one never matches another.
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
                case LAYOUT_FRAGMENTPOINTCARDLANDSCAPE: {
                    if ("layout/fragment_point_card_landscape_0".equals(tag)) {
                        return new FragmentPointCardLandscapeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_point_card_landscape is invalid. Received: " + tag);
                }
                // fragment_point_card_landscape_barcode has its own number, 10, apart from
                // fragment_point_card_landscape's 9. The two tags differ only by "_barcode", and
                // the exact comparison keeps them from being confused.
                case LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE: {
                    if ("layout/fragment_point_card_landscape_barcode_0".equals(tag)) {
                        return new FragmentPointCardLandscapeBarcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_point_card_landscape_barcode is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPOINTCARDPORTRAIT: {
                    if ("layout/fragment_point_card_portrait_0".equals(tag)) {
                        return new FragmentPointCardPortraitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_point_card_portrait is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSHOP: {
                    if ("layout/fragment_shop_0".equals(tag)) {
                        return new FragmentShopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
                }
                // The three ec_connect_search item layouts, numbers 13 to 15, are checked the same
                // way, each against its own tag.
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
                case LAYOUT_ITEMECCONNECTSEARCHSORT: {
                    if ("layout/item_ec_connect_search_sort_0".equals(tag)) {
                        return new ItemEcConnectSearchSortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ec_connect_search_sort is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2DISPLAYCOMPONENT: {
                    if ("layout/item_form2_display_component_0".equals(tag)) {
                        return new ItemForm2DisplayComponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_display_component is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT: {
                    if ("layout/item_form2_input_text_component_0".equals(tag)) {
                        return new ItemForm2InputTextComponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_input_text_component is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2LISTFOOTER: {
                    if ("layout/item_form2_list_footer_0".equals(tag)) {
                        return new ItemForm2ListFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_list_footer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENT: {
                    if ("layout/item_form2_selector_component_0".equals(tag)) {
                        return new ItemForm2SelectorComponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component is invalid. Received: " + tag);
                }
                // The selector component has five related layouts, numbers 19 to 23. Each accepts
                // only its own full tag, so a bottom sheet view passed with the plain selector's
                // layout id throws.
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET: {
                    if ("layout/item_form2_selector_component_bottom_sheet_0".equals(tag)) {
                        return new ItemForm2SelectorComponentBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet is invalid. Received: " + tag);
                }
                // The section header's tag begins with the bottom sheet's name; exact equality
                // still tells "..._bottom_sheet_0" from "..._bottom_sheet_section_header_0".
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER: {
                    if ("layout/item_form2_selector_component_bottom_sheet_section_header_0".equals(tag)) {
                        return new ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet_section_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER: {
                    if ("layout/item_form2_selector_component_placeholder_0".equals(tag)) {
                        return new ItemForm2SelectorComponentPlaceholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_placeholder is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED: {
                    if ("layout/item_form2_selector_component_selected_0".equals(tag)) {
                        return new ItemForm2SelectorComponentSelectedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_form2_selector_component_selected is invalid. Received: " + tag);
                }
                // Last case, number 24. A layout added after it needs its own case below, because
                // this case ends in a return or a throw and cannot be reached by falling through.
                case LAYOUT_NAVIGATIONBAR: {
                    if ("layout/navigation_bar_0".equals(tag)) {
                        return new NavigationBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not one of the mapped layouts; the caller gets null for
        // any layout this mapper does not know.
        return null;
    }

    /**
     * The overload for a layout inflated into several root views returns null whatever layoutId
     * is, so this mapper never builds a binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse of the tag check: turns a root tag such as "layout/navigation_bar_0" into
     * R.layout.navigation_bar. A null tag gives 0, and so does any string not among the 24 keys,
     * for example "navigation_bar" without the "layout/" prefix and "_0" suffix.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading InnerLayoutIdLookup.sKeys here first initialises that nested class, so its
        // HashMap is built on the first call, not when DataBinderMapperImpl loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key. Unboxing that null straight into the int
        // result would throw NullPointerException, so it is turned into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the variable name for a BR id: BR.priceItem, 12, gives "priceItem". An id outside 0 to
     * 16 gives null, since SparseArray.get returns null for a key it does not hold.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder for the BR id to name table. It sits in its own class so the table is built only when
     * convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 17 matches the 17 ids in BR, 0 through 16. Each name must stay equal to its BR
         * field name, because these strings are what convertBrIdToString hands back.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(17);

        static {
            // BR._all, id 0, has an entry too, so 0 maps to "_all" rather than to null.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.appearance, "appearance");
            sKeys.put(BR.bottomSheetAppearance, "bottomSheetAppearance");
            sKeys.put(BR.cell, "cell");
            sKeys.put(BR.component, "component");
            sKeys.put(BR.componentInfo, "componentInfo");
            sKeys.put(BR.fromListOrConfirm, "fromListOrConfirm");
            sKeys.put(BR.groupName, "groupName");
            sKeys.put(BR.isSelected, "isSelected");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.loadedData, "loadedData");
            sKeys.put(BR.priceInfo, "priceInfo");
            sKeys.put(BR.priceItem, "priceItem");
            sKeys.put(BR.readonly, "readonly");
            sKeys.put(BR.showDivider, "showDivider");
            sKeys.put(BR.text, "text");
            // The last id, BR.viewModel at 16, closes the table. A variable added to BR with no
            // put here would make convertBrIdToString return null for it.
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Holder for the tag to layout id table. It is built on the first getLayoutId call, for the
     * same reason as InnerBrLookup.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings getDataBinder accepts; values are the R.layout ids
         * INTERNAL_LAYOUT_ID_LOOKUP maps from. So for each of the 24 layouts, getLayoutId gives an
         * id that getDataBinder accepts together with a view carrying that same tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            // A key added here without the matching put in INTERNAL_LAYOUT_ID_LOOKUP would let
            // getLayoutId find a layout for which getDataBinder then returns null.
            sKeys.put("layout/activity_book_reader_0", li.yapp.sdk.R.layout.activity_book_reader);
            sKeys.put("layout/cell_coupon_detail_information_0", li.yapp.sdk.R.layout.cell_coupon_detail_information);
            sKeys.put("layout/cell_point_card_0", li.yapp.sdk.R.layout.cell_point_card);
            sKeys.put("layout/fragment_auth_0", li.yapp.sdk.R.layout.fragment_auth);
            sKeys.put("layout/fragment_coupon_detail_0", li.yapp.sdk.R.layout.fragment_coupon_detail);
            sKeys.put("layout/fragment_form2_0", li.yapp.sdk.R.layout.fragment_form2);
            sKeys.put("layout/fragment_form2_input_pager_0", li.yapp.sdk.R.layout.fragment_form2_input_pager);
            sKeys.put("layout/fragment_form2_list_0", li.yapp.sdk.R.layout.fragment_form2_list);
            sKeys.put("layout/fragment_point_card_landscape_0", li.yapp.sdk.R.layout.fragment_point_card_landscape);
            sKeys.put("layout/fragment_point_card_landscape_barcode_0", li.yapp.sdk.R.layout.fragment_point_card_landscape_barcode);
            sKeys.put("layout/fragment_point_card_portrait_0", li.yapp.sdk.R.layout.fragment_point_card_portrait);
            sKeys.put("layout/fragment_shop_0", li.yapp.sdk.R.layout.fragment_shop);
            sKeys.put("layout/item_ec_connect_search_price_0", li.yapp.sdk.R.layout.item_ec_connect_search_price);
            sKeys.put("layout/item_ec_connect_search_sale_0", li.yapp.sdk.R.layout.item_ec_connect_search_sale);
            sKeys.put("layout/item_ec_connect_search_sort_0", li.yapp.sdk.R.layout.item_ec_connect_search_sort);
            sKeys.put("layout/item_form2_display_component_0", li.yapp.sdk.R.layout.item_form2_display_component);
            sKeys.put("layout/item_form2_input_text_component_0", li.yapp.sdk.R.layout.item_form2_input_text_component);
            sKeys.put("layout/item_form2_list_footer_0", li.yapp.sdk.R.layout.item_form2_list_footer);
            sKeys.put("layout/item_form2_selector_component_0", li.yapp.sdk.R.layout.item_form2_selector_component);
            sKeys.put("layout/item_form2_selector_component_bottom_sheet_0", li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet);
            sKeys.put("layout/item_form2_selector_component_bottom_sheet_section_header_0", li.yapp.sdk.R.layout.item_form2_selector_component_bottom_sheet_section_header);
            sKeys.put("layout/item_form2_selector_component_placeholder_0", li.yapp.sdk.R.layout.item_form2_selector_component_placeholder);
            sKeys.put("layout/item_form2_selector_component_selected_0", li.yapp.sdk.R.layout.item_form2_selector_component_selected);
            // Last of the 24 keys, in the same alphabetical order as the other tables. Changing a
            // tag string here without changing the matching case makes getLayoutId and
            // getDataBinder disagree about that layout.
            sKeys.put("layout/navigation_bar_0", li.yapp.sdk.R.layout.navigation_bar);
        }
    }
}
