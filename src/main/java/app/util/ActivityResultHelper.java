/*
 * Registers two Activity Result launchers, one for a multi-permission request and one for starting
 * an activity for a result, and routes each result to whichever callback the latest launch call
 * stored. The constructor must run while the caller is still being created, because
 * registerForActivityResult has to happen before the caller is started. launchIntent and
 * requestPermissions store their callback in a public field and then launch. Each launcher holds
 * one callback, so a second launch before the first result arrives replaces it and both results
 * reach the newer callback.
 */
package app.util;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.Map;

public final class ActivityResultHelper {
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public final ActivityResultLauncher<Intent> intentLauncher;

    public ActivityResultCallback<Map<String, Boolean>> permissionCallback;
    public ActivityResultCallback<ActivityResult> intentCallback;

    /**
     * Both registrations forward to private handlers that read the callback fields when a result
     * is delivered, not when they are registered.
     */
    public ActivityResultHelper(ActivityResultCaller activityResultCaller) {
        permissionLauncher =
                activityResultCaller.registerForActivityResult(new RequestMultiplePermissions(), result ->
                        onPermissionResult(result));
        intentLauncher =
                activityResultCaller.registerForActivityResult(new StartActivityForResult(), activityResult ->
                        onIntentResult(activityResult));
    }

    public final void launchIntent(
            Intent intent,
            ActivityResultCallback<ActivityResult> intentCallback
    ) {
        // Stored before launching so the handler can find it; it is not cleared afterwards, so it
        // also receives any later result from this launcher.
        this.intentCallback = intentCallback;
        intentLauncher.launch(intent);
    }

    public final void requestPermissions(
            String[] permissionArray,
            ActivityResultCallback<Map<String, Boolean>> permissionCallback
    ) {
        this.permissionCallback = permissionCallback;
        permissionLauncher.launch(
                permissionArray
        );
    }

    /**
     * If no callback was ever stored, the result is dropped.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (permissionCallback != null) {
            permissionCallback.onActivityResult(result);
        }
    }

    private void onIntentResult(ActivityResult result) {
        if (intentCallback != null) {
            intentCallback.onActivityResult(result);
        }
    }
}
