/*
 * Mutable box: both fields are public and can be reassigned at any time, and work starts null.
 */
package app.holders;

/**
 * Holds one value for code that reaches it later, and the work to run for it.
 */
public class Holder {
    public Object value;
    public Runnable work;

    public Holder(Object value) {
        this.value = value;
    }
}
