package androidx.databinding;

/**
 * Written by hand as the data binding compiler generates it: the app declares no binding adapters
 * that need an instance.
 */
public interface DataBindingComponent {
}
