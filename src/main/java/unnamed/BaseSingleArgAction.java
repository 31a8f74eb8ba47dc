/*
 * Empty abstract base for one-argument Kotlin function objects, adding no members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class BaseSingleArgAction implements Function1 {}
