/*
 * Value object pairing a StringPair of content with an action URL, equal only when both fields are
 * equal.
 */
package inapp.model;

public final class ActionData
{
  public final String actionUrl;
  public final StringPair content;

  public ActionData(StringPair content, String actionUrl)
  {
    this.content = content;
    this.actionUrl = actionUrl;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof ActionData)) return false;
    ActionData other = (ActionData)o;
    // The hash check rejects most unequal objects cheaply. Both fields are dereferenced here and
    // in hashCode, so a null field throws NullPointerException.
    if(hashCode() != other.hashCode()) return false;
    if(!content.equals(other.content)) return false;
    if(!actionUrl.equals(other.actionUrl)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    int hash = content.hashCode();
    return actionUrl.hashCode() + hash;
  }
}
