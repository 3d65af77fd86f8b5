/*
 * FunctionType whose invoke takes four Object arguments and returns an Object.
 */
package app.invokers;

import app.functions.FunctionType;

public interface Function4 extends FunctionType {
    Object invoke(Object value1, Object value2, Object value3, Object value4);
}
