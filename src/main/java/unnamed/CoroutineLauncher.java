/*
 * Implements fj1.a by building an i62 from the owner r62 and wrapping it in a wh3. That wrapped
 * block, the owner's scope field c and an empty coroutine context are then passed to BuildersKt.c.
 */
package unnamed;

import ads_mobile_sdk.fj1;
import ads_mobile_sdk.i62;
import ads_mobile_sdk.r62;
import ads_mobile_sdk.wh3;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLauncher implements fj1 {
   public final r62 owner;

   public CoroutineLauncher(r62 owner) {
      this.owner = owner;
   }

   @Override
   public final void a() {
      r62 owner = this.owner;
      CoroutineScope scope = owner.c;
      i62 block = new i62(owner, null);
      // A null scope throws NullPointerException here, before any block is handed on.
      scope.getClass();
      wh3 wrappedBlock = new wh3(block, null);
      BuildersKt.c(scope, EmptyCoroutineContext.INSTANCE, wrappedBlock, 2);
   }
}
