/*
 * Keeps a static Custom Tabs client and at most one cached session. ensureSession creates the
 * session only once a client has been set, and mayLaunch uses it to hint a URL. takeSession hands
 * the session off and clears the cache, so the next call starts a fresh one.
 */
package app.deeplink;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public abstract class DeepLinkHandler extends CustomTabsServiceConnection {
    public static CustomTabsClient client;
    public static CustomTabsSession cachedSession;

    public static CustomTabsSession takeSession() {
        CustomTabsSession session = cachedSession;
        cachedSession = null;
        return session;
    }

    public static void mayLaunch(Uri uri) {
        if (cachedSession == null) {
            ensureSession();
        }
        CustomTabsSession session = cachedSession;
        if (session != null) {
            // The two nulls pass no extras bundle and no list of other likely URLs.
            session.mayLaunchUrl(uri, null, null);
        }
    }

    public static void ensureSession() {
        // If newSession returns null, the cache stays empty and mayLaunch does nothing.
        if (cachedSession == null && client != null) {
            cachedSession = client.newSession(null);
        }
    }
}
