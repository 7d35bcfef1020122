/*
 * Holds a single Cache instance created once when the class loads; the class is abstract, so it
 * only serves as a holder for that shared field.
 */
package inapp.model;

import cache.Cache;

public abstract class Defaults
{
  public static final Cache DEFAULTS = new Cache(9);
}
