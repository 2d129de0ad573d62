/*
 * Click handler that plays sound type 1 and finishes the activity hosting the pack list fragment.
 * The whole screen closes, and the fragment must be attached for getActivity() to return it.
 */
package app.quiz;

import android.view.View;

public class CloseFragmentClickListener implements View.OnClickListener {

    public final PackListFragment fragment;

    public CloseFragmentClickListener(PackListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, fragment.getActivity().getApplicationContext());
        fragment.getActivity().finish();
    }
}
