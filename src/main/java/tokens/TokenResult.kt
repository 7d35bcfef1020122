package tokens

/** An installation auth token and when it expires. */
class TokenResult(val token: String, val tokenExpirationTimestamp: Long)
