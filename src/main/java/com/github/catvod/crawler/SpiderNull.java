package com.github.catvod.crawler;

/** The spider given when none can be made: it answers nothing. */
public class SpiderNull extends Spider {
}
