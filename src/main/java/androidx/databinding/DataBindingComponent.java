package androidx.databinding;

/**
 * The component passed to binding classes. Every binding adapter of the app is static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
