/*
 * In-app message whose type comes from the caller and whose action and message id are set after
 * construction through public fields. Equality and hashing use only those two fields, not the
 * metadata or the type.
 */
package inapp.model;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.CampaignMetadata;

public final class TypedMessage extends InAppMessage
{
  public MessageKey action;
  /**
   * Must be set before equals or hashCode runs, since both dereference it.
   */
  public MessageId messageId;

  public TypedMessage(CampaignMetadata metadata, MessageType type)
  {
    super(metadata, type);
  }

  @Override
  public final MessageId getMessageId() {
    return messageId;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof TypedMessage)) return false;
    TypedMessage other = (TypedMessage)o;
    if(hashCode() != other.hashCode()) return false;
    MessageKey otherAction = other.action;
    if(action == null && otherAction != null || action != null && !action.equals(otherAction)) return false;
    // messageId is dereferenced directly, so comparing a message whose id was never set throws
    // NullPointerException.
    if(!messageId.equals(other.messageId)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    // The action hash, or 0 when action is null, is added to the id hash.
    int hash = action == null ? 0 : action.hashCode();
    return hash + messageId.hashCode();
  }
}
