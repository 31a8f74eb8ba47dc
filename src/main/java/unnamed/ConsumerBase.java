/*
 * Raw-typed Consumer with no body, so any concrete subclass must implement accept.
 */
package unnamed;

import java.util.function.Consumer;

public abstract class ConsumerBase implements Consumer {}
