// Stand-in for the Seeg SDK's privacy policy listener.
package com.seeg.sdk.listener;

public interface SeegPrivacyPolicyListener {
    void onAgree();

    void onDisagree();
}
