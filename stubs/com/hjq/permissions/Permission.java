// Stand-in for XXPermissions (com.hjq.permissions), which is not served: the permission names
// the app refers to through this class.
package com.hjq.permissions;

public final class Permission {

    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";

    public static final String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";

    private Permission() {
    }
}
