// Stand-in: indigitall push plugin.
package com.indigitall.capacitor.implementations;

import android.app.Activity;
import android.util.Log;

public class IndigitallCp {
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Log.d("Indigitall", requestCode + " " + permissions[i] + "=" + grantResults[i]);
        }
    }
}
