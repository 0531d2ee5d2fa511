// Stand-in: Adobe Edge Identity extension.
package com.adobe.marketing.mobile.edge.identity;

public class Identity {
    public static void registerExtension() {
        android.util.Log.d("Adobe", "Edge Identity registered");
    }
}
