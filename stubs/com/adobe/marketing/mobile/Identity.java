// Stand-in: Adobe Identity extension.
package com.adobe.marketing.mobile;

public class Identity {
    public static void registerExtension() {
        android.util.Log.d("Adobe", "Identity registered");
    }
}
