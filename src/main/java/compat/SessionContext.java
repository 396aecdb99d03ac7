package compat;

/** The context a media session controller works in. */
public class SessionContext {
}
