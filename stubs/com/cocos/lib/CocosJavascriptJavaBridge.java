// Stand-in for the Cocos engine's script bridge: it writes the script text to the log and
// evaluates nothing.
package com.cocos.lib;

import android.util.Log;

public final class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("CocosJavascriptJavaBridge", script);
    }
}
