package androidx.databinding;

/**
 * The app's binding component: it would hand out the instances of non-static binding adapters;
 * the app has none.
 */
public interface DataBindingComponent {
}
