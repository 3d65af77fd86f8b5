/*
 * Registry of named message encodings, each flagged as advertised or not and kept in insertion
 * order. The constructor that takes an encoding builds a new registry from an existing one,
 * dropping any entry with the same name and appending the new one last. It also precomputes the
 * advertised names as one comma-joined US-ASCII byte array. DEFAULT is built by chaining these
 * constructors from the empty registry.
 */
package app.rpc;

import app.support.TextJoiner;

import check.Require;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MessageEncoder {
    /**
     * The separator is a single comma, which is why encoding names containing a comma are
     * rejected.
     */
    public static final TextJoiner JOINER = new TextJoiner(String.valueOf(','));
    public static final MessageEncoder DEFAULT;
    public final Map encodings;
    public final byte[] advertisedEncodings;

    static {
        // DEFAULT adds GzipEncoding as advertised, then IdentityEncoding as not advertised. Each
        // constructor call returns a new registry.
        MessageEncoder messageEncoder = new MessageEncoder();
        MessageEncoder messageEncoder2 = new MessageEncoder(new GzipEncoding(), true, messageEncoder);
        DEFAULT = new MessageEncoder(IdentityEncoding.INSTANCE, false, messageEncoder2);
    }

    public MessageEncoder() {
        this.encodings = new LinkedHashMap<>(0);
        // The empty registry has no encodings and an empty advertised byte array.
        this.advertisedEncodings = new byte[0];
    }

    public MessageEncoder(NamedEncoding namedEncoding, boolean advertised, MessageEncoder messageEncoder) {
        String name = namedEncoding.getName();
        Require.argument(!name.contains(","), "Comma is currently not allowed in message encoding");
        int size = messageEncoder.encodings.size();
        // Capacity counts the new name only when it is absent: 2 existing entries plus a new name
        // give 3, while re-adding an existing name gives 2.
        int capacity = !messageEncoder.encodings.containsKey(namedEncoding.getName()) ? size + 1 : size;
        Map map = new LinkedHashMap<>(capacity);
        for (EncodingEntry entry : (Collection<EncodingEntry>) messageEncoder.encodings.values()) {
            String entryName = entry.encoding.getName();
            // Skipping the same-named entry moves a re-added encoding to the end instead of
            // leaving it in its old position.
            if (!entryName.equals(name)) {
                map.put(entryName, new EncodingEntry(entry.encoding, entry.advertised));
            }
        }
        map.put(name, new EncodingEntry(namedEncoding, advertised));
        this.encodings = Collections.unmodifiableMap(map);
        // A HashSet collects the advertised names, so the joined order does not follow
        // registration order.
        HashSet set = new HashSet<>(this.encodings.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.encodings.entrySet()) {
            if (((EncodingEntry) entry.getValue()).advertised) {
                set.add((String) entry.getKey());
            }
        }
        Iterable iterable = Collections.unmodifiableSet(set);
        TextJoiner joiner = MessageEncoder.JOINER;
        // Joins the advertised encoding names with the joiner's separator
        Iterator iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder();
        try {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                Objects.requireNonNull(first);
                ((Appendable) builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) joiner.separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException; the catch exists only because the
            // Appendable signature declares it.
            throw new AssertionError(e);
        }
        // For DEFAULT, only the gzip encoding is advertised, so the joined string is a single name
        // with no comma.
        this.advertisedEncodings = builder.toString().getBytes(Charset.forName("US-ASCII"));
    }
}
