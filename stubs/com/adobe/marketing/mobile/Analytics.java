// Stand-in: Adobe Analytics extension.
package com.adobe.marketing.mobile;

public class Analytics {
    /**
     * Only logs; Adobe's version registers the Analytics extension with MobileCore.
     */
    public static void registerExtension() throws InvalidInitException {
        android.util.Log.d("Adobe", "Analytics registered");
    }
}
