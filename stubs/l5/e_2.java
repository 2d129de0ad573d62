// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package l5;

/** API client of one account. */
public class e_2 {}
