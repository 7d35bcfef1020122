/*
 * Value object for a rate limit: a count allowed per duration under a limiter key. The constructor
 * always sets the key to the same constant, so every instance shares it. equals compares all three
 * fields, hashCode combines them with the multiplier 1000003, and toString prints them.
 */
package inapp.model;

public final class RateLimit
{
  public final long limit;
  public final String limiterKey;
  public final long timeToLiveMillis;

  public RateLimit(long limitForDuration, long durationMs)
  {
    // Since the key is fixed, two limits are equal exactly when limit and duration match.
    limiterKey = "APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY";
    limit = limitForDuration;
    timeToLiveMillis = durationMs;
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean cmp = true;
    if(o == this) return cmp;
    if(o instanceof RateLimit)
    {
      RateLimit cmpObj = (RateLimit) o;
      return limiterKey.equals(cmpObj.limiterKey) && limit == cmpObj.limit && timeToLiveMillis == cmpObj.timeToLiveMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = limiterKey.hashCode();
    long j = limit;
    long j2 = timeToLiveMillis;
    // Each long is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does; a
    // value such as 5 has a zero high half and folds to 5.
    return (((h ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003 ^ ((int) ((j2 >>> 32) ^ j2));
  }

  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder("RateLimit{limiterKey=");
    sb.append(limiterKey);
    sb.append(", limit=");
    sb.append(limit);
    sb.append(", timeToLiveMillis=");
    sb.append(timeToLiveMillis);
    sb.append("}");
    return sb.toString();
  }
}
