package com.elrilin.cpaqias.powerfulclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import testing.Screens;

/**
 * The app's start under Robolectric as its host (README: "Start the app"): boots the manifest's
 * launcher activity, follows the screens it opens, taps the views named in -Dtaps (comma-separated
 * visible texts, in order), then prints the texts on the screen it reaches and saves a PNG of it to
 * target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication.class)
public class StartApp {

    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Screens.mediaStore();
        // The device's shared storage is this machine's disk; -Dstorage=granted is all-files
        // access already given in the system settings (a run cannot reach that screen).
        ShadowEnvironment.addExternalDir("external");
        File disk = new File("/");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) (disk.getTotalSpace() / 4096),
                (int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
        if ("granted".equals(System.getProperty("storage"))) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) continue;
            View view = Screens.withText(root(), tap.trim());
            if (view == null) throw new AssertionError("Nothing shows \"" + tap.trim() + "\"");
            clickable(view).performClick();
            settle();
        }
        Activity top = top();
        System.out.println("Screen: " + top.getClass().getSimpleName());
        print(root());
        try {
            View decor = top.getWindow().getDecorView();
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

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(page, intent).setup().get());
    }

    /** Runs the app's clock for a while, opening each screen it starts, until nothing new opens. */
    private void settle() throws Exception {
        for (int round = 0; round < 30; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                round = 0;
            }
        }
    }

    private Activity top() {
        for (int i = screens.size() - 1; i > 0; i--) {
            if (!screens.get(i).isFinishing()) return screens.get(i);
        }
        return screens.get(0);
    }

    /** The dialog showing on the top screen, else the screen. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /** The nearest clickable view holding this one (a list row around its title). */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
