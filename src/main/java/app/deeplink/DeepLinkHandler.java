package app.deeplink;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public abstract class DeepLinkHandler extends CustomTabsServiceConnection {
    public static CustomTabsClient factory;
    public static CustomTabsSession handler;

    public static CustomTabsSession takeHandler() {
        CustomTabsSession session = handler;
        handler = null;
        return session;
    }

    public static void dispatch(Uri uri) {
        if (handler == null) {
            ensureHandler();
        }
        CustomTabsSession session = handler;
        if (session != null) {
            session.mayLaunchUrl(uri, null, null);
        }
    }

    public static void ensureHandler() {
        if (handler == null && factory != null) {
            handler = factory.newSession(null);
        }
    }
}
