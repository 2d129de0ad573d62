// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package k6;

/** Games client implementation. */
public class f_2 {}
