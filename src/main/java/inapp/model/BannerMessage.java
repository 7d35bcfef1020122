/*
 * Banner-type in-app message holding a title, body, image URL, message id and action key. It has
 * value equality over those five fields, and the campaign metadata kept by the base class plays no
 * part in equals or hashCode.
 */
package inapp.model;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.CampaignMetadata;

public final class BannerMessage extends InAppMessage
{
  public final MessageKey action;
  public final StringPair body;
  public final String imageUrl;
  public final MessageId messageId;
  public final StringPair title;

  public BannerMessage(CampaignMetadata metadata, StringPair title, StringPair body, MessageId messageId, MessageKey action, String imageUrl)
  {
    super(metadata, MessageType.BANNER);
    this.title = title;
    this.body = body;
    this.messageId = messageId;
    this.action = action;
    this.imageUrl = imageUrl;
  }

  @Override
  public final MessageId getMessageId() {
    // Overrides the base method, which returns null.
    return messageId;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof BannerMessage)) return false;
    BannerMessage other = (BannerMessage)o;
    if(hashCode() != other.hashCode()) return false;
    StringPair otherBody = other.body;
    // body, messageId and action may be null and are compared null-safely. title and imageUrl are
    // dereferenced, so they must be non-null.
    if(body == null && otherBody != null || body != null && !body.equals(otherBody)) return false;
    MessageId otherMessageId = other.messageId;
    if(messageId == null && otherMessageId != null || messageId != null && !messageId.equals(otherMessageId)) return false;
    MessageKey otherAction = other.action;
    if(action == null && otherAction != null || action != null && !action.equals(otherAction)) return false;
    if(!title.equals(other.title)) return false;
    if(!imageUrl.equals(other.imageUrl)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    // The hash is a plain sum of field hashes, with 0 for a null field. Equal messages therefore
    // share a hash, which lets equals reject early on a hash mismatch.
    int hash1 = body == null ? 0 : body.hashCode();
    int hash2 = messageId == null ? 0 : messageId.hashCode();
    int hash3 = action == null ? 0 : action.hashCode();
    int hash = hash1 + hash2 + hash3 + title.hashCode();
    return hash + imageUrl.hashCode();
  }
}
