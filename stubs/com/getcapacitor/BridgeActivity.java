// Stand-in: Capacitor's BridgeActivity.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

public class BridgeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capacitor_bridge_layout_main);
    }

    /**
     * Only logs; Capacitor's version registers the plugin with the bridge.
     */
    public void registerPlugin(Class<?> plugin) {
        Logger.debug("Registering plugin " + plugin.getName());
    }
}
