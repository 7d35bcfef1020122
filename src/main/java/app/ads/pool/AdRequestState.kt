package app.ads.pool

/** How far a request has got. */
enum class AdRequestState { IDLE, LOADING, SHOWING }
