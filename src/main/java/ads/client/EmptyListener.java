/*
 * Declares an implementation of j_2 that adds no members of its own.
 */
package ads.client;

import e2.j_2;

public final class EmptyListener implements j_2 {}
