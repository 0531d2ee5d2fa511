/*
 * Sets up the single screen of a Capacitor app, which hosts the web view and wires in several
 * analytics, push and login libraries when the screen is created. onCreate adjusts the user agent,
 * starts New Relic, fixes a stored default-activity preference, registers a notification channel,
 * and registers the Facebook plugin and the Adobe extensions before starting MobileCore. onPause
 * and onResume report lifecycle to MobileCore and share startAtBg, the moment the app went to the
 * background, so a long absence rebuilds the activity. Notification permission results are
 * forwarded to Indigitall.
 */
package io.ionic.starter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;
import com.adobe.marketing.mobile.edge.identity.Identity;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.Logger;
import com.getcapacitor.community.facebooklogin.FacebookLogin;
import com.indigitall.capacitor.implementations.IndigitallCp;
import com.newrelic.agent.android.NewRelic;

import java.util.Date;

public class MainActivity extends BridgeActivity {

    /**
     * Set in onPause and read in onResume; it stays null until the first pause.
     */
    private Date startAtBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Modificar el user-agent según los datos almacenados en strings.xml
        String userAgentStr = getString(R.string.appendUserAgent);
        // The web view keeps its default user agent unless the resource holds a non-empty suffix,
        // which is appended after a space.
        if (null != userAgentStr && !userAgentStr.isEmpty()) {
            WebView webView = findViewById(R.id.webview);
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + userAgentStr);
        }

        String newRelicKey = getString(R.string.new_relic);
        NewRelic.withApplicationToken(newRelicKey).start(this.getApplication());

        String medio = getString(R.string.medio);
        NewRelic.setAttribute("media", medio);

        // Forzar restituir por defecto MainActivity
        if (!"io.ionic.starter.MainActivity".equals(getApplicationContext().getSharedPreferences("com.indigitall.prefs", MODE_PRIVATE).getString("com.indigitall.prefs.defaultActivity", null))) {
            getApplicationContext().getSharedPreferences("com.indigitall.prefs", MODE_PRIVATE)
                    .edit()
                    .putString("com.indigitall.prefs.defaultActivity", "io.ionic.starter.MainActivity")
                    .apply();
        }

        // register channel for Android O
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && !getString(R.string.theme).equalsIgnoreCase("abc")) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String NOTIFICATION_CHANNEL_ID = "default";
            String channelName = "CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // The sound URI uses the numeric resource id of the raw file, not its name.
            mChannel.setSound(Uri.parse("android.resource://" + this.getPackageName() +"/" + R.raw.vocento_not), audioAttributes);

            notificationManager.createNotificationChannel(mChannel);
        }

        // register Facebook login plugin and Adobe extensions
        registerPlugin(FacebookLogin.class);
        MobileCore.setApplication(this.getApplication());
        MobileCore.setLogLevel(LoggingMode.DEBUG);
        // If one registration throws, the ones after it are skipped, but the exception is only
        // printed and MobileCore.start still runs.
        try {
            Analytics.registerExtension();
            Identity.registerExtension();
            com.adobe.marketing.mobile.Identity.registerExtension();
            UserProfile.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();

        } catch (InvalidInitException e) {
            e.printStackTrace();
        }

        MobileCore.start(new AdobeCallback () {
            @Override
            public void call(Object o) {
                MobileCore.configureWithAppID("YOUR_ADOBE_LAUNCH_APP_ID");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobileCore.lifecyclePause();
        startAtBg = new Date();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobileCore.setApplication(getApplication());
        MobileCore.lifecycleStart(null);

        Date endAt = new Date();
        // When there was no pause yet, ref is the current time, so the elapsed time is about zero
        // and nothing reloads.
        Date ref = (startAtBg != null) ? startAtBg : new Date();
        // The millisecond difference is divided as a long, so seconds are truncated: 899,900 ms
        // gives 899, below the 900-second limit. Math.abs keeps the value positive if the clock
        // moved back.
        double elapsedTime = Math.abs(ref.getTime() - endAt.getTime()) / 1000;

        if (elapsedTime >= 15 * 60) {
            Logger.debug("onResume: App refresh required");
            // recreate builds a new activity instance, so startAtBg starts null again.
            recreate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (String permission : permissions) {
            // Each POST_NOTIFICATIONS entry forwards the full arrays with request code 50001,
            // whatever code was actually received.
            if (android.Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
                IndigitallCp.onRequestPermissionsResult(this, 50001, permissions, grantResults);
            }
        }
    }
}
