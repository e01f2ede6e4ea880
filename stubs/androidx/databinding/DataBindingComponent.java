/* Stand-in for the data-binding runtime (androidx.databinding, not served here): called members only. */
package androidx.databinding;

public interface DataBindingComponent {
}
