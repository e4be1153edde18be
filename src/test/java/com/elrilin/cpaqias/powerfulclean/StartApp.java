/*
 * Drives the app the way a device user would. device() sets up the device from system properties,
 * and then the launcher screen opens. settle() runs the clock and keeps a back stack of
 * ActivityControllers in step with what the app starts and finishes. tap() carries out each step,
 * and show() prints what the step reached. screens and background are shared by these methods:
 * open, settle and the home and return steps move screens through pause, stop, restart and resume,
 * so that only the top screen is resumed while the app is in front.
 */
package com.elrilin.cpaqias.powerfulclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import app.common.PrivacySettings;
import testing.Screens;

/**
 * The app's start under Robolectric as its host (README: "Start the app"). The device is set from
 * system properties before the manifest's launcher activity opens; the screens the app starts open
 * in the order it started them and run through their lifecycle as the system runs them; each of
 * -Dtaps (comma-separated, in order) acts on the top window, and the screen it reaches is printed
 * with the notifications showing. The last screen's picture goes to target/screen.png. Not part of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication.class)
public class StartApp {

    /** The app's screens, bottom first: the top one is resumed (unless the app is in the background), the others stopped. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Set by home and cleared by return or open. While it is set, a finishing top screen is
     * destroyed without a pause and stop, since home already did both, and no screen below it is
     * resumed.
     */
    private boolean background;

    @Test
    public void start() throws Exception {
        device();
        Application app = Screens.app();
        // The launcher intent names the manifest's launcher activity, and open runs it through its
        // full setup.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        show("start");
        // Blank entries, such as an empty taps property or a doubled comma, are skipped. Each real
        // tap is followed by settle and by a printout labelled with the tap.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) continue;
            tap(tap.trim());
            settle();
            show(tap.trim());
        }
        // With every screen closed there is no window to draw, so no picture is written.
        if (screens.isEmpty()) return;
        // Any failure while drawing or writing is only printed, so the run still ends normally.
        try {
            View decor = top().getWindow().getDecorView();
            // A view that was never laid out has a width or height of 0. Using at least 1 pixel
            // each way keeps createBitmap from failing on a zero size.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        } catch (Throwable e) {
            System.out.println("No picture: " + e);
        }
    }

    /** The device as the system properties give it (README), set before the app opens. */
    private static void device() throws Exception {
        Screens.sharedStorage();
        Path storage = Environment.getExternalStorageDirectory().toPath();
        // Copies the tree under the shared property into shared storage, keeping relative paths
        // and file attributes. Files.walk yields each directory before its contents, so the
        // directory is created before its files are copied.
        if (System.getProperty("shared") != null) {
            Path from = Path.of(System.getProperty("shared"));
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path to = storage.resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) Files.createDirectories(to);
                    else Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        // Shared storage's size figures are this machine's disk.
        File disk = new File("/");
        // StatFs counts 4096-byte blocks, so each byte figure is divided by 4096. For example, 500
        // GB gives about 122 million blocks, well inside int range.
        ShadowStatFs.registerStats(storage.toFile(), (int) (disk.getTotalSpace() / 4096),
                (int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
        // Storage access starts out denied; MANAGE_EXTERNAL_STORAGE is granted only when
        // storage=granted.
        Screens.noStorageAccess();
        if ("granted".equals(System.getProperty("storage"))) {
            shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        }
        // apps is a semicolon-separated list of entries split on '='. The first two parts go to
        // install, and a third part equal to system sets the last argument to true. Entries with
        // fewer than two parts are ignored.
        for (String entry : System.getProperty("apps", "").split(";")) {
            String[] part = entry.split("=");
            if (part.length > 1) Screens.install(part[0].trim(), part[1].trim(), part.length > 2 && "system".equals(part[2].trim()));
        }
        if (System.getProperty("memory") != null) {
            // memory takes two numbers separated by a slash, passed to Screens.memory in that
            // order. A value without a slash throws ArrayIndexOutOfBoundsException.
            String[] bytes = System.getProperty("memory").split("/");
            Screens.memory(Long.parseLong(bytes[0].trim()), Long.parseLong(bytes[1].trim()));
        }
        if (System.getProperty("battery") != null) {
            Map<String, String> b = new HashMap<>();
            // battery is a comma-separated list of key=value pairs. A limit of 2 keeps any further
            // '=' inside the value. A pair with no '=' throws at kv[1], and a missing key makes
            // parseInt throw on null.
            for (String pair : System.getProperty("battery").split(",")) {
                String[] kv = pair.split("=", 2);
                b.put(kv[0].trim(), kv[1].trim());
            }
            Screens.battery(Integer.parseInt(b.get("level")), Integer.parseInt(b.get("scale")), Integer.parseInt(b.get("temperature")),
                    Integer.parseInt(b.get("voltage")), b.get("technology"));
        }
        if (System.getProperty("current") != null) Screens.current(Integer.parseInt(System.getProperty("current").trim()));
        if (System.getProperty("referrer") != null) Screens.playStoreAnswers(System.getProperty("referrer"));
        // A later launch: the user agreed on an earlier one, and the app stored it.
        if ("given".equals(System.getProperty("consent"))) PrivacySettings.setPrivacyAgreed(true);
    }

    private void tap(String tap) throws Exception {
        switch (tap) {
            case "back":
                // Back goes to a showing dialog first, and otherwise to the top screen. Whatever
                // the app does in response is picked up by the settle that follows.
                if (dialog() != null) dialog().onBackPressed();
                else top().onBackPressed();
                break;
            case "home":
                // Home pauses and stops only the top screen, because it is the only one that is
                // resumed.
                last().pause().stop();
                background = true;
                break;
            case "return":
                // 1.6 s of real time passes before the top screen restarts and resumes, so
                // anything measured in wall-clock time sees the app away for that long.
                Thread.sleep(1600);
                last().restart().resume();
                background = false;
                break;
            case "push":
                Screens.push();
                break;
            case "lock":
                // lock and unlock only send the broadcasts; the settle after the step runs the
                // main looper that delivers them.
                Screens.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
                break;
            case "unlock":
                Screens.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
                Screens.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
                break;
            case "notification":
                StatusBarNotification tapped = latest();
                // Sends the latest notification's content intent. When the notification carries
                // FLAG_AUTO_CANCEL it is also cancelled here, as a tap on the device removes such
                // a notification.
                tapped.getNotification().contentIntent.send();
                if ((tapped.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) notificationManager().cancel(tapped.getTag(), tapped.getId());
                break;
            case "close":
                // The close button, on whichever of its layouts has one (the expanded one on this SDK).
                Notification shown = latest().getNotification();
                for (RemoteViews layout : new RemoteViews[] {shown.contentView, shown.bigContentView}) {
                    // Each layout is inflated with apply and searched for a visible
                    // notification_close view, and the first one found is clicked. If neither
                    // layout has one, the step fails.
                    View close = layout == null ? null : withId(layout.apply(Screens.app(), null), "notification_close");
                    if (close != null) {
                        close.performClick();
                        return;
                    }
                }
                throw new AssertionError("The notification has no close button");
            case "dismiss":
                // Swiped away: the system removes it and sends its delete intent.
                StatusBarNotification dismissed = latest();
                notificationManager().cancel(dismissed.getTag(), dismissed.getId());
                if (dismissed.getNotification().deleteIntent != null) dismissed.getNotification().deleteIntent.send();
                break;
            default:
                // A tap starting with @ names a view id, optionally with #n for the n-th match.
                // Any other tap is matched by its text in the top window.
                View view = tap.startsWith("@") ? withId(window(), tap.substring(1)) : Screens.withText(window(), tap);
                if (view == null) throw new AssertionError("Nothing shows \"" + tap + "\"");
                // A row that its list handles itself (no click listener of its own) goes through the list.
                for (View v = view; !v.isClickable() && v.getParent() instanceof View; v = (View) v.getParent()) {
                    if (v.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) v.getParent();
                        int position = list.getPositionForView(v);
                        list.performItemClick(v, position, list.getItemIdAtPosition(position));
                        return;
                    }
                }
                Screens.tap(view);
        }
    }

    /** The notification posted last. */
    private StatusBarNotification latest() {
        StatusBarNotification latest = null;
        for (StatusBarNotification n : shadowOf(notificationManager()).getActiveNotifications()) {
            // Uses >=, so among notifications with the same when value, the one later in the
            // manager's list wins.
            if (latest == null || n.getNotification().when >= latest.getNotification().when) latest = n;
        }
        if (latest == null) throw new AssertionError("No notification shows");
        return latest;
    }

    /** The n-th shown view (0 first) with the resource id in "name" or "name#n". */
    private static View withId(View root, String idAt) {
        String[] part = idAt.split("#");
        Application app = Screens.app();
        List<View> found = new ArrayList<>();
        // The id is looked up by name in the app's package. n defaults to 0, an n past the last
        // match gives null, and a non-numeric #n throws NumberFormatException.
        collect(root, app.getResources().getIdentifier(part[0], "id", app.getPackageName()), found);
        int n = part.length > 1 ? Integer.parseInt(part[1]) : 0;
        return n < found.size() ? found.get(n) : null;
    }

    private static void collect(View view, int id, List<View> found) {
        // Views that are not visible, and all of their children, are skipped, so only views a user
        // could see are counted.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // A screen opened while the app is in the background (a notification's) brings it to the front.
        ActivityController<? extends Activity> below = screens.isEmpty() || background ? null : last();
        background = false;
        if (below != null) below.pause();
        System.out.println("Opens " + page.getSimpleName());
        // setup takes the new screen through create, start and resume until it is visible, making
        // it the resumed top.
        screens.add(Robolectric.buildActivity(page, intent).setup());
        if (below != null) below.stop();
    }

    /** Runs the app's clock for a while, opening and closing the screens it asks for, until nothing changes. */
    private void settle() throws Exception {
        // Runs up to 30 rounds of one second of looper time each. Any screen opened or closed
        // resets the count, so settle ends after 30 rounds without a change or once the app has
        // closed.
        for (int round = 0; round < 30 && !screens.isEmpty(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
            List<Intent> started = new ArrayList<>();
            // Each intent is inserted at the front of the list, so intents are opened in the
            // reverse of the order nextStarted hands them out.
            for (Intent next; (next = Screens.nextStarted()) != null; ) started.add(0, next);
            for (Intent next : started) {
                // An intent with no component, or one for another package, opens no screen here
                // and is only printed.
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(Screens.app().getPackageName())) {
                    System.out.println("Opened outside the app: " + next.getAction() + " " + next.getDataString());
                    if (Intent.ACTION_DELETE.equals(next.getAction())) {
                        // The user confirms the system's uninstall screen, which answers RESULT_CANCELED.
                        shadowOf(Screens.app().getPackageManager()).deletePackage(next.getData().getSchemeSpecificPart());
                        shadowOf(top()).receiveResult(next, Activity.RESULT_CANCELED, null);
                    }
                    continue;
                }
                open(next);
                round = 0;
            }
            ActivityController<? extends Activity> top = last();
            // Decided before any screen is removed. Only when the top screen closes while the app
            // is in front is it paused and stopped first, and only then is the new top restarted
            // and resumed.
            boolean topCloses = top.get().isFinishing() && !background;
            // Scans from the top down, so remove(i) does not shift the indices still to be
            // visited. A finishing screen below the top was already stopped when a screen opened
            // over it, so it is only destroyed.
            for (int i = screens.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> screen = screens.get(i);
                if (!screen.get().isFinishing()) continue;
                if (screen == top && topCloses) screen.pause().stop();
                screen.destroy();
                screens.remove(i);
                round = 0;
            }
            if (topCloses && !screens.isEmpty()) last().restart().resume();
        }
    }

    private ActivityController<? extends Activity> last() {
        return screens.get(screens.size() - 1);
    }

    private Activity top() {
        return last().get();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it still shows, so a dismissed dialog never takes
        // back presses or taps.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(Screens.app()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The top window: a popup, else a dialog, else the top screen. */
    private View window() {
        if (popup() != null) return popup().getContentView().getRootView();
        if (dialog() != null) return dialog().getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private static NotificationManager notificationManager() {
        return Screens.app().getSystemService(NotificationManager.class);
    }

    /** Prints the screen a step reached: its texts, a dialog's or popup's over it, and the notifications showing. */
    private void show(String step) {
        if (screens.isEmpty()) {
            System.out.println("After " + step + ": the app has closed");
            return;
        }
        System.out.println("After " + step + ": " + top().getClass().getSimpleName() + (background ? " (in the background)" : ""));
        print("  ", top().getWindow().getDecorView());
        if (dialog() != null) print("  Dialog: ", dialog().getWindow().getDecorView());
        if (popup() != null) print("  Popup: ", popup().getContentView());
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            // A notification with a custom content view is printed by inflating that view; one
            // without a content view prints its title and text extras.
            if (n.contentView != null) print("  Notification: ", n.contentView.apply(Screens.app(), null));
            else System.out.println("  Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    private static void print(String prefix, View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only visible TextViews with text are printed, with newlines turned into spaces so each
        // text stays on one line. Hidden views and their children are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(prefix + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(prefix, group.getChildAt(i));
        }
    }
}
