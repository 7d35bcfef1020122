/*
 * Wraps a message id string, with equality and hash taken straight from that string.
 */
package inapp.model;

public final class MessageId
{
  public final String value;

  public MessageId(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof MessageId)) return false;
    MessageId other = (MessageId)o;
    if(hashCode() != other.hashCode()) return false;
    // value must be non-null: equals and hashCode both dereference it and would throw
    // NullPointerException.
    if(!value.equals(other.value)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }
}
