/*
 * Hides the internet-needed notice on the pack list and saves a flag in the reward manager's
 * preferences recording that the user closed it. apply() writes that flag asynchronously.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.view.View;

public class DismissNoticeClickListener implements View.OnClickListener {
    public final PackListFragment fragment;

    public DismissNoticeClickListener(PackListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        QuizUtils.playSound(1, fragment.getActivity().getApplicationContext());
        SharedPreferences.Editor editor = fragment.rewardManager.prefs.edit();
        editor.putBoolean("logoquizuserclosedcaptionneedinternetconnectionforpacks", true);
        editor.apply();
        fragment.needInternetLayout.setVisibility(View.GONE);
    }
}
