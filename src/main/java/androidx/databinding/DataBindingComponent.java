// Stands in for the interface the data-binding compiler generates in the app: one getter per
// instance binding adapter. The app's bindings use static adapters only, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
