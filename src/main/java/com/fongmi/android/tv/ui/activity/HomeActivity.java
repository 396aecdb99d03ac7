/*
 * Sets up the launcher screen.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import app.wrapper.LottieCache;

import callback.SpeedCallback;

import compat.CompatActivity;

/** The launcher activity: applies the splash theme and owns the speed dialog. */
public class HomeActivity extends CompatActivity implements SpeedCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, since an activity's theme must be in place
        // before its views are created.
        new LottieCache(this).applySplashTheme();
        super.onCreate(savedInstanceState);
    }
}
