package campaign;

/** The campaign an in-app message belongs to (inapp.model keeps it as the message's content). */
public final class CampaignMetadata {
}
