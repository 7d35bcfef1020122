/*
 * Pairs one Key with one Value in two fields that are set once in the constructor.
 */
package app.annotations;

import app.keys.Key;

import app.values.Value;

public final class KeyValuePair {
   public final Key key;
   public final Value value;

   public KeyValuePair(Key key, Value value) {
      this.key = key;
      this.value = value;
   }
}
