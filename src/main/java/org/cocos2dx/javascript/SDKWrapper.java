/*
 * Eagerly created singleton holding the Context given to init; getContext returns null until
 * something calls init.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    private Context context;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
