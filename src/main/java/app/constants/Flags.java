/*
 * Holds a single shared Boolean constant, defaultFlag, set to false.
 */
package app.constants;

public abstract class Flags {

    public static final Boolean defaultFlag = false;
}
