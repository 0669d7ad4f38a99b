package com.valnovan.chess;

public class WXConfig
{
    // placeholder: set the AppID registered for this app with WeChat
    public static final String APP_ID = "wx0000000000000000";
}
