package viewbinding;

/** The binding type that bindings of this package name: an androidx ViewBinding. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
