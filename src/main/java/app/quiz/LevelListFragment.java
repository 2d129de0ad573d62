/*
 * Shows the levels of the current quiz category with their guessed counts, rebuilding the list
 * from the database on every resume. onCreateView finds the views and creates a one-argument
 * AdRequestFactory, used only to read the unlock-all-levels flag. onResume sets the category,
 * counts progress, queries each 15-question level and installs a new adapter. onPause saves the
 * scroll state that the next onResume restores. The host must be a GameModesActivity, whose
 * database is read.
 */
package app.quiz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import net.prirenia.logoquiz.GameModesActivity;
import net.prirenia.logoquiz.LevelListActivity;
import net.prirenia.logoquiz.R;

public class LevelListFragment extends Fragment implements QuizConstants {

    public TextView mProgressTextView;
    public ListView mLevelsListView;
    public Parcelable listState = null;
    public AdRequestFactory purchaseManager;

    /**
     * Back button handler: plays sound 1 and finishes the host activity.
     */
    private static class LevelListFragmentOnClickListener implements View.OnClickListener {

        private final LevelListFragment fragment;

        private LevelListFragmentOnClickListener(LevelListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            QuizUtils.playSound(1, fragment.getActivity().getApplicationContext());
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        synchronized (this) {
            // Sets the shared category before the QuizUtils calls below, which read it. A pack's
            // level list keeps the pack's category.
            if (!(getActivity() instanceof LevelListActivity))
                QuizUtils.category = "Brand";

            SQLiteDatabase database = ((GameModesActivity) getActivity()).database;

            int numberOfGuessedQuestions = QuizUtils.countGuessedItems(database, QuizUtils.category);
            int numberOfQuestions = QuizUtils.countItems(database, QuizUtils.category);

            // Overall progress; for example, 12 guessed of 150 shows "12/150".
            mProgressTextView.setText(numberOfGuessedQuestions + "/" + numberOfQuestions);
            String sqlRequestString;
            int firstQuestionNumber = 1;

            int guessedInLevel, offset;
            ArrayList<LevelItem> levelItemsArray;

            levelItemsArray = new ArrayList<LevelItem>();
            int pageCount = QuizUtils.getPageCount(database, QuizUtils.category);
            // One LevelItem per page reported by getPageCount, numbered from 1.
            for (int i = 1; i <= pageCount; i++) {
                // Each level holds 15 questions.
                firstQuestionNumber = (i - 1) * 15 + 1;

                // Counts guessed questions in the level's range; for i = 3 the range is questions
                // 31 to 45 inclusive. The category is inserted as the table name, so it must name
                // an existing table.
                sqlRequestString = "select count(*) from " + QuizUtils.category + " where b_is_guessed = 1 and b_number_in_quiz >= " + firstQuestionNumber +
                        " and b_number_in_quiz <= " + i * 15;

                Cursor cursor = database.rawQuery(sqlRequestString, null);

                // count(*) always returns exactly one row, so moveToFirst succeeds and column 0
                // holds the count.
                cursor.moveToFirst();
                guessedInLevel = cursor.getInt(0);
                cursor.close();

                offset = 0;

                // The level size is taken from QuizUtils rather than assumed to be 15.
                int questionsInLevel = QuizUtils.getItemCountOnPage(i, database, QuizUtils.category);
                // Only a Brand list with the all-levels unlock bought keeps offset 0. Any other
                // category, or Brand without the purchase, gets an offset from the overall guessed
                // count.
                if (QuizUtils.isNotBrandCategory() || !purchaseManager.isAllLevelsUnlocked()) {
                    offset = QuizUtils.getNextOffset(i, numberOfGuessedQuestions);
                }

                levelItemsArray.add(new LevelItem(i, questionsInLevel, guessedInLevel, offset));
            }

            final LevelListAdapter levelListAdapter = new LevelListAdapter(levelItemsArray, getActivity());
            // setAdapter resets the scroll position, so the saved state is restored after it.
            // listState is null until the first onPause, so the first showing starts at the top.
            mLevelsListView.setAdapter(levelListAdapter);
            // restore previously saved position
            try {
                if (listState != null) {
                    mLevelsListView.onRestoreInstanceState(listState);
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_level_list, container, false);

        final ImageButton backButton = rootView.findViewById(R.id.backToMainMenuImageButton);
        backButton.setOnClickListener(new LevelListFragmentOnClickListener(LevelListFragment.this));

        mProgressTextView = rootView.findViewById(R.id.currentNumberOfGuessedQuestionsTextView);

        mLevelsListView = rootView.findViewById(R.id.levelListListView);

        // Created here because onResume needs it for isAllLevelsUnlocked; the one-argument
        // constructor is enough for that flag query.
        purchaseManager = new AdRequestFactory(getActivity());

        return rootView;
    }

    @Override
    public void onPause() {
        // Save listview position
        try {
            // A failure here leaves the previously saved state in place for onResume.
            listState = mLevelsListView.onSaveInstanceState();
        } catch (Exception e) {
        }
        super.onPause();
    }
}
