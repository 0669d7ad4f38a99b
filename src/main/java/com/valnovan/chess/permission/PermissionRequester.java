/*
 * Requests only the permissions an activity lacks and reports the outcome to one
 * PermissionCallback. requestPermissions asks the system only when something is denied, and
 * otherwise reports success at once. The activity must forward its onRequestPermissionsResult
 * here, where the shared request code picks out the answer.
 */
package com.valnovan.chess.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionRequester
{
    private Activity activity;
    private PermissionCallback callback;

    public PermissionRequester(Activity activity, PermissionCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestPermissions(String[] permissions)
    {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(activity, permissions);
        // getDeniedPermissions returns null when nothing is denied or below API 23, so a null
        // result also counts as success.
        if (deniedPermissions != null && deniedPermissions.length > 0)
        {
            PermissionUtil.requestPermissions(activity, deniedPermissions, callback.getPermissionsRequestCode());
        }
        else
        {
            callback.requestPermissionsSuccess();
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == callback.getPermissionsRequestCode())
        {
            // An empty result array counts as failure, and a single denied entry fails the whole
            // request.
            boolean success = grantResults.length > 0;
            for (int grantResult : grantResults)
            {
                if (grantResult == PackageManager.PERMISSION_DENIED)
                {
                    success = false;
                    break;
                }
            }
            if (success)
            {
                callback.requestPermissionsSuccess();
            }
            else
            {
                callback.requestPermissionsFail();
            }

            return true;
        }

        return false;
    }

}
