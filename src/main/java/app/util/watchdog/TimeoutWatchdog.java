package app.util.watchdog;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {

    public final CountDownLatch latch;
    /**
     * Held weakly so this thread does not keep the owner alive; if it is collected, a timeout does
     * nothing.
     */
    public final WeakReference ownerRef;
    public final long timeoutMillis;
    public boolean timedOut;

    public TimeoutWatchdog(AdvertisingIdClient advertisingIdClient, long timeoutMillis) {
        this.ownerRef = new WeakReference(advertisingIdClient);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts inside the constructor, so the countdown begins at construction.
        start();
    }

    public final void fireTimeout() {
        AdvertisingIdClient advertisingIdClient = (AdvertisingIdClient) this.ownerRef.get();
        if (advertisingIdClient != null) {
            advertisingIdClient.zza(); // the client's disconnect in this library version
            // Set only when the owner still exists, and only after the disconnect returns.
            this.timedOut = true;
        }
    }

    // Fires the timeout unless the latch is released in time.
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            // Returns true when the latch is released before the deadline, which cancels the
            // timeout.
            if (this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
            fireTimeout();
        } catch (InterruptedException e) {
            // An interruption is handled the same as an expired wait.
            fireTimeout();
        }
    }
}
