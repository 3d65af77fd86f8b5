// Stand-in for Guava's MoreObjects.ToStringHelper (String constructor; its value holders are
// u0.g_2) and for the ads SDK's value holder (Object constructor): called members only.
package h;

public final class v_2 {
    public final String name;
    private final u0.g_2 head;
    /**
     * As a helper, the last value holder; as a holder, the next one.
     */
    public Object c_3;
    /**
     * As a holder, the value.
     */
    public Object f_3;

    public v_2(String className) {
        this.name = className;
        this.head = new u0.g_2(0, null);
        this.c_3 = head;
    }

    public v_2(Object value) {
        this.name = null;
        this.head = null;
        this.f_3 = value;
    }

    @Override
    public String toString() {
        if (head == null) {
            return String.valueOf(f_3);
        }
        StringBuilder text = new StringBuilder(name).append('{');
        String separator = "";
        for (u0.g_2 holder = (u0.g_2) head.d_3; holder != null; holder = (u0.g_2) holder.d_3) {
            text.append(separator).append(holder.c);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
