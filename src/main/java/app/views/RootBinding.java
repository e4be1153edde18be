package app.views;

import androidx.viewbinding.ViewBinding;

/** A binding of this app's own style: an androidx ViewBinding. */
public interface RootBinding extends ViewBinding {
}
