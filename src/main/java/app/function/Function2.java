/*
 * Callback interface whose invoke takes two arguments and returns an R.
 */
package app.function;

import kotlin.Function;

public interface Function2<P1, P2, R> extends Function {
    R invoke(P1 p1, P2 p2);
}
