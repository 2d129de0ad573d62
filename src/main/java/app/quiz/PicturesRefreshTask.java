/*
 * A Runnable that asks a several-pictures quiz fragment to show its next question and ignores any
 * exception raised while doing so.
 */
package app.quiz;

import net.prirenia.logoquiz.QuizFragmentSeveralPictures;

public class PicturesRefreshTask implements Runnable {

    public final QuizFragmentSeveralPictures pictures;

    public PicturesRefreshTask(final QuizFragmentSeveralPictures pictures) {
        this.pictures = pictures;
    }

    @Override
    public void run() {
        try {
            pictures.showNextQuestion();
        } catch (Exception e) {
            //Empty
        }
    }
}
