/*
 * Immutable session status whose only data is the isSignOut flag, so equals, hashCode and toString
 * all depend on that one field.
 */
package app.session;

public final class NotAuthenticated implements SessionStatus {
   public final boolean isSignOut;

   public NotAuthenticated(boolean isSignOut) {
      this.isSignOut = isSignOut;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NotAuthenticated)) {
         return false;
      } else {
         NotAuthenticated status = (NotAuthenticated)other;
         return this.isSignOut == status.isSignOut;
      }
   }

   @Override
   public final int hashCode() {
      // Hashing only the flag keeps equal statuses at the same hash, for example two instances
      // with isSignOut true.
      return Boolean.hashCode(this.isSignOut);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NotAuthenticated(isSignOut=");
      return androidx.lifecycle.A_2.l(builder, this.isSignOut, ')');
   }
}
