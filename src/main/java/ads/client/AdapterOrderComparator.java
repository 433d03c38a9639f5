/*
 * Orders strings by their position in the list m_2.b.
 */
package ads.client;

import e2.m_2;

import java.util.Comparator;
import java.util.List;

public final class AdapterOrderComparator implements Comparator
{
    public static final AdapterOrderComparator INSTANCE;

    static {
        INSTANCE = new AdapterOrderComparator();
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final List order = m_2.b;
        // Unlisted strings get index -1 and sort first; with list [x, y], compare("y", "x") gives
        // 1 - 0 = 1.
        return order.indexOf((String)o) - order.indexOf((String)o2);
    }
}
