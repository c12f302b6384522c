// Stand-in for the androidx.databinding runtime (not served by Maven Central/Google for this build): the holder of
// binding adapters that generated bindings receive. The project's bindings use none, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
