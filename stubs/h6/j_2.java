// Stand-in for Google Play Games and sign-in (not served): no sign-in happens; writes are kept in memory.
package h6;

/** Submits a score to a leaderboard. */
public class j_2 {
    public final String leaderboardId;
    public final long score;

    public j_2(String leaderboardId, long score) { this.leaderboardId = leaderboardId; this.score = score; }
}
