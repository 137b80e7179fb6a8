/* Stand-in for Capacitor's BridgeActivity, which hosts the web UI in a WebView: a plain Activity. */
package com.getcapacitor;

import android.app.Activity;

/**
 * Adds nothing to Activity, so no Capacitor bridge starts here.
 */
public class BridgeActivity extends Activity {}
