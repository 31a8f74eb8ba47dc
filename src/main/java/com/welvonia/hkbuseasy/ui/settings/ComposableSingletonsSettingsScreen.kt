/*
 * Holds twenty-one composable lambdas as static fields, each built once when the object is first
 * used and shared by every caller. Fifteen wrap a StarRatingRowContent and six wrap a
 * ComposeContentLambda. Across this holder and the search screen's holder, ComposeContentLambda
 * indexes 0 to 11 and StarRatingRowContent indexes 1 to 16 each appear exactly once.
 */
package com.welvonia.hkbuseasy.ui.settings

import androidx.compose.runtime.internal.ComposableLambdaImpl
import unnamed.ComposeContentLambda
import unnamed.StarRatingRowContent

object `ComposableSingletons$SettingsScreenKt` {
    /**
     * Entries differ only in their integer key and their content index; the trailing false is the
     * same in every entry.
     */
    @JvmField
    val lambda1 = ComposableLambdaImpl(272173954, ComposeContentLambda(6, 0.toByte()), false)

    @JvmField
    val lambda2 = ComposableLambdaImpl(-27010492, StarRatingRowContent(3), false)

    @JvmField
    val lambda3 = ComposableLambdaImpl(-1306728722, StarRatingRowContent(4), false)

    @JvmField
    val lambda4 = ComposableLambdaImpl(367157445, StarRatingRowContent(5), false)

    @JvmField
    val lambda5 = ComposableLambdaImpl(720262068, StarRatingRowContent(6), false)

    @JvmField
    val lambda6 = ComposableLambdaImpl(-1024369955, StarRatingRowContent(7), false)

    @JvmField
    val lambda7 = ComposableLambdaImpl(-1195209412, StarRatingRowContent(8), false)

    @JvmField
    val lambda8 = ComposableLambdaImpl(-1366048869, StarRatingRowContent(9), false)

    @JvmField
    val lambda9 = ComposableLambdaImpl(-49842127, StarRatingRowContent(10), false)

    @JvmField
    val lambda10 = ComposableLambdaImpl(1228837581, StarRatingRowContent(11), false)

    @JvmField
    val lambda11 = ComposableLambdaImpl(997820820, ComposeContentLambda(8, 0.toByte()), false)

    @JvmField
    val lambda12 = ComposableLambdaImpl(-133107355, StarRatingRowContent(12), false)

    @JvmField
    val lambda13 = ComposableLambdaImpl(277503011, StarRatingRowContent(13), false)

    @JvmField
    val lambda14 = ComposableLambdaImpl(-190111443, StarRatingRowContent(14), false)

    @JvmField
    val lambda15 = ComposableLambdaImpl(-1872830202, ComposeContentLambda(9, 0.toByte()), false)

    @JvmField
    val lambda16 = ComposableLambdaImpl(1409207975, StarRatingRowContent(15), false)

    @JvmField
    val lambda17 = ComposableLambdaImpl(-1554567250, ComposeContentLambda(10, 0.toByte()), false)

    @JvmField
    val lambda18 = ComposableLambdaImpl(2140386083, StarRatingRowContent(16), false)

    @JvmField
    val lambda19 = ComposableLambdaImpl(-1170851670, ComposeContentLambda(11, 0.toByte()), false)

    /**
     * Index 2 sits here even though the StarRatingRowContent indexes above start at 3, so field
     * order does not follow index order.
     */
    @JvmField
    val lambda20 = ComposableLambdaImpl(-169012401, StarRatingRowContent(2), false)

    @JvmField
    val lambda21 = ComposableLambdaImpl(-1851731160, ComposeContentLambda(7, 0.toByte()), false)
}
