/*
 * Static holder for shared default helper instances plus two argument checks that throw on bad
 * input.
 */
package util.validation;

import categories.ThemeCategoryFragmentCompanion;

import encoders.DefaultEncoder;

import helpers.DefaultSerializer;
import helpers.SuccessLog;
import helpers.ThemeCategoryWithSelectBackgroundFragmentCompanion;

public abstract class ValidationHelpers {

    /**
     * These instances are created once at class load and shared by all callers.
     */
    public static final DefaultSerializer defaultSerializer = new DefaultSerializer(9);

    public static final DefaultEncoder defaultEncoder = new DefaultEncoder(2);

    public static final ThemeCategoryFragmentCompanion defaultParser = new ThemeCategoryFragmentCompanion(9);

    public static final ThemeCategoryWithSelectBackgroundFragmentCompanion defaultMapper = new ThemeCategoryWithSelectBackgroundFragmentCompanion(9);

    public static final SuccessLog defaultFactory = new SuccessLog();

    public static final ThemeCategoryFragmentCompanion defaultLooper = new ThemeCategoryFragmentCompanion(10);

    /**
     * Throws a NullPointerException carrying str when o is null; otherwise returns without effect.
     */
    public static void requireNonNull(Object o, String str) {
        if (o == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Accepts only values above zero. For example, i = 0 with str "count" throws an
     * IllegalArgumentException with the message "count > 0 required but it was 0".
     */
    public static void requirePositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }
}
