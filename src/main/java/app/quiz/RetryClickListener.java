/*
 * Plays a click sound and calls openGameScreen on the fragment's reward manager, passing along the
 * fragment's FirebaseAnalytics instance.
 */
package app.quiz;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final PackListFragment fragment;

    public RetryClickListener(PackListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, fragment.getActivity().getApplicationContext());
        // Opens the coins dialog, passing the fragment's analytics along.
        fragment.rewardManager.openGameScreen(fragment.mFirebaseAnalytics);
    }
}
