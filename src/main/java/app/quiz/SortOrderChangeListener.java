/*
 * Saves the chosen option of either of the pack list's two sort radio groups, then reloads the
 * list. It saves the checked button's child index, not its view id, so reordering the buttons in
 * the layout changes what a saved value means. The key depends on whether the group is
 * sortTypeGroup; any other group writes the second key.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

public class SortOrderChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final PackListFragment fragment;

    public SortOrderChangeListener(PackListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        QuizUtils.playSound(1, fragment.getActivity().getApplicationContext());

        // Without a reward manager only the sound plays: nothing is saved and the list is not
        // reloaded.
        if (fragment.rewardManager != null) {
            fragment.savedListState = null;

            for (int i = 0; i < group.getChildCount(); i++) {
                View radioButton = group.getChildAt(i);
                if (radioButton.getId() == checkedId) {
                    SharedPreferences.Editor editor = fragment.rewardManager.prefs.edit();

                    if (group == fragment.sortTypeGroup)
                        editor.putInt("logoquizusersavedstatesorttypeforpackslist", i);
                    else
                        editor.putInt("logoquizusersavedstatesorttypedownupforpackslist", i);

                    editor.apply();
                    break;
                }
            }

            // The reload runs even when no child matched checkedId, in which case nothing was
            // saved.
            fragment.loadOfferings();
        }
    }
}
