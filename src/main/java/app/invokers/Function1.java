/*
 * FunctionType whose invoke takes one Object argument and returns an Object.
 */
package app.invokers;

import app.functions.FunctionType;

public interface Function1 extends FunctionType {
    Object invoke(Object value);
}
