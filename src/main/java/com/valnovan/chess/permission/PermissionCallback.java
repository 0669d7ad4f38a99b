/*
 * Lets PermissionRequester fetch its request code and report the grant outcome.
 */
package com.valnovan.chess.permission;

public interface PermissionCallback
{
    int getPermissionsRequestCode();
    void requestPermissionsSuccess();
    void requestPermissionsFail();
}
