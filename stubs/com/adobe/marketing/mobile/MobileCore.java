// Stand-in: Adobe SDK's core.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;
import java.util.Map;

public class MobileCore {
    public static void setApplication(Application application) {
        Log.d("Adobe", "setApplication " + application);
    }

    public static void setLogLevel(LoggingMode mode) {
        Log.d("Adobe", "setLogLevel " + mode);
    }

    /**
     * Calls back at once with null; Adobe's start first starts SDK event processing.
     */
    public static void start(AdobeCallback callback) {
        callback.call(null);
    }

    public static void configureWithAppID(String appId) {
        Log.d("Adobe", "configureWithAppID " + appId);
    }

    public static void lifecyclePause() {
        Log.d("Adobe", "lifecyclePause");
    }

    public static void lifecycleStart(Map<String, String> data) {
        Log.d("Adobe", "lifecycleStart " + data);
    }
}
