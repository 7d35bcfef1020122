/*
 * Base for in-app messages that stores campaign metadata and the message type, with getMessageId
 * returning null unless a subclass overrides it.
 */
package inapp.model;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.CampaignMetadata;

public abstract class InAppMessage
{
  public final MessageType type;
  public final CampaignMetadata content;

  public InAppMessage(CampaignMetadata content, MessageType type)
  {
    this.content = content;
    this.type = type;
  }

  public MessageId getMessageId() {
    return null;
  }
}
