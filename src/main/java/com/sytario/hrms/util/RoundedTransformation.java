/*
 * Picasso transformation that paints the source onto a new ARGB bitmap of the same size as a
 * rounded rectangle, leaving the corners transparent.
 */
package com.sytario.hrms.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Rounds the corners of a picture loaded by Picasso.
 */
public class RoundedTransformation implements Transformation {

    private static final float RADIUS_FRACTION = 0.2f;

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The corner radius is a fifth of the shorter edge: a 400x300 picture gets 60 px corners.
        float radius = Math.min(source.getWidth(), source.getHeight()) * RADIUS_FRACTION;
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Once the source is painted into the new bitmap, it is recycled, as Picasso expects of a
        // transformation that returns a different bitmap.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso puts this key into its cache key, so it must change if the rounding changes.
        return "rounded";
    }
}
