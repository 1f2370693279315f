// Stand-in for the androidx.databinding runtime (DataBindingComponent). The build has no
// data-binding compiler, so no binding adapter needs a component: it stays an empty interface.
package androidx.databinding;

public interface DataBindingComponent {
}
