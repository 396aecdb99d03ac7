package net;

/** Makes the HTTP connections of license requests. */
public final class HttpFactory {
}
