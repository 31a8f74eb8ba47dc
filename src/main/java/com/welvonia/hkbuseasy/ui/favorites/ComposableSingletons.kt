/*
 * Holds fixed composable lambda instances in one nested object each for AlightScreenKt,
 * FavoriteGroupDialogsKt and FavoritesScreenKt. Each val is built once, when its enclosing object
 * is first accessed, so every reference to it returns the same instance. Every val is built by
 * composableLambdaInstance from an integer key, a false tracked flag and a block object taking an
 * integer argument. All keys in the file are distinct. No integer argument repeats within one
 * block type.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposableContentLambda
import unnamed.ComposableSlots
import unnamed.ComposeSlotDispatcher

object ComposableSingletons {
    object AlightScreenKt {
        /**
         * Because tracked is false, the lambda is not registered for recomposition tracking, which
         * fits a holder whose block never changes.
         */
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            947989443,
            false,
            ComposableContentLambda(12)
        )

        val `lambda-2`: ComposableLambda = composableLambdaInstance(
            -1796699582,
            false,
            ComposeSlotDispatcher(2)
        )
    }

    /**
     * Seventeen holders, each pairing a distinct key with either ComposableContentLambda or
     * ComposeSlotDispatcher and an integer argument used nowhere else for that type.
     */
    object FavoriteGroupDialogsKt {
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            1690898394,
            false,
            ComposableContentLambda(18)
        )

        val `lambda-2`: ComposableLambda = composableLambdaInstance(
            1250982256,
            false,
            ComposableContentLambda(28)
        )

        val `lambda-3`: ComposableLambda = composableLambdaInstance(
            -700322629,
            false,
            ComposableContentLambda(29)
        )

        val `lambda-4`: ComposableLambda = composableLambdaInstance(
            1242563717,
            false,
            ComposableContentLambda(19)
        )

        val `lambda-5`: ComposableLambda = composableLambdaInstance(
            1506584582,
            false,
            ComposableContentLambda(20)
        )

        /**
         * The dispatcher-backed dialog holders take consecutive arguments 8, 9 and 10 here, then
         * 11 and 12 at lambda-12 and lambda-13.
         */
        val `lambda-6`: ComposableLambda = composableLambdaInstance(
            796511240,
            false,
            ComposeSlotDispatcher(8)
        )

        val `lambda-7`: ComposableLambda = composableLambdaInstance(
            1098648504,
            false,
            ComposeSlotDispatcher(9)
        )

        val `lambda-8`: ComposableLambda = composableLambdaInstance(
            -1650234890,
            false,
            ComposeSlotDispatcher(10)
        )

        val `lambda-9`: ComposableLambda = composableLambdaInstance(
            1380415761,
            false,
            ComposableContentLambda(21)
        )

        val `lambda-10`: ComposableLambda = composableLambdaInstance(
            -342648745,
            false,
            ComposableContentLambda(22)
        )

        val `lambda-11`: ComposableLambda = composableLambdaInstance(
            291650264,
            false,
            ComposableContentLambda(23)
        )

        val `lambda-12`: ComposableLambda = composableLambdaInstance(
            -1173837073,
            false,
            ComposeSlotDispatcher(11)
        )

        val `lambda-13`: ComposableLambda = composableLambdaInstance(
            -1445891667,
            false,
            ComposeSlotDispatcher(12)
        )

        val `lambda-14`: ComposableLambda = composableLambdaInstance(
            -842415447,
            false,
            ComposableContentLambda(24)
        )

        val `lambda-15`: ComposableLambda = composableLambdaInstance(
            -978442744,
            false,
            ComposableContentLambda(25)
        )

        val `lambda-16`: ComposableLambda = composableLambdaInstance(
            313218882,
            false,
            ComposableContentLambda(26)
        )

        val `lambda-17`: ComposableLambda = composableLambdaInstance(
            2032683563,
            false,
            ComposableContentLambda(27)
        )
    }

    /**
     * Only this holder uses ComposableSlots, with arguments 0, 1 and 2, alongside a single
     * ComposeSlotDispatcher.
     */
    object FavoritesScreenKt {
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            -599533127,
            false,
            ComposableSlots(0)
        )

        val `lambda-2`: ComposableLambda = composableLambdaInstance(
            -27437888,
            false,
            ComposableSlots(1)
        )

        val `lambda-3`: ComposableLambda = composableLambdaInstance(
            597554487,
            false,
            ComposableSlots(2)
        )

        /**
         * The dispatcher argument 13 continues after the 8 to 12 used by the dialog holders and
         * the 2 used in AlightScreenKt.
         */
        val `lambda-4`: ComposableLambda = composableLambdaInstance(
            1543561496,
            false,
            ComposeSlotDispatcher(13)
        )
    }
}
