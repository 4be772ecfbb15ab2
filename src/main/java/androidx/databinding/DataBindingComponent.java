package androidx.databinding;

/** Stands in for the interface the data-binding compiler generates per app (no binding adapters here). */
public interface DataBindingComponent {
}
