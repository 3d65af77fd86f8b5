/*
 * FunctionType whose invoke takes two Object arguments and returns an Object.
 */
package app.invokers;

import app.functions.FunctionType;

public interface Function2 extends FunctionType {
    Object invoke(Object value1, Object value2);
}
