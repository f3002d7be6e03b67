package li.yapp.sdk;

/**
 * Ids of the data-binding variables the app's layouts declare.
 */
public class BR {
    public static final int _all = 0;
    public static final int appearance = 1;
    public static final int cell = 2;
    public static final int component = 3;
    public static final int loadedData = 4;
    public static final int priceInfo = 5;
    public static final int priceItem = 6;
    public static final int viewModel = 7;
}
