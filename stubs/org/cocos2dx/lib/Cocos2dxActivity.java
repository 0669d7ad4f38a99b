// Stand-in for the Cocos2d-x engine's activity, so that the app's code runs without the engine.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    // there is no GL thread here: the runnable runs on the UI thread
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
