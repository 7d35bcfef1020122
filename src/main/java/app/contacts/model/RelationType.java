/*
 * Maps each relationship kind to the provider's Relation TYPE integer, so a relation row's type
 * can be written or compared through getValue.
 */
package app.contacts.model;

import android.provider.ContactsContract;

public enum RelationType implements TypedValue2 {

    /**
     * CUSTOM, declared last with ordinal 14, carries the provider's custom value 0, so ordinal()
     * cannot replace value.
     */
    ASSISTANT(ContactsContract.CommonDataKinds.Relation.TYPE_ASSISTANT),
    BROTHER(ContactsContract.CommonDataKinds.Relation.TYPE_BROTHER),
    CHILD(ContactsContract.CommonDataKinds.Relation.TYPE_CHILD),
    DOMESTIC_PARTNER(ContactsContract.CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER),
    FATHER(ContactsContract.CommonDataKinds.Relation.TYPE_FATHER),
    FRIEND(ContactsContract.CommonDataKinds.Relation.TYPE_FRIEND),
    MANAGER(ContactsContract.CommonDataKinds.Relation.TYPE_MANAGER),
    MOTHER(ContactsContract.CommonDataKinds.Relation.TYPE_MOTHER),
    PARENT(ContactsContract.CommonDataKinds.Relation.TYPE_PARENT),
    PARTNER(ContactsContract.CommonDataKinds.Relation.TYPE_PARTNER),
    REFERRED_BY(ContactsContract.CommonDataKinds.Relation.TYPE_REFERRED_BY),
    RELATIVE(ContactsContract.CommonDataKinds.Relation.TYPE_RELATIVE),
    SISTER(ContactsContract.CommonDataKinds.Relation.TYPE_SISTER),
    SPOUSE(ContactsContract.CommonDataKinds.Relation.TYPE_SPOUSE),
    CUSTOM(ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM);

    /**
     * Shared helper instance, created once when the enum class initialises.
     */
    public static final RelationTypeHelper helper = new RelationTypeHelper();

    /**
     * Provider integer for the constant; getValue returns this same number.
     */
    public final int value;

    RelationType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
