/*
 * Holds constant arrays shared by the classes that implement this interface. These are the Brand
 * database file name, an empty array that leaves no pack tables to carry over, and a fixed list of
 * question ids.
 */
package app.quiz;

public interface QuizConstants {
    String[] brandsDatabaseName = new String[] {"brands000.db"};

    String[] emptyStringArray = new String[] {};

    /**
     * Tables beside Brand whose progress is carried over when the database is replaced: the packs.
     */
    String[] jokesAndQuotesTableName = emptyStringArray;

    /**
     * A fixed list kept in ascending order; the values are data, not computed.
     */
    Integer[] guessedQuestionIds = new Integer[] {4, 5, 7, 19, 20, 31, 32, 34, 37, 42, 46, 49, 51, 53, 56, 57,
            58, 60, 67, 69, 70, 71, 73, 77, 78, 82, 83, 84, 89, 90, 97, 103,
            109, 112, 120, 124, 143, 145, 146, 159, 162, 164, 181, 185, 192, 195, 197, 198,
            210, 213, 222, 224, 225, 226, 227, 230, 231, 236, 240, 258, 278, 285, 287, 288,
            292, 293, 294, 296, 297, 301, 302, 303, 307, 308, 310, 312, 315, 319, 321, 323,
            327, 330, 332, 337, 340, 342, 345, 348, 349, 352, 356, 365, 367, 369, 371, 377,
            379, 382, 387, 418, 421, 423, 425, 427, 430, 433, 434, 435, 436, 441, 443};
}
