/*
 * Holds an installation id and an auth token, and either may be null.
 */
package installation

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
