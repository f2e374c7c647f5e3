package androidx.databinding;

/**
 * Holder of the binding adapter instances that layouts use. The data binding compiler normally
 * generates this interface with one getter per instance adapter class; this app binds only through
 * static adapters, so it declares none. databinding-runtime refers to the type but does not ship it.
 */
public interface DataBindingComponent {
}
