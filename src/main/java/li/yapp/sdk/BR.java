package li.yapp.sdk;

/**
 * Ids of the data-binding variables the app's layouts declare.
 */
public class BR {
    public static final int _all = 0;
    public static final int appearance = 1;
    public static final int priceInfo = 2;
    public static final int priceItem = 3;
    public static final int viewModel = 4;
    public static final int fromListOrConfirm = 5;
    public static final int bottomSheetAppearance = 6;
    public static final int readonly = 7;
    public static final int groupName = 8;
    public static final int text = 9;
    public static final int componentInfo = 10;
    public static final int item = 11;
    public static final int isSelected = 12;
    public static final int showDivider = 13;
}
