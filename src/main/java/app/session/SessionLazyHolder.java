/*
 * Holds one Format that FormatFactory builds once, when this class is first initialized.
 */
package app.session;

import config.ConfigBlock;
import format.Format;
import support.FormatFactory;

public abstract class SessionLazyHolder {
    public static final Format instanceLazy = FormatFactory.create(new ConfigBlock(2));

}
