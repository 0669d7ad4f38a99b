/*
 * Receives auth SDK callbacks in a short-lived activity and passes login results to the Cocos2d-x
 * script side. Each launch intent and each new intent goes to IWXAPI.handleIntent, which calls
 * onReq or onResp, and the activity then finishes. SendAuth responses are kept in lastResp and, on
 * the GL thread, become a call to gm.sdkMgr.onLoginResp with either the auth code or the error
 * code.
 */
package com.valnovan.chess.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valnovan.chess.LoginState;
import com.valnovan.chess.WXConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static String TAG = "WXEntryActivity";

    private IWXAPI api;

    /**
     * Static so the GL-thread runnable can read the response after onResp returns; each later
     * response overwrites it.
     */
    public static BaseResp lastResp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The false argument turns off signature checking in the SDK.
		api = WXAPIFactory.createWXAPI(this, WXConfig.APP_ID, false);
		
		try{
			api.handleIntent(getIntent(), this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the intent just handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Incoming requests are not handled, and the activity just closes.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {

		if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            lastResp = resp;
            ((AppActivity) SDKWrapper.getInstance().getContext()).runOnGLThread(new Runnable(){
                @Override
                public void run() {
                    switch(lastResp.errCode) {
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            Cocos2dxJavascriptJavaBridge.evalString("gm.sdkMgr.onLoginResp('" + lastResp.errCode + "')");
                            break;
                        case BaseResp.ErrCode.ERR_OK:
                            // the auth code is only forwarded to the script side while this flag is set
                            if(LoginState.waitingForAuth)
                            {
                                String code = ((SendAuth.Resp) lastResp).code;

                                Log.v(TAG, "1---process:" + Thread.currentThread().getId());

                                Cocos2dxJavascriptJavaBridge.evalString("gm.sdkMgr.onLoginResp('" + code + "');");

                                Log.v(TAG, "1----4 ");
                            }

                            break;
                        // A ban and any other code are passed on as the numeric error code in
                        // string form.
                        case BaseResp.ErrCode.ERR_BAN:
                        default:
                            Cocos2dxJavascriptJavaBridge.evalString("gm.sdkMgr.onLoginResp('" + lastResp.errCode + "')");
                            break;
                    }
                }

            });
		}

		// Runs for every response type, auth or not, so no screen stays open.
		finish();
	}

}
