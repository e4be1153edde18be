package app.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The helper ScopedFragment creates for itself and forwards its resume and activity results to.
 * No library on the class path has this type; it keeps the fragment and does nothing more yet.
 */
public class FragmentResultHelper {
    public final Fragment fragment;

    public FragmentResultHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onLifecycleEvent() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
