/*
 * Checks that BitmapUtil.toPngBytes yields PNG bytes that decode back to the same size and pixel,
 * and that its boolean argument decides whether the source bitmap is recycled.
 */
package com.valnovan.chess.bitmap;

import static org.junit.Assert.*;

import android.graphics.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest
{
    @Test
    public void encodesPngAndRecyclesWhenAsked()
    {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // A single red corner pixel shows that pixel data survives the round trip, not just the
        // dimensions.
        bitmap.setPixel(2, 1, Color.RED);
        byte[] png = BitmapUtil.toPngBytes(bitmap, false);
        assertFalse(bitmap.isRecycled());
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        assertEquals(Color.RED, decoded.getPixel(2, 1));

        BitmapUtil.toPngBytes(bitmap, true);
        assertTrue(bitmap.isRecycled());
    }
}
