/*
 * Handles a dialog button press by kind. Kind 0 opens cg0.q with a VIEW intent handed to
 * target.g.a. Kinds 1 and 3 clear cg0's k flag. Kind 2 starts a coroutine in target.b. Any other
 * kind stores the pressed button index in an AtomicInteger target.
 */
package unnamed

import ads_mobile_sdk.cg0
import ads_mobile_sdk.pf0
import ads_mobile_sdk.wh3

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DialogClickAction(
    val kind: Int,
    val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (this.kind) {
            0 -> {
                val target = this.target as cg0
                target.g.a(Intent(
                    "android.intent.action.VIEW",
                    cg0.q
                ).putExtras(
                    Bundle().apply {
                        // The session key is present even with a null binder, which the Custom
                        // Tabs protocol uses to mark the intent as a custom tab request.
                        putBinder(
                            "android.support.customtabs.extra.SESSION",
                            null
                        )
                        // Tags the intent with target.p as the calling application id for the
                        // browser.
                        putString(
                            "com.android.browser.application_id",
                            target.p
                        )
                    }
                ))
            }
            // Kinds 1 and 3 act the same, so either one clears the flag on cancel or dismiss.
            1 -> (this.target as cg0).k.set(false)
            2 -> {
                val target = this.target as cg0
                // EmptyCoroutineContext adds nothing, so the dispatcher and job come only from
                // target.b.
                @Suppress("UNCHECKED_CAST")
                target.b.launch(
                    EmptyCoroutineContext,
                    block = wh3(pf0(target, null), null) as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> (this.target as cg0).k.set(false)
            else -> (this.target as AtomicInteger).set(which)
        }


    }
}
