package testing;

import ads.AdCounter;
import ads.AdManager;
import ads2.InterstitialManager;
import ads2.NativeAdManager;
import ads2.OpenAdManager;

import app.common.PrivacySettings;
import app.notify.PeriodicTimer;
import app.notify.ScreenStatusReceiver;
import app.notify.TipProvider;
import app.util.ActivityStack;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.elrilin.cpaqias.powerfulclean.fcm.NotificationHelper;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as each test meets it: a fresh install. Robolectric builds a new application per test in
 * the same class loader, so the static state one test left behind (cached preference stores, the
 * consent default, ad caches and counters, the page stack, screen state, tips) is cleared before
 * MyApplication starts; the timer and the scheduled notifications, which run on threads of their
 * own, are stopped as each test ends.
 */
public class TestApp extends MyApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        PreferenceStore.instances.clear();
        PrivacySettings.ifAgreePrivacy = false;
        PrivacySettings.isGuide = false;
        ActivityStack.instance = null;
        AdCounter.instance = null;
        AdManager.initialized.set(false);
        AdManager.loading.set(false);
        AdManager.lastShowTime = 0;
        AdManager.adsDisabled = false;
        InterstitialManager.currentAd = null;
        InterstitialManager.lastLoadTime = Long.MAX_VALUE;
        InterstitialManager.lastShownTime = 0;
        NativeAdManager.nativeAd = null;
        NativeAdManager.loading = false;
        NativeAdManager.onShown = null;
        NativeAdManager.loadTime = Long.MAX_VALUE;
        OpenAdManager.openAd = null;
        OpenAdManager.loadTime = Long.MAX_VALUE;
        PeriodicTimer.instance = null;
        ScreenStatusReceiver.screenOn = true;
        ScreenStatusReceiver.locked = false;
        TipProvider.tipsByCode.clear();
        TipProvider.rotationIndex.clear();
        MyApplication.Companion.setAppReady(false);
        MyApplication.activityState = 0;
        com.google.android.gms.ads.AdStandIn.fill = true;
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        if (PeriodicTimer.instance != null) PeriodicTimer.instance.cancelTimer();
        NotificationHelper.INSTANCE.cancelScheduledNotifications();
    }
}
