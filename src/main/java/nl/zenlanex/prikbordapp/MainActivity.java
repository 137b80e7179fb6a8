/*
 * Starts the app's Capacitor web bridge, with no added Android behaviour.
 */
package nl.zenlanex.prikbordapp;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
