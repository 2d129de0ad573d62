package app.quiz;

/**
 * One level row: its number, its question count, how many are guessed, and how many more guesses
 * unlock it (0: open).
 */
public class LevelItem {
    public int levelNumber;
    public int questionCount;
    public int guessedCount;
    /**
     * Counts down to 0 as guesses come in; 0 means the level is open.
     */
    public int unlockAt;

    public LevelItem(int levelNumber, int questionCount, int guessedCount, int unlockAt) {
        this.levelNumber = levelNumber;
        this.questionCount = questionCount;
        this.guessedCount = guessedCount;
        this.unlockAt = unlockAt;
    }
}
