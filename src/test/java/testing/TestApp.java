package testing;

import ads.AdCounter;
import ads.AdManager;
import ads2.InterstitialManager;
import ads2.NativeAdManager;
import ads2.OpenAdManager;

import app.common.PrivacySettings;
import app.util.ActivityStack;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.MyApplication;

/**
 * The app as each test meets it: a fresh install. Robolectric builds a new application per test in
 * the same class loader, so the static state one test left behind (cached preference stores, the
 * consent default, ad caches and counters, the page stack) is cleared before MyApplication starts.
 */
public class TestApp extends MyApplication {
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
        NativeAdManager.loadTime = Long.MAX_VALUE;
        OpenAdManager.openAd = null;
        OpenAdManager.loadTime = Long.MAX_VALUE;
        MyApplication.Companion.setAppReady(false);
        MyApplication.activityState = 0;
        com.google.android.gms.ads.AdStandIn.fill = true;
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        super.onCreate();
    }
}
