/*
 * A static loader of the splash icon; the private constructor prevents instances.
 */
package splash;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads the splash screen's icon. */
public final class SplashIcons {

    private SplashIcons() {
    }

    public static Drawable load(Context context, int resourceId) {
        // Context.getDrawable throws Resources.NotFoundException for an id with no resource.
        return context.getDrawable(resourceId);
    }
}
