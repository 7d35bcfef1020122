package wa

/**
 * Where a lookup comes from; app.scope.ScopeSupplier looks up while gathering all descriptors.
 */
enum class c_2 { WHEN_GET_ALL_DESCRIPTORS }
