package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for an app (written by hand here).
 * All of the app's binding adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
