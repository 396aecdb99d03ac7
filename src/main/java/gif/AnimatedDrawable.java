/*
 * Wraps encoded GIF bytes as a Drawable; drawing, alpha and colour filter do nothing here, and the
 * opacity reports translucent so views never treat it as opaque.
 */
package gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** An animated image (GIF) drawable holding its encoded bytes; its frames are drawn by the GIF library. */
public class AnimatedDrawable extends Drawable {
    public final byte[] data;

    public AnimatedDrawable(byte[] data) {
        this.data = data;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
