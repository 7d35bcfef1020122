/*
 * Card-type in-app message with a primary and secondary action and message id, plus title, body
 * and image URL. Equality and hashing cover those seven fields but not the campaign metadata.
 * body, secondaryAction, messageId and secondaryMessageId may be null, while title, action and
 * imageUrl must be set, since equals and hashCode dereference them.
 */
package inapp.model;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.CampaignMetadata;

public final class CardMessage extends InAppMessage
{
  public final MessageKey action;
  public final StringPair body;
  public final String imageUrl;
  public final MessageId messageId;
  public final MessageKey secondaryAction;
  public final MessageId secondaryMessageId;
  public final StringPair title;

  /**
   * Argument order: the two message ids come before the image URL, and the primary and secondary
   * actions come last.
   */
  public CardMessage(CampaignMetadata metadata, StringPair title, StringPair body, MessageId messageId, MessageId secondaryMessageId, String imageUrl, MessageKey action, MessageKey secondaryAction)
  {
    super(metadata, MessageType.CARD);
    this.title = title;
    this.body = body;
    this.messageId = messageId;
    this.secondaryMessageId = secondaryMessageId;
    this.imageUrl = imageUrl;
    this.action = action;
    this.secondaryAction = secondaryAction;
  }

  @Override
  public final MessageId getMessageId() {
    // Returns the primary id; secondaryMessageId is reachable only through its field.
    return messageId;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof CardMessage)) return false;
    CardMessage other = (CardMessage)o;
    // Equal hashes do not imply equality: the field checks below still decide.
    if(hashCode() != other.hashCode()) return false;
    StringPair otherBody = other.body;
    if(body == null && otherBody != null || body != null && !body.equals(otherBody)) return false;
    MessageKey otherSecondaryAction = other.secondaryAction;
    if(secondaryAction == null && otherSecondaryAction != null || secondaryAction != null && !secondaryAction.equals(otherSecondaryAction)) return false;
    MessageId otherMessageId = other.messageId;
    if(messageId == null && otherMessageId != null || messageId != null && !messageId.equals(otherMessageId)) return false;
    MessageId otherSecondaryMessageId = other.secondaryMessageId;
    if(secondaryMessageId == null && otherSecondaryMessageId != null || secondaryMessageId != null && !secondaryMessageId.equals(otherSecondaryMessageId)) return false;
    if(!title.equals(other.title)) return false;
    if(!action.equals(other.action)) return false;
    if(!imageUrl.equals(other.imageUrl)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    int hash1 = body == null ? 0 : body.hashCode();
    int hash2 = secondaryAction == null ? 0 : secondaryAction.hashCode();
    int hash3 = messageId == null ? 0 : messageId.hashCode();
    int hash4 = secondaryMessageId == null ? 0 : secondaryMessageId.hashCode();
    // Because the hash is a sum, swapping messageId and secondaryMessageId gives the same hash,
    // and only the field-by-field checks in equals tell such messages apart.
    int hash = hash1 + hash2 + hash3 + hash4 + title.hashCode();
    hash += imageUrl.hashCode();
    return hash + action.hashCode();
  }
}
