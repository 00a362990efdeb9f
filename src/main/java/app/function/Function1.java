/*
 * Callback interface whose invoke takes one argument and returns an R.
 */
package app.function;

import kotlin.Function;

public interface Function1<P1, R> extends Function {
    R invoke(P1 p1);
}
