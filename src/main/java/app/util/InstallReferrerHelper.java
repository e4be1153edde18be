/*
 * Reads the Play install referrer, reports it as an analytics event, and records in
 * PreferenceStore whether the install came from a known ad source. requestReferrer picks a path
 * from the saved referrer state. When the state is empty, ReferrerStateListener reads the referrer
 * and only then requests remote config. Otherwise the referrer is read again through
 * ReferrerReportListener while the config request starts at once. On either path, once config is
 * loaded the callback runs, and when the stored "timerS" value is 1 a PeriodicTimer is scheduled
 * from the stored minute values.
 */
package app.util;

import android.text.TextUtils;

import state.AppState;
import app.notify.PeriodicTimer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.elrilin.cpaqias.powerfulclean.MyApplication;
import com.elrilin.cpaqias.powerfulclean.tools.NetConfigUtils;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import kotlin.Unit;

public final class InstallReferrerHelper {
   public static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();

   /**
    * Starts a report-only connection whose listener neither calls back nor requests config, so the
    * caller does not wait on it.
    */
   public final void connectReferrerClient() {
      InstallReferrerClient client = InstallReferrerClient.newBuilder(MyApplication.Companion.getContext()).build();
      client.startConnection(new ReferrerReportListener(client));
   }

   public final void requestReferrer(Function0 callback) {
      // The state becomes "1" once a connection reports OK, so only installs that have never
      // reached the referrer service take this branch.
      if (TextUtils.isEmpty(AppState.INSTANCE.getReferrerState())) {
         InstallReferrerClient client = InstallReferrerClient.newBuilder(MyApplication.Companion.getContext()).build();
         client.startConnection(new InstallReferrerHelper.ReferrerStateListener(client, callback));
      } else {
         this.connectReferrerClient();
         // startConnection returns before the referrer arrives, so this config request runs
         // alongside the report rather than after it.
         NetConfigUtils.INSTANCE.requestCfg(() -> {
            callback.invoke();
            String timerSwitch = PreferenceStore.getDefault().getString("timerS", "1");
            if (Integer.parseInt(timerSwitch) == 1) {
               // Stored values are minutes converted to milliseconds: the defaults 1 and 5 give a
               // 60000 ms delay and a 300000 ms interval.
               int delay = Integer.parseInt(PreferenceStore.getDefault().getString("timerDelay", "1"));
               int interval = Integer.parseInt(PreferenceStore.getDefault().getString("timerInterval", "5"));
               PeriodicTimer.getInstance().schedule(delay * 60 * 1000, interval * 60 * 1000);
            }
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Drives the callback from requestReferrer. On success the callback waits for the config
    * request; on an error code, an exception or a disconnect it runs at once. The client is ended
    * once setup finishes, so no later disconnect runs the callback again.
    */
   public static final class ReferrerStateListener implements InstallReferrerStateListener {
      private final InstallReferrerClient client;
      private final Function0 callback;

      public ReferrerStateListener(InstallReferrerClient client, Function0 callback) {
         this.client = client;
         this.callback = callback;
      }

      @Override
      public void onInstallReferrerSetupFinished(int code) {
         try {
            if (code == InstallReferrerClient.InstallReferrerResponse.OK) {
               // The state is saved before the details are read, so even if reading them throws,
               // later calls take the report-only path.
               AppState.INSTANCE.setReferrerState("1");
               ReferrerDetails details = this.client.getInstallReferrer();
               String referrer = details.getInstallReferrer();
               JSONObject params = new JSONObject();
               params.put("referrerUrl", details.getInstallReferrer());
               params.put("referrerClickTime", details.getReferrerClickTimestampSeconds());
               params.put("appInstallTime", details.getInstallBeginTimestampSeconds());
               params.put("instantExperienceLaunched", details.getGooglePlayInstantParam());
               EventTracker.sendEvent$default(EventTracker.INSTANCE, "install_referrer", null, params, true, 2, null);
               PreferenceStore.getDefault().putString("referrer", details.getInstallReferrer());
               // Referrers without a known ad source count as organic installs
               boolean organic = true;
               // The match ignores case. A referrer containing "gclid=abc" or "Facebook" is stored
               // as "channel". Anything else, including an empty referrer, is stored as "origin".
               for (String source : new String[]{"gclid", "facebook", "instagram"}) {
                  if (kotlin.text.StringsKt.contains(referrer, source, true)) {
                     organic = false;
                     break;
                  }
               }
               PreferenceStore.getDefault().putString("install_source", organic ? "origin" : "channel");
               // The callback and timer scheduling run only after requestCfg invokes this
               // function. The error paths below run the callback without scheduling any timer.
               Function0 onConfigLoaded = () -> {
                  this.callback.invoke();
                  String timerSwitch = PreferenceStore.getDefault().getString("timerS", "1");
                  if (Integer.parseInt(timerSwitch) == 1) {
                     int delay = Integer.parseInt(PreferenceStore.getDefault().getString("timerDelay", "1"));
                     int interval = Integer.parseInt(PreferenceStore.getDefault().getString("timerInterval", "5"));
                     PeriodicTimer.getInstance().schedule(delay * 60 * 1000, interval * 60 * 1000);
                  }
                  return Unit.INSTANCE;
               };
               NetConfigUtils.INSTANCE.requestCfg(onConfigLoaded);
            } else {
               // Error codes such as an unavailable service or an unsupported feature send an
               // error event and release the caller immediately, without loading config.
               EventTracker.sendEvent$default(EventTracker.INSTANCE, "install_referrer_error", null, null, false, 14, null);
               this.callback.invoke();
            }
         } catch (Exception e) {
            EventTracker.sendEvent$default(EventTracker.INSTANCE, "install_referrer_error", null, null, false, 14, null);
            this.callback.invoke();
         } finally {
            this.client.endConnection();
         }
      }

      @Override
      public void onInstallReferrerServiceDisconnected() {
         this.callback.invoke();
      }
   }

   /**
    * Repeats ReferrerStateListener's success handling (state, event, stored referrer and install
    * source) but holds no callback, so a failure only sends an error event and a disconnect is
    * ignored.
    */
   public static final class ReferrerReportListener implements InstallReferrerStateListener {
      private final InstallReferrerClient client;

      public ReferrerReportListener(InstallReferrerClient client) {
         this.client = client;
      }

      @Override
      public void onInstallReferrerSetupFinished(int code) {
         try {
            if (code == InstallReferrerClient.InstallReferrerResponse.OK) {
               AppState.INSTANCE.setReferrerState("1");
               ReferrerDetails details = this.client.getInstallReferrer();
               String referrer = details.getInstallReferrer();
               JSONObject params = new JSONObject();
               params.put("referrerUrl", details.getInstallReferrer());
               params.put("referrerClickTime", details.getReferrerClickTimestampSeconds());
               params.put("appInstallTime", details.getInstallBeginTimestampSeconds());
               params.put("instantExperienceLaunched", details.getGooglePlayInstantParam());
               PreferenceStore.getDefault().putString("referrer", details.getInstallReferrer());
               EventTracker.sendEvent$default(EventTracker.INSTANCE, "install_referrer", null, params, true, 2, null);
               // Referrers without a known ad source count as organic installs
               boolean organic = true;
               for (String source : new String[]{"gclid", "facebook", "instagram"}) {
                  if (kotlin.text.StringsKt.contains(referrer, source, true)) {
                     organic = false;
                     break;
                  }
               }
               PreferenceStore.getDefault().putString("install_source", organic ? "origin" : "channel");
            } else {
               EventTracker.sendEvent$default(EventTracker.INSTANCE, "install_referrer_error", null, null, false, 14, null);
            }
         } catch (Exception e) {
            EventTracker.sendEvent$default(EventTracker.INSTANCE, "install_referrer_error", null, null, false, 14, null);
         } finally {
            // The connection is ended after every outcome, which releases the referrer service
            // binding.
            this.client.endConnection();
         }
      }

      @Override
      public void onInstallReferrerServiceDisconnected() {
      }
   }
}
