/*
 * Supplies one QuestionImageFragment for each question of the current level; the activity field
 * must be set before the pager asks for a count or a page.
 */
package app.quiz;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.prirenia.logoquiz.GuessImageByLetterActivity;

public class QuizPagerAdapter extends FragmentPagerAdapter {
    public GuessImageByLetterActivity activity;

    public QuizPagerAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public int getCount() {
        return activity.levelSize;
    }

    /**
     * The image of the question at this position of the level.
     */
    @Override
    public Fragment getItem(int position) {
        // First question of the level: with questionNumber 27 at level position 7, firstInLevel is
        // 21, so page 0 shows question 21 and page 6 shows 27. guessedFlags is indexed by page.
        int firstInLevel = activity.questionNumber - activity.getCurrentLevelPosition() + 1;
        Bundle arguments = new Bundle();
        arguments.putString("b_id", activity.getQuestionId(firstInLevel + position));
        arguments.putBoolean("b_is_guessed", activity.guessedFlags[position] == 1);
        Fragment fragment = new QuestionImageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
