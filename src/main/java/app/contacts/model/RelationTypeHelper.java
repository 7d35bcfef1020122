/*
 * Final class declaring no members; RelationType holds one shared instance of it.
 */
package app.contacts.model;

public final class RelationTypeHelper {
}
