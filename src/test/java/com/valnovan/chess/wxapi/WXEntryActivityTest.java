/*
 * Follows a WeChat sign-in from start to end. wxLogin must start WeChat with the user-info scope
 * and raise LoginState.waitingForAuth. The reply, routed through WXEntryActivity, must become a
 * script call that the bridge logs. The answer helper builds that reply the way the SDK sends it
 * and returns the logged script text.
 */
package com.valnovan.chess.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnovan.chess.LoginState;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest
{
    // WeChat's answer, delivered as WeChat delivers it; gives what reaches the script
    private String answer(int errCode)
    {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "c0de";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.valnovan.chess";
        args.token = "com.tencent.mm.openapi.token";
        resp.toBundle(args.bundle = new Bundle());
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("wx_token_key", args.token);
        // Clearing the log first means the returned text holds only what this one reply produced.
        ShadowLog.clear();
        // The entry activity must finish itself after handling the reply.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(log -> log.msg).reduce("", String::concat);
    }

    @Test
    public void signInReachesScript()
    {
        // setup runs onCreate, which gives SDKWrapper the Context that wxLogin needs.
        Robolectric.buildActivity(AppActivity.class).setup();
        LoginState.waitingForAuth = false;
        AppActivity.wxLogin();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);
        assertTrue(LoginState.waitingForAuth);
        assertEquals("gm.sdkMgr.onLoginResp('c0de');", answer(0));
        // An error sends its code, here -2, in place of the auth code, and the script has no
        // trailing semicolon.
        assertEquals("gm.sdkMgr.onLoginResp('-2')", answer(-2));
        LoginState.waitingForAuth = false;
        // With the flag cleared, the same successful reply sends nothing to the script.
        assertEquals("", answer(0));
    }
}
