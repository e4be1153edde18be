package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PrivacySettings;
import app.util.DeviceInfo;
import app.util.PreferenceStore;
import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.fcm.FcmService;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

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
        ShadowEnvironment.addExternalDir("external");
        // The SDKs MyApplication.initServices starts once consent is given (ad events log through them).
        com.facebook.FacebookSdk.sdkInitialize(app());
        app.notify.FcmUtil.init(app());
    }

    /** Shared storage present, all-files access not given yet (Robolectric's app ops allow it by default). */
    public static void noStorageAccess() {
        ShadowEnvironment.addExternalDir("external");
        app().getSystemService(AppOpsManager.class).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                app().getApplicationInfo().uid, app().getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    /** A remote-config value, where the config fetch stores it. */
    public static void config(String key, String value) {
        PreferenceStore.getDefault().putString(key, value);
    }

    /** Installs a package with this label, as the device would have it. */
    public static void install(String pkg, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        if (system) info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The memory the system reports: this many bytes available of the total. */
    public static void memory(long available, long total) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = total;
        memory.availMem = available;
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(memory);
        // DeviceInfo reads the memory info once per process and keeps it; an earlier test may have
        // filled it, so the kept one is read again, as this run's process would.
        am.getMemoryInfo(DeviceInfo.getMemoryInfo());
    }

    /** The sticky battery broadcast, as the system sends it (temperature in tenths of a degree, voltage in mV). */
    public static void battery(int level, int scale, int temperature, int voltage, String technology) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology);
        app().sendStickyBroadcast(intent);
        idle(100);
    }

    /** The battery's current now, in microamperes. */
    public static void current(int microamperes) {
        BatteryManager manager = (BatteryManager) app().getSystemService(Context.BATTERY_SERVICE);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microamperes);
    }

    /** The device's Play Store, whose install referrer service answers with this referrer. */
    public static void playStoreAnswers(String referrer) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app().getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app().getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app()).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return details;
            }
        });
    }

    /** A message from Firebase reaches the app's messaging service. */
    public static void push() {
        Bundle message = new Bundle();
        message.putString("google.message_id", "m" + System.nanoTime());
        Robolectric.setupService(FcmService.class).onMessageReceived(new RemoteMessage(message));
    }

    /** Registers the media store stand-in (stubs/): Robolectric has no media provider. */
    public static void mediaStore() {
        Robolectric.setupContentProvider(stubs.media.MediaStoreStandIn.class, "media");
    }

    /** The media store, and Environment's public directories (DCIM, Download, ...) inside shared storage, as on a phone (Robolectric puts them apart). */
    public static void sharedStorage() {
        mediaStore();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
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

    /** Idles in steps of 100 ms until done (work on background threads), for at most 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle(100);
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

    /**
     * The job as a user starts it: the main screen, a tap on the tool's entry, its scan page for
     * scanMillis, then the result page the scan opens.
     */
    public static <T extends Activity> T fromHome(String entry, Class<? extends Activity> scan, long scanMillis, Class<T> result) {
        MainActivity main = open(MainActivity.class);
        idle(500);
        tap(main, entry);
        follow(scan);
        idle(scanMillis);
        return follow(result);
    }

    /** The content of the dialog showing last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view showing this text on the page, as a finger on the text would. */
    public static void tap(Activity page, String text) {
        tap(page.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("Nothing shows \"" + text + "\"");
        tap(view);
    }

    /** Taps the view, or the nearest clickable view holding it (a row around its label). */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The icon shown on the list row holding this text (the app lists' rows). */
    public static Drawable iconOf(View root, String text) {
        View row = (View) withText(root, text).getParent();
        return ((ImageView) row.findViewById(app.R.id.appIcon)).getDrawable();
    }

    /** The first visible view on the page showing this text. */
    public static View withText(Activity page, String text) {
        return withText(page.getWindow().getDecorView(), text);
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
