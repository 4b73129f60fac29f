package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of this app is a static (top-level) function,
 * so no adapter instance has to be supplied and the interface declares no getter.
 */
public interface DataBindingComponent {
}
