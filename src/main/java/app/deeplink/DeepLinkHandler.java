package app.deeplink;

import android.net.Uri;

import p.c_2;
import p.e_2;
import p.f_2;

public abstract class DeepLinkHandler extends e_2 {
    public static c_2 factory;
    public static f_2 handler;

    public static f_2 takeHandler() {
        f_2 session = handler;
        handler = null;
        return session;
    }

    public static void dispatch(Uri uri) {
        if (handler == null) {
            ensureHandler();
        }
        f_2 session = handler;
        if (session != null) {
            session.f(uri, null, null);
        }
    }

    public static void ensureHandler() {
        if (handler == null && factory != null) {
            handler = factory.c(null);
        }
    }
}
