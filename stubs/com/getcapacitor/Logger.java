// Stand-in: Capacitor's Logger.
package com.getcapacitor;

/**
 * Always writes under the Capacitor tag, unlike Capacitor's Logger, which stays silent when
 * logging is disabled in its config.
 */
public class Logger {
    public static void debug(String message) {
        android.util.Log.d("Capacitor", message);
    }
}
