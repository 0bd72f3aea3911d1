// Stand-in for the class the data-binding compiler generates for the app (androidx.databinding,
// in no jar): the app has no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
