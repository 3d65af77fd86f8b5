/*
 * Empty FunctionType subtype with no method, used only as a type to refer to.
 */
package app.invokers;

import app.functions.FunctionType;

public interface Action1 extends FunctionType {
}
