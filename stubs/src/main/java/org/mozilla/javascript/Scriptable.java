// Stand-in for the script engine's (Rhino's) Scriptable: a script object.
package org.mozilla.javascript;

public interface Scriptable {
}
