package androidx.databinding;

/**
 * The component the data binding compiler generates for each app, with a getter for each instance
 * binding adapter. This app's layouts bind through static adapters only, so it declares none.
 */
public interface DataBindingComponent {
}
