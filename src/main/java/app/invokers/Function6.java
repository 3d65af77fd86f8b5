/*
 * FunctionType whose invoke takes six Object arguments and returns an Object.
 */
package app.invokers;

import app.functions.FunctionType;

public interface Function6 extends FunctionType {
    Object invoke(Object value1, Object value2, Object value3, Object value4, Object value5, Object value6);
}
