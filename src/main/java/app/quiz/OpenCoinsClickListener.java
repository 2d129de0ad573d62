/*
 * Acts only when QuizUtils.isNetworkAvailable returns false; then it plays a click sound and calls
 * showSignInDialog on the fragment's reward manager. Otherwise a click does nothing.
 */
package app.quiz;

import android.view.View;

public class OpenCoinsClickListener implements View.OnClickListener {
    public final PackListFragment fragment;

    public OpenCoinsClickListener(PackListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!QuizUtils.isNetworkAvailable(fragment.getActivity().getApplicationContext())) {
            QuizUtils.playSound(1, fragment.getActivity().getApplicationContext());
            fragment.rewardManager.showSignInDialog();
        }
    }
}
