// Stand-in for kotlinx.coroutines' Symbol marker (obfuscated as h.a_2): called members only.
package h;

/** A marker object compared by identity; its name is for debugging. */
public final class a_2 {
    public final String symbol;
    public final int kind;

    public a_2(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
