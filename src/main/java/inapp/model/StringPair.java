/*
 * Value object of two strings. first may be null, while second must be non-null because equals and
 * hashCode dereference it.
 */
package inapp.model;

public final class StringPair
{
  public final String first;
  public final String second;

  public StringPair(String first, String second)
  {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object o)
  {
    if(o == this) return true;
    if(!(o instanceof StringPair)) return false;
    StringPair other = (StringPair)o;
    if(hashCode() != other.hashCode()) return false;
    String pvalue = other.first;
    // A null first matches only another null first.
    if(first == null && pvalue != null || first != null && !first.equals(pvalue)) return false;
    if(!second.equals(other.second)) return false;
    return true;
  }

  @Override
  public final int hashCode()
  {
    // The hash is second's hash plus first's hash when first is set. With first null, the hash
    // equals second's hash alone.
    int hash = second.hashCode();
    if(first == null) return hash;
    return first.hashCode() + hash;
  }
}
