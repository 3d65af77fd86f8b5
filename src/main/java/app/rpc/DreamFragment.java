package app.rpc;

/**
 * The identity message encoding: messages sent as they are.
 */
public final class DreamFragment implements NamedEncoding {
    public static final DreamFragment INSTANCE = new DreamFragment();

    private DreamFragment() {
    }

    @Override
    public String getName() {
        return "identity";
    }
}
