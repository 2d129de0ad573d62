package app.quiz;

/**
 * One question in the question list: its image id, its number in the quiz and whether it is guessed.
 */
public class QuestionItem {
    public int imageId;
    public int questionNumber;
    public boolean isGuessed;

    /**
     * Plain holder; isGuessed can be changed in place without rebuilding the list.
     */
    public QuestionItem(int imageId, int questionNumber, boolean isGuessed) {
        this.imageId = imageId;
        this.questionNumber = questionNumber;
        this.isGuessed = isGuessed;
    }
}
