/*
 * Encodes an Android Bitmap as PNG bytes in memory and can recycle the bitmap once it is
 * compressed.
 */
package com.valnovan.chess.bitmap;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil
{
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        // Recycling happens only after compress has written all bytes, and the caller must not use
        // the bitmap afterwards.
        if (recycle)
        {
            bitmap.recycle();
        }

        byte[] bytes = outputStream.toByteArray();
        try
        {
            outputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bytes;
    }
}
