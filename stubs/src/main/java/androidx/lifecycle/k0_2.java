// Stand-in for an obfuscated androidx.lifecycle ViewModel subclass made by an initializer factory.
package androidx.lifecycle;

public class k0_2 extends n0_2 {
}
