/*
 * Abstract base for Kotlin three-argument function objects, adding no members.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class ComposableLambdaBase implements Function3 {
}
