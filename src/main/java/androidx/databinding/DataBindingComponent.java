package androidx.databinding;

/**
 * The component interface that data binding hands to bindings. The app declares no binding
 * adapters as instance methods, so it has no members.
 */
public interface DataBindingComponent {
}
