// Stand-in for the androidx data binding runtime, which the registry does not serve (see README "Stand-ins").
package androidx.databinding;

/**
 * Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent, which is not served
 * here: the app declares no binding adapters of its own, so the component has no members.
 */
public interface DataBindingComponent {
}
