/*
 * Cancels a pending callback: calling c() removes this exact Runnable from the owner's handler, so
 * whatever posted it must have posted the same instance.
 */
package app.crash;

import app.coroutines.S_2;

public final class HandlerCallbackCanceller implements S_2 {
   public final Runnable callback;
   public final HandlerOwner owner;

   public HandlerCallbackCanceller(HandlerOwner owner, Runnable callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void c() {
      this.owner.handler.removeCallbacks(this.callback);
   }
}
