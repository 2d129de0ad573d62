/*
 * Runnable that calls showQuestion on the given QuizFragment and catches and drops any exception
 * it throws.
 */
package app.quiz;

import net.prirenia.logoquiz.QuizFragment;

public class RefreshQuizRunnable implements Runnable {
    public final QuizFragment fragment;

    public RefreshQuizRunnable(QuizFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void run() {
        try {
            fragment.showQuestion();
        } catch (Exception e) {
            
        }
    }
}
