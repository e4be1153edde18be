package app.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Forwards lifecycle events and activity results to a helper created in onCreate.
 */
public class ScopedFragment extends Fragment {
    public FragmentResultHelper helper;

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.helper.onLifecycleEvent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onResume and onActivityResult dereference helper, so both depend on onCreate having run first.
        this.helper = new FragmentResultHelper(this);
    }
}
