/*
 * In-app message holding only metadata and a caller-given type. It keeps the base null message id
 * and identity equality, since it overrides neither.
 */
package inapp.model;

import com.google.firebase.inappmessaging.model.MessageType;

import campaign.CampaignMetadata;

public final class UnknownMessage extends InAppMessage
{
  public UnknownMessage(CampaignMetadata metadata, MessageType type) {
    super(metadata, type);
  }
}
