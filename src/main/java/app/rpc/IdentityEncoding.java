/*
 * There is one shared instance with a fixed name; the private constructor leaves INSTANCE as the
 * only object of this class.
 */
package app.rpc;

/**
 * The identity message encoding: messages sent as they are.
 */
public final class IdentityEncoding implements NamedEncoding {
    public static final IdentityEncoding INSTANCE = new IdentityEncoding();

    private IdentityEncoding() {
    }

    @Override
    public String getName() {
        return "identity";
    }
}
