package app.catalog

/** One named entry of the [Catalog] (DebugMenuActions 19 and 21 list them). */
class CatalogEntry(val name: String)

/**
 * The smallest shape of the catalog that DebugMenuActions 19 and 21 read: entries grouped as
 * core (with one nested entry), optional and special.
 */
object Catalog {
    class Nested(val item: CatalogEntry)
    class Core(
        val first: CatalogEntry,
        val second: CatalogEntry,
        val third: CatalogEntry,
        val fourth: CatalogEntry,
        val nested: Nested,
    )
    class Optional(val first: CatalogEntry, val second: CatalogEntry, val third: CatalogEntry)
    class Special(val entry: CatalogEntry)

    val core = Core(
        CatalogEntry("core.first"), CatalogEntry("core.second"), CatalogEntry("core.third"),
        CatalogEntry("core.fourth"), Nested(CatalogEntry("core.nested.item")),
    )
    val optional = Optional(CatalogEntry("optional.first"), CatalogEntry("optional.second"), CatalogEntry("optional.third"))
    val special = Special(CatalogEntry("special.entry"))
}
