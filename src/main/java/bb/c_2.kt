package bb

/**
 * The package fragment that holds the built-in classes, which app.platform.mapping.f_2 picks.
 */
interface c_2
