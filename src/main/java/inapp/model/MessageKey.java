/*
 * Pairs a key string with an ActionData target. Either may be null, and equality compares them
 * null-safely.
 */
package inapp.model;

public final class MessageKey
{
  public final ActionData target;
  public final String key;

  public MessageKey(String key, ActionData target)
  {
    this.key = key;
    this.target = target;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof MessageKey)) return false;
    MessageKey other = (MessageKey)o;
    if(hashCode() != other.hashCode()) return false;
    String otherKey = other.key;
    // Two null keys count as equal, and a null against a non-null key does not.
    if(key == null && otherKey != null || key != null && !key.equals(otherKey)) return false;
    ActionData otherTarget = other.target;
    if(target == null && otherTarget != null || target != null && !target.equals(otherTarget)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    // The hash is the sum of both field hashes, with 0 for null; a key and target that are both
    // null give 0.
    int hash = key != null ? key.hashCode() : 0;
    return hash + (target != null ? target.hashCode() : 0);
  }
}
