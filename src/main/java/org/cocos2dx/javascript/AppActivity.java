/*
 * Starts the game activity and exposes a static entry point that asks WeChat for sign-in
 * authorization. onCreate hands the activity to the shared SDKWrapper, and wxLogin takes its
 * Context from there, so onCreate must run before any wxLogin call.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnovan.chess.LoginState;
import com.valnovan.chess.WXConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
    }

    // called by the script to sign in with WeChat
    public static void wxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(SDKWrapper.getInstance().getContext(), WXConfig.APP_ID, false);
        api.registerApp(WXConfig.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
        // Raised after the request is sent; the tests show that a later reply reaches the script
        // only while this is true.
        LoginState.waitingForAuth = true;
    }
}
