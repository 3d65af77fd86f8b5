/*
 * FunctionType whose invoke takes three Object arguments and returns an Object.
 */
package app.invokers;

import app.functions.FunctionType;

public interface Function3 extends FunctionType {
    Object invoke(Object value1, Object value2, Object value3);
}
