package Na

/**
 * A class id that app.platform.mapping.PlatformMutabilityMapping pairs; [a] gives its full name.
 */
class b_2(private val fqName: c_2) {
    fun a(): c_2 = fqName
}
