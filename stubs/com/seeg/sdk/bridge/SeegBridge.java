// Stand-in for the Seeg SDK's bridge to the game: it keeps the game's listener and hands it the
// script text that the SDK side sends.
package com.seeg.sdk.bridge;

public final class SeegBridge {

    private static SeegBridgeListener listener;

    public static void onBridgeEvent(SeegBridgeListener bridgeListener) {
        listener = bridgeListener;
    }

    /** How the SDK side sends script text to the game. */
    public static void send(String script) {
        listener.onCall(script);
    }
}
