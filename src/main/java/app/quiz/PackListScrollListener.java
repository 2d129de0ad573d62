/*
 * While isNetworkAvailable returns false, hides the fragment's sign-in button once the pack list
 * has scrolled past its first item and shows it again at the top. Scroll state changes are
 * ignored.
 */
package app.quiz;

import android.widget.AbsListView;

public class PackListScrollListener implements AbsListView.OnScrollListener {
    public final PackListFragment fragment;

    public PackListScrollListener(PackListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!QuizUtils.isNetworkAvailable(fragment.getActivity().getApplicationContext())) {
            // The position is read from packListView itself rather than from the firstVisibleItem
            // argument.
            if (fragment.packListView.getFirstVisiblePosition() > 0) {
                fragment.signInButton.hide();
            } else {
                fragment.signInButton.show();
            }
        }
    }
}
