/*
 * Static runtime-permission helpers that do nothing below Android M (API 23).
 */
package com.valnovan.chess.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public class PermissionUtil
{
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static String[] getDeniedPermissions(Context context, String[] permissions)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            ArrayList<String> deniedList = new ArrayList<>();
            for (String permission : permissions)
            {
                // checkSelfPermission exists only from API 23, which is why the version check
                // comes first.
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                {
                    deniedList.add(permission);
                }
            }

            // An empty denied list gives null rather than an empty array, so callers must treat
            // null as all granted; with two permissions both granted, the method returns null.
            if (deniedList.size() > 0)
            {
                return deniedList.toArray(new String[deniedList.size()]);
            }
        }

        return null;
    }
}
