/*
 * Robolectric tests that build MainActivity through a full start-up and check its effects from
 * outside. Most checks read log lines that the stub classes write under fixed tags, so each
 * expected string follows a stub's message format. One test reaches the private startAtBg field by
 * reflection and drives pause and resume itself.
 */
package io.ionic.starter;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own controller and
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    /**
     * setup() runs create, start, postCreate, resume and visible, so each test begins with a
     * resumed activity.
     */
    private final MainActivity activity = controller.setup().get();

    /**
     * Ends every message with a newline, so one contains check can require several messages back
     * to back and in order.
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    @Test
    public void appendsUserAgent() {
        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" " + activity.getString(R.string.appendUserAgent)));
    }

    @Test
    public void startsNewRelicWithMedia() {
        assertTrue(logs("com.newrelic.android").matches("(?s).*Failed to detect New Relic.*not initialized.*"));
    }

    @Test
    public void resetsPushDefaultActivity() {
        SharedPreferences prefs = activity.getSharedPreferences("com.indigitall.prefs", 0);
        prefs.edit().putString("com.indigitall.prefs.defaultActivity", "stale").apply();
        // Recreating runs onCreate again, which must replace the stale value.
        controller.recreate();
        assertEquals(MainActivity.class.getName(), prefs.getString("com.indigitall.prefs.defaultActivity", null));
    }

    @Test
    public void createsNotificationChannel() {
        NotificationChannel channel = activity.getSystemService(NotificationManager.class).getNotificationChannel("default");
        assertEquals("CHANNEL_NAME", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("android.resource://io.ionic.starter/" + R.raw.vocento_not, channel.getSound().toString());
        assertEquals(AudioAttributes.USAGE_NOTIFICATION, channel.getAudioAttributes().getUsage());
    }

    @Test
    public void registersFacebookLogin() {
        assertTrue(logs("Capacitor").contains("Registering plugin com.getcapacitor.community.facebooklogin.FacebookLogin"));
    }

    @Test
    public void registersAdobeExtensionsThenConfigures() {
        // As one joined string, this needs the six registrations and then configureWithAppID with
        // no other Adobe message between them.
        assertTrue(logs("Adobe").contains("Analytics registered\nEdge Identity registered\nIdentity registered\nUserProfile registered\n"
                + "Lifecycle registered\nSignal registered\nconfigureWithAppID YOUR_ADOBE_LAUNCH_APP_ID\n"));
    }

    @Test
    public void recreatesAfterFifteenMinutesInBackground() throws Exception {
        Field startAtBg = MainActivity.class.getDeclaredField("startAtBg");
        startAtBg.setAccessible(true);
        // 899000 ms is one second under fifteen minutes and must keep the activity; 900000 ms is
        // exactly fifteen minutes and must replace it.
        for (long millis : new long[] {899_000, 900_000}) {
            controller.pause();
            startAtBg.set(activity, new Date(System.currentTimeMillis() - millis));
            controller.resume();
            // Runs work posted during resume, such as a recreate, before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(millis == 900_000, controller.get() != activity);
        }
        // The pause must log lifecyclePause, and the resume must log setApplication and then
        // lifecycleStart with null data, in that order.
        assertTrue(logs("Adobe").contains("lifecyclePause\nsetApplication " + activity.getApplication() + "\nlifecycleStart null\n"));
    }

    @Test
    public void passesNotificationPermissionToIndigitall() {
        activity.onRequestPermissionsResult(7, new String[] {CAMERA, POST_NOTIFICATIONS, POST_NOTIFICATIONS}, new int[] {-1, 0, 0});
        String once = "50001 " + CAMERA + "=-1\n50001 " + POST_NOTIFICATIONS + "=0\n50001 " + POST_NOTIFICATIONS + "=0\n";
        // Each pair is expected under request code 50001 rather than 7, the repeated permission is
        // logged each time, and the whole block appears twice.
        assertEquals(once + once, logs("Indigitall"));
    }
}
