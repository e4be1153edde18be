package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.PrivacySettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the app past its consent, screens opened the way the app opens them. */
public final class Screens {
    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user agreed to the privacy policy and allowed storage access, as a run past the start has. */
    public static void pastConsent() {
        PrivacySettings.setPrivacyAgreed(true);
        shadowOf(app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Environment.isExternalStorageManager() reads the first external dir; Robolectric has none.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        // The SDKs MyApplication.initServices starts once consent is given (ad events log through them).
        com.facebook.FacebookSdk.sdkInitialize(app());
        app.notify.FcmUtil.init(app());
    }

    /** Registers the media store stand-in (stubs/): Robolectric has no media provider. */
    public static void mediaStore() {
        Robolectric.setupContentProvider(stubs.media.MediaStoreStandIn.class, "media");
    }

    public static <T extends Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    public static <T extends Activity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Runs the main thread's clock forward, with pauses for work on background threads. */
    public static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app asked to open, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the next screen the app asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Expected " + expected.getSimpleName() + " to open, got " + intent);
        }
        return open(expected, intent);
    }

    /** The first visible view under root showing this text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A file of this many bytes under external storage (the device's shared storage). */
    public static File file(String path, int bytes) throws IOException {
        return file(path, new byte[bytes]);
    }

    public static File file(String path, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }
}
