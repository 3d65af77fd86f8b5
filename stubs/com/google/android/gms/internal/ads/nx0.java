// Stand-in for the ads SDK's copy of Guava's ToStringHelper: called members only.
package com.google.android.gms.internal.ads;

public final class nx0 {
    public final String name;
    /**
     * The last value holder (an h.v_2).
     */
    public Object h;
    private final h.v_2 first = new h.v_2((Object) null);

    public nx0(String className) {
        this.name = className;
        this.h = first;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        String separator = "";
        for (Object holder = first.c_3; holder instanceof h.v_2; holder = ((h.v_2) holder).c_3) {
            text.append(separator).append(((h.v_2) holder).f_3);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
