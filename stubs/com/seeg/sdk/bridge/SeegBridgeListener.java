// Stand-in for the Seeg SDK's bridge listener.
package com.seeg.sdk.bridge;

public interface SeegBridgeListener {
    void onCall(String script);
}
