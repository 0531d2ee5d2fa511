// Stand-in: Adobe UserProfile extension.
package com.adobe.marketing.mobile;

public class UserProfile {
    public static void registerExtension() {
        android.util.Log.d("Adobe", "UserProfile registered");
    }
}
