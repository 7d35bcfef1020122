/*
 * Modal-type in-app message with title, body, image URL, message id and action, compared by value
 * over those five fields. Campaign metadata is left out of equality.
 */
package inapp.model;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.CampaignMetadata;

public final class ModalMessage extends InAppMessage
{
  public final MessageKey action;
  public final StringPair body;
  public final String imageUrl;
  public final MessageId messageId;
  public final StringPair title;

  public ModalMessage(CampaignMetadata metadata, StringPair title, StringPair body, MessageId messageId, MessageKey action, String imageUrl)
  {
    super(metadata, MessageType.MODAL);
    this.title = title;
    this.body = body;
    this.messageId = messageId;
    this.action = action;
    this.imageUrl = imageUrl;
  }

  @Override
  public final MessageId getMessageId() {
    // Replaces the base method's null with the stored id.
    return messageId;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof ModalMessage)) return false;
    ModalMessage other = (ModalMessage)o;
    if(hashCode() != other.hashCode()) return false;
    StringPair otherBody = other.body;
    // body, action and messageId are compared null-safely. title and imageUrl are dereferenced, so
    // they must be non-null.
    if(body == null && otherBody != null || body != null && !body.equals(otherBody)) return false;
    MessageKey otherAction = other.action;
    if(action == null && otherAction != null || action != null && !action.equals(otherAction)) return false;
    MessageId otherMessageId = other.messageId;
    if(messageId == null && otherMessageId != null || messageId != null && !messageId.equals(otherMessageId)) return false;
    if(!title.equals(other.title)) return false;
    if(!imageUrl.equals(other.imageUrl)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    // Field hashes are summed with 0 for null fields, keeping the hash consistent with equals.
    int hash1 = body == null ? 0 : body.hashCode();
    int hash2 = action == null ? 0 : action.hashCode();
    int hash3 = messageId == null ? 0 : messageId.hashCode();
    int hash = hash1 + hash2 + hash3 + title.hashCode();
    return hash + imageUrl.hashCode();
  }
}
