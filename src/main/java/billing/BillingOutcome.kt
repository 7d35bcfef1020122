package billing

/** The result of a billing call: 0 means success. */
class BillingOutcome(val responseCode: Int)
