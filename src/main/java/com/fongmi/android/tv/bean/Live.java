package com.fongmi.android.tv.bean;

/** A live source; it carries a spider as a site does. */
public class Live extends Site {
}
