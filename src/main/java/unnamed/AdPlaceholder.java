package unnamed;

/** Marks an ad row among the campaigns in ListCampaignAdapter's items; it carries no data. */
public class AdPlaceholder {
}
