/*
 * Static flag that wxLogin raises after sending a WeChat sign-in request.
 */
package com.valnovan.chess;

public class LoginState
{
    public static boolean waitingForAuth;
}
