/*
 * Resolves the launcher activity from the manifest Robolectric parsed and runs it through setup.
 * It then checks that it is HomeActivity, that App.instance and app.activity point at the running
 * application and activity, and that the theme left in effect is AppTheme.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.fongmi.android.tv.App;
import com.yl.toq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does: the manifest's launch activity, through to resumed. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsHomeWithSplashThemeApplied() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which would make the next line
        // throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();

        // Throws ClassCastException if the launcher is any other activity.
        HomeActivity home = (HomeActivity) controller.get();
        assertSame(app, App.instance);
        assertSame(home, app.activity);
        // The splash theme hands over to its post-splash theme.
        assertEquals(R.style.AppTheme, home.getThemeResId());
    }
}
