package app.quiz;

import net.prirenia.logoquiz.QuizFragment;

public class RefreshQuizRunnable implements Runnable {
    public final QuizFragment fragment;

    public RefreshQuizRunnable(QuizFragment f){
        fragment = f;
    }


    @Override
    public void run() {
        try {
            fragment.showQuestion();
        } catch (Exception e) {
            
        }
    }
}
