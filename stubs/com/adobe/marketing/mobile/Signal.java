// Stand-in: Adobe Signal extension.
package com.adobe.marketing.mobile;

public class Signal {
    public static void registerExtension() {
        android.util.Log.d("Adobe", "Signal registered");
    }
}
