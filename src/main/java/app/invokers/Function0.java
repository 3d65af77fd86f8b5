/*
 * FunctionType taking no arguments, whose invoke() returns a single Object result.
 */
package app.invokers;

import app.functions.FunctionType;

public interface Function0 extends FunctionType {
    Object invoke();
}
