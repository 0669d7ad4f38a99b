// Stand-in for the Cocos2d-x engine's script bridge: it logs the script that the game's script engine would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        return Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
