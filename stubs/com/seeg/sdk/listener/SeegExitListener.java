// Stand-in for the Seeg SDK's exit listener: 0 means the player confirmed.
package com.seeg.sdk.listener;

public interface SeegExitListener {
    void onExit(int code);
}
