// Stand-in: Adobe Lifecycle extension.
package com.adobe.marketing.mobile;

public class Lifecycle {
    public static void registerExtension() {
        android.util.Log.d("Adobe", "Lifecycle registered");
    }
}
