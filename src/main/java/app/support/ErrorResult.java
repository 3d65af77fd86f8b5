/*
 * A Producer that only ever fails: produce() throws a LookupException carrying message for every
 * type. type also changes toString(): type 8 renders the message between angle brackets through
 * CacheKeyUtil, and all other types use the default.
 */
package app.support;

import app.errors.LookupException;
import app.results.Producer;
import app.text.CacheKeyUtil;

public final class ErrorResult implements Producer {
    public final int type;
    public String message;

    /**
     * Leaves message null.
     */
    public ErrorResult(final int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 8:
                return CacheKeyUtil.appendAndBuild(new StringBuilder("<"), this.message, '>');
            default:
                return super.toString();
        }
    }

    public ErrorResult(final String message, final int type) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final Object produce() {
        switch (type) {
            case 6:
                throw new LookupException(this.message);
            default:
                throw new LookupException(this.message);
        }
    }

    /**
     * Defaults type to 5.
     */
    public ErrorResult(final String message) {
        this.type = 5;
        this.message = message;
    }
}
