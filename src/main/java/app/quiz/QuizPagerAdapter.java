package app.quiz;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class QuizPagerAdapter extends androidx.fragment.app.g_2 {
    public GuessImageByLetterActivity activity;

    public QuizPagerAdapter(androidx.fragment.app.c_2 fm){
        super(fm);
    }

    @Override
    public int getCount() {
        // One page per question. activity must be set before the pager asks for the count.
        return activity.levelSize;
    }
}
