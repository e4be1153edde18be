/*
 * Finds the policy text and agree button inside an inflated root by id and wraps them with the
 * root in one holder. inflate builds the root from LayoutIds.splash_privacy and then goes through
 * bind, so both paths check the views the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binds the splash_privacy layout: the privacy policy link and the agree button, both required.
 */
public final class SplashPrivacyBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView policyText;
    public final BLTextView agreeButton;

    public SplashPrivacyBinding(LinearLayout root, TextView policyText, BLTextView agreeButton) {
        this.root = root;
        this.policyText = policyText;
        this.agreeButton = agreeButton;
    }

    /**
     * id always holds the id being looked up, so the exception names the first view not found; for
     * example, when policyText is present and agreeButton is not, id is ResourceIds.agreeButton at
     * the throw.
     */
    public static SplashPrivacyBinding bind(View view) {
        int id = ResourceIds.policyText;
        TextView policyText = ViewBindings.findChildViewById(view, id);
        if (policyText != null) {
            id = ResourceIds.agreeButton;
            BLTextView agreeButton = ViewBindings.findChildViewById(view, id);
            if (agreeButton != null) {
                return new SplashPrivacyBinding((LinearLayout) view, policyText, agreeButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SplashPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off and adds the view by hand, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(LayoutIds.splash_privacy, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
