// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any registry):
// the component handed to the bindings; the code passes the default one and no adapter instances.
package androidx.databinding;

/**
 * Empty here; the generated interface has one getter per instance binding adapter.
 */
public interface DataBindingComponent {
}
