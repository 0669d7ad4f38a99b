/*
 * Tests PermissionRequester on a real activity, recording each callback into a string so the order
 * of calls can be asserted. One test checks that only ungranted permissions are requested, under
 * the callback's request code. The other checks that results are claimed only for that code and
 * that success needs a non-empty, fully granted array.
 */
package com.valnovan.chess.permission;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest
{
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final String[] permissions = {CAMERA, RECORD_AUDIO};
    /**
     * Callbacks append here, so one string comparison checks both which callbacks fired and in
     * what order.
     */
    private String calls = "";
    private final PermissionRequester requester = new PermissionRequester(activity, new PermissionCallback()
    {
        public int getPermissionsRequestCode() { return 7; }
        public void requestPermissionsSuccess() { calls += "success "; }
        public void requestPermissionsFail() { calls += "fail "; }
    });

    @Test
    public void asksOnlyForDeniedPermissions()
    {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        requester.requestPermissions(permissions);
        // When everything is already granted, no request is made and success is reported at once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("success ", calls);

        shadowOf(activity.getApplication()).denyPermissions(RECORD_AUDIO);
        requester.requestPermissions(permissions);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[] {RECORD_AUDIO}, request.requestedPermissions);
        // Still one success: asking for the denied permission reports nothing until a result
        // arrives.
        assertEquals("success ", calls);
    }

    @Test
    public void reportsOnlyItsOwnResult()
    {
        // A different request code returns false and fires no callback.
        assertFalse(requester.onRequestPermissionsResult(8, permissions, new int[] {0, 0}));
        assertEquals("", calls);
        assertTrue(requester.onRequestPermissionsResult(7, permissions, new int[] {0, -1}));
        assertTrue(requester.onRequestPermissionsResult(7, permissions, new int[] {0, 0}));
        // An empty grant array counts as failure.
        assertTrue(requester.onRequestPermissionsResult(7, permissions, new int[0]));
        assertEquals("fail success fail ", calls);
    }
}
