/*
 * Fixed int ids, 0 to 16, for the variables the app's data-binding layouts declare;
 * DataBinderMapperImpl's convertBrIdToString maps each id back to its name.
 */
package li.yapp.sdk;

/**
 * Ids of the data-binding variables the app's layouts declare.
 */
public class BR {
    /**
     * Id 0, _all, is the data-binding library's id for "every property changed", not a layout
     * variable.
     */
    public static final int _all = 0;
    public static final int appearance = 1;
    public static final int bottomSheetAppearance = 2;
    public static final int cell = 3;
    public static final int component = 4;
    public static final int componentInfo = 5;
    public static final int fromListOrConfirm = 6;
    public static final int groupName = 7;
    public static final int isSelected = 8;
    public static final int item = 9;
    public static final int loadedData = 10;
    public static final int priceInfo = 11;
    public static final int priceItem = 12;
    public static final int readonly = 13;
    public static final int showDivider = 14;
    public static final int text = 15;
    public static final int viewModel = 16;
}
