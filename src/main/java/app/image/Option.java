/*
 * A named option that pairs a non-empty key with a default value and a digester, which writes the
 * key and value into a digest. Instances made through of share one digester. Equality and hashing
 * use the key alone.
 */
package app.image;

import android.text.TextUtils;

import callback.IndexedCallback;

/**
 * A keyed option with a default value.
 */
public final  class Option {
  /**
   * Shared digester used by every option built through of.
   */
  public static final IndexedCallback EMPTY_UPDATER =
      new IndexedCallback(12);

  public final Object defaultValue;
  public final String key;
  public final KeyDigester updater;
  /** The key's bytes, encoded on first use. */
  public volatile byte[] keyBytes;

  /**
   * Returns a new {@link Option} with the given default value and key.
   */
  public static Option of(Object defaultValue, String key) {
    return new Option(key, defaultValue, EMPTY_UPDATER);
  }

  public Option(String key, Object defaultValue, KeyDigester updater) {
    // TextUtils.isEmpty rejects both a null and an empty key, so equals and hashCode below never
    // see a null key.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.defaultValue = defaultValue;
    this.key = key;
    this.updater = updater;
  }
  
  @Override
  public boolean equals(Object o) {
    // Two options with the same key are equal even when their defaults or digesters differ, so a
    // map keyed by Option holds only one of them.
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
