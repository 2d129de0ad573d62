/*
 * Lists level packs with their progress and purchase data, sorted by the user's saved choice.
 * onCreateView wires the views, restores the saved sort buttons and creates rewardManager with a
 * rewarded ad loader that depends on locale. It then checks Google Play Games events to unlock
 * packs. Each onResume calls loadOfferings, which fetches RevenueCat offerings and hands the
 * "packs" packages to showPacks; showPacks builds the items, orders them with sortPacks and sets
 * the adapter. Sort buttons stay disabled while a load runs, and the scroll state saved in onPause
 * is restored after each rebuild.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.event.Event;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ads.AdMobRewarded;
import app.ads.AdsInitializer;
import app.ads.YandexRewarded;
import base.AdLoader;
import net.prirenia.logoquiz.GameModesActivity;
import net.prirenia.logoquiz.R;

public class PackListFragment extends Fragment implements QuizConstants {
    public ConstraintLayout mainLayout;

    public LinearLayout coinsBalanceLayout;

    public ConstraintLayout needInternetLayout;

    public RadioGroup sortTypeGroup;
    public RadioGroup sortTypeDownUpGroup;

    public ProgressBar loadingProgressBar;

    public FloatingActionButton signInButton;

    public ListView packListView;

    /**
     * Coin and purchase store shared with each CoinPackItem. It must exist before
     * unlockPacksFromGamesEvents runs, because that method's callback reads and writes it.
     */
    public AdRequestFactory rewardManager;

    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * List scroll state taken in onPause and reapplied by showPacks after the adapter is replaced;
     * null until the first pause.
     */
    public Parcelable savedListState = null;

    /**
     * Orders by title with String.compareTo, so the order is case-sensitive and follows character
     * codes rather than locale rules.
     */
    public static Comparator<CoinPackItem> SORT_BY_TITLE = new Comparator<CoinPackItem>() {
        @Override
        public int compare(CoinPackItem b1, CoinPackItem b2) {
            return b1.title.compareTo(b2.title);
        }
    };

    /**
     * Runs only with a network connection. It loads the player's events for the signed-in account
     * asynchronously. For each event with a positive value whose b0() appears in the event id
     * array, it records the product at the same index as bought if it is not already. If anything
     * new was recorded, loadOfferings rebuilds the list. An exception in the setup or in the
     * callback ends the check with no effect.
     */
    public void unlockPacksFromGamesEvents(){
        if(QuizUtils.isNetworkAvailable(getActivity().getApplicationContext())){
                        try{
                            FragmentActivity activity = getActivity();
                            GoogleSignInAccount account = h5.a_2.b(getActivity());
                            l5.a_2.g_2<k6.f_2> gamesClientKey = h6.d_2.a;
                            p5.l_2.j(account, "GoogleSignInAccount must not be null");
                            l5.d_2<h6.d_2.a_2> eventsClient = new h6.b_2(activity, h6.d_2.b(account));
                            l5.f_2<j6.b_2.a_2> pendingResult = h6.d_2.f.load(eventsClient.asGoogleApiClient(), true);
                            p5.k_2.a_2<j6.b_2.a_2, j6.a_2> resultConverter = h6.b_2.a;
                            b7.k_2 taskSource = new b7.k_2<>();
                            pendingResult.addStatusListener(new k6.j_2(resultConverter, pendingResult, taskSource));

                            taskSource.a.b(new b7.e_2<h6.a_2<j6.a_2>>() {
                                @Override
                                public void onComplete(b7.j_2<h6.a_2<j6.a_2>> task) {
                                    try {
                                        if (task.p()) {

                                            boolean isNewPurchase = false;

                                            // The two resource arrays are parallel: the event at
                                            // index k unlocks the product id at index k.
                                            List<String> eventIds = Arrays.asList(getResources().getStringArray(R.array.open_pack_events_ids_in_google_play_games));

                                            String[] productIds = getResources().getStringArray(R.array.product_ids_open_pack);

                                            j6.a_2 eventBuffer = task.l().a;
                                            n5.c_2 iterator = new n5.c_2<>(eventBuffer);

                                            while (iterator.hasNext()) {
                                                Event event = (Event) iterator.next();

                                                // Only events with a value above zero count as
                                                // unlocking.
                                                if(event.getValue() > 0) {

                                                    int index = eventIds.indexOf(event.b0());

                                                    // An index of -1 means the value is not one of the
                                                    // pack events. Products already bought are skipped,
                                                    // so each unlock is saved once.
                                                    if (index != -1 && !rewardManager.isProductBought(productIds[index])) {

                                                        rewardManager.savePurchase(productIds[index]);

                                                        isNewPurchase = true;
                                                    }
                                                }
                                            }
                                            eventBuffer.release();

                                            // Reloads only when something changed, so an account
                                            // with nothing new does not trigger a second offerings
                                            // fetch.
                                            if(isNewPurchase){
                                                loadOfferings();
                                            }
                                        }
                                    }catch (Exception e){
                                    
                                    }
                                }
                            });
                        }catch (Exception e){
                        
                        }
                        
        }
    }

    /**
     * Builds the pack items and shows them. remoteAvailablePackages is matched to packs by index,
     * and a null or shorter list gives the remaining packs a null package. Example: with 5 entries
     * in emptyStringArray and 3 packages, packs 3 and 4 get null.
     */
    public final void showPacks(List<com.revenuecat.purchases.Package> remoteAvailablePackages){
        try{
            // The host must be GameModesActivity for its database. The whole body sits inside a
            // try, so an exception stops the rebuild without reaching the caller.
            final SQLiteDatabase database = ((GameModesActivity) getActivity()).database;

            ArrayList<CoinPackItem> packs = new ArrayList<>();

        // Index i selects the same position in every per-pack resource array, so each of those
        // arrays needs at least as many entries as emptyStringArray.
        for(int i = 0; i< emptyStringArray.length; i++){
            if(remoteAvailablePackages != null && remoteAvailablePackages.size() > i){

                // Per-pack data: name, guessed and total counts from the database, product and
                // event ids, coin price, unavailable languages split on ';', and background
                // colour.
                packs.add(new CoinPackItem(i, getResources().getStringArray(R.array.names_of_packs_of_levels)[i], QuizUtils.countGuessedItems(database, emptyStringArray[i]),
                        QuizUtils.countItems(database, emptyStringArray[i]), rewardManager, remoteAvailablePackages.get(i),
                        getResources().getStringArray(R.array.product_ids_open_pack)[i], getResources().getStringArray(R.array.open_pack_events_ids_in_google_play_games)[i],
                        getResources().getIntArray(R.array.coins_price_of_packs_of_levels)[i],
                        getResources().getStringArray(R.array.unavailable_languages_in_packs_of_levels)[i].split(";"),
                        getResources().getIntArray(R.array.pack_list_background_colors)[i]));
            } else {
                packs.add(new CoinPackItem(i, getResources().getStringArray(R.array.names_of_packs_of_levels)[i], QuizUtils.countGuessedItems(database, emptyStringArray[i]),
                        QuizUtils.countItems(database, emptyStringArray[i]), rewardManager, null,
                        getResources().getStringArray(R.array.product_ids_open_pack)[i], getResources().getStringArray(R.array.open_pack_events_ids_in_google_play_games)[i],
                        getResources().getIntArray(R.array.coins_price_of_packs_of_levels)[i],
                        getResources().getStringArray(R.array.unavailable_languages_in_packs_of_levels)[i].split(";"),
                        getResources().getIntArray(R.array.pack_list_background_colors)[i]));
            }
        }

            ArrayList<CoinPackItem> sortedPacks = sortPacks(packs);

            // Progress hides and the list appears only once the items are ready.
            loadingProgressBar.setVisibility(View.GONE);
            packListView.setVisibility(View.VISIBLE);

            PackListAdapter adapter = new PackListAdapter(sortedPacks, getActivity());

            packListView.setAdapter(adapter);

            // Restoring after setAdapter returns the list to the scroll position saved in onPause.
            try{
                if(savedListState != null) {
                    packListView.onRestoreInstanceState(savedListState);
                }
            }catch (Exception e){

            }

            // Sorting is enabled again only now, so a sort change cannot fire while items are
            // still loading.
            setSortButtonsEnabled(true);
        }catch (Exception e){
            
        }
    }

    /**
     * Returns the packs in the order of the checked sort button, then applies the direction group.
     * The alphabet and new cases sort or reverse the given list in place and return it. The
     * popular and open cases build a new list from R.array.sort_by_popularity_packs_of_levels,
     * whose values are indexes into packs. A checked id that matches none of these cases leaves
     * the result empty.
     */
    public final ArrayList<CoinPackItem> sortPacks(ArrayList<CoinPackItem> packs){
        ArrayList <CoinPackItem> sortedPacks = new ArrayList<>();

        int checkedId = sortTypeGroup.getCheckedRadioButtonId();

        switch (checkedId){
            case R.id.alphabetSortRadioButton : {
                sortedPacks = packs;

                Collections.sort(packs, SORT_BY_TITLE);

                break;
            }

            case R.id.openSortRadioButton :
            case R.id.popularSortRadioButton : {

                // Example: the array {2, 0, 1} gives packs[2], packs[0], packs[1]. An index not
                // listed is left out, and an out-of-range one throws.
                int[] indexesOfPacksSortedByPopularity = getResources().getIntArray(R.array.sort_by_popularity_packs_of_levels);

                for(int i : indexesOfPacksSortedByPopularity) {
                    sortedPacks.add(packs.get(i));
                }

                break;
            }

            // Reverses the creation order used by showPacks, so the highest index comes first.
            case R.id.newSortRadioButton : {
                sortedPacks = packs;
                Collections.reverse(sortedPacks);
                break;
            }
        }

        // Walks from the end. A purchased item at i moves to the front, and the i++ followed by
        // i-- checks position i again, which now holds the item that was at i-1. Example: [A*, B,
        // C*] (star means purchased) becomes [C*, A, B] and then [A*, C*, B]. lastPlace counts the
        // purchased items now at the front, so the loop stops before reaching them.
        if (checkedId == R.id.openSortRadioButton) {
            int i = sortedPacks.size() - 1;

            //Перемещаем все купленные паки наверх, сохраняя порядок сортировки по популярности

            int lastPlace = 0;

            while(i >= lastPlace) {

                if(sortedPacks.get(i).isPurchased) {

                    CoinPackItem b = sortedPacks.remove(i);

                    sortedPacks.add(0, b);

                    lastPlace++;

                    i++;
                }

                i--;
            }
        }

        int checkedIdDownUp = sortTypeDownUpGroup.getCheckedRadioButtonId();

        // The up direction reverses the whole result, including the block of purchased packs at
        // the front.
        if(checkedIdDownUp == R.id.upSortRadioButton){
            Collections.reverse(sortedPacks);
        }

        return sortedPacks;
    }

    /**
     * Finds the views, restores the saved sort buttons and wires the listeners before
     * rewardManager is created and the events check runs; the pack loading itself waits for
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_pack_list, container, false);

        mainLayout = view.findViewById(R.id.mainLayoutForPackListActivityConstraintLayout);

        ImageButton back = view.findViewById(R.id.backToMainMenuImageButton);
        back.setOnClickListener(new CloseFragmentClickListener(this));

        coinsBalanceLayout = view.findViewById(R.id.coinsBalanceLinearLayout);

        ImageButton getMoreCoins = view.findViewById(R.id.getMoreCoinsImageButton);
        getMoreCoins.setOnClickListener(new RetryClickListener(this));

        needInternetLayout = view.findViewById(R.id.needInternetConnectionConstraintLayout);

        SharedPreferences prefs = getActivity().getSharedPreferences("logoquizsharedpreferences", Context.MODE_PRIVATE);

        // Once the user has dismissed the notice about needing internet, this stored flag keeps it
        // hidden.
        boolean hideNeedInternetMessageForPacks = prefs.getBoolean("logoquizuserclosedcaptionneedinternetconnectionforpacks", false);

        if(hideNeedInternetMessageForPacks){
            needInternetLayout.setVisibility(View.GONE);
        }

        ImageButton hideNeedInternetButton = view.findViewById(R.id.hideConstraintLayoutAboutNeedInternetConnectionImageButton);
        hideNeedInternetButton.setOnClickListener(new DismissNoticeClickListener(this));

        sortTypeGroup = view.findViewById(R.id.sortTypeRadioGroup);

        SharedPreferences mSettings = getActivity().getSharedPreferences("logoquizsharedpreferences", Context.MODE_PRIVATE);
        // The stored value is a child index into the radio group, 0 by default; it must point to a
        // RadioButton child or the cast fails.
        int savedSortTypeIndex = mSettings.getInt("logoquizusersavedstatesorttypeforpackslist", 0);

        RadioButton savedSortTypeButton = (RadioButton) sortTypeGroup.getChildAt(savedSortTypeIndex);
        savedSortTypeButton.setChecked(true);

        sortTypeDownUpGroup = view.findViewById(R.id.sortTypeDownUpRadioGroup);

        int savedSortDirectionIndex = mSettings.getInt("logoquizusersavedstatesorttypedownupforpackslist", 0);

        RadioButton savedSortDirectionButton = (RadioButton) sortTypeDownUpGroup.getChildAt(savedSortDirectionIndex);
        savedSortDirectionButton.setChecked(true);

        // Disabled until showPacks finishes.
        setSortButtonsEnabled(false);

        SortOrderChangeListener sortOrderListener = new SortOrderChangeListener(this);

        // Set after the checked buttons are restored, so restoring them does not call the
        // listener.
        sortTypeGroup.setOnCheckedChangeListener(sortOrderListener);
        sortTypeDownUpGroup.setOnCheckedChangeListener(sortOrderListener);

        loadingProgressBar = view.findViewById(R.id.processLoadingPackListProgressBar);

        packListView = view.findViewById(R.id.packListListView);

        signInButton = view.findViewById(R.id.signInGooglePlayGamesFloatingActionButton);

        signInButton.setOnClickListener(new OpenCoinsClickListener(this));

        // The button is shown only when there is no network.
        if(!QuizUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            signInButton.show();
        } else {
            signInButton.hide();
        }

        packListView.setOnScrollListener(new PackListScrollListener(this));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // Rewarded ads come from Yandex for a Russian locale and from AdMob otherwise.
        AdLoader adLoader = !AdsInitializer.isRussianLocale(getActivity()) ?  new AdMobRewarded(getActivity(), getString(R.string.mobile_ads_rewarded_video_for_getting_coins_in_pack_list_activity)) : new YandexRewarded(getActivity(), getString(R.string.yandex_rewarded_video));

        rewardManager = new AdRequestFactory(getActivity(), (TextView) view.findViewById(R.id.currentNumberOfCoinsTextView), adLoader, mFirebaseAnalytics);

        // Runs last, after rewardManager exists, because its callback saves purchases through it.
        unlockPacksFromGamesEvents();

        return view;
    }

    /**
     * Hides the list, shows progress and refreshes coins, then fetches offerings. Success with a
     * "packs" offering passes its available packages. A missing offering, an error or an exception
     * passes null, so the packs still show without remote data.
     */
    public void loadOfferings(){
        setSortButtonsEnabled(false);

        packListView.setVisibility(View.INVISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);

        rewardManager.refreshCoins();

        try{
            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                @Override
                public void onReceived(Offerings offerings) {
                    showPacks(offerings.get("packs") != null ? offerings.get("packs").getAvailablePackages() : null);
                }

                @Override
                public void onError(PurchasesError error) {
                    showPacks(null);
                }
            });
        }catch (Exception e){
            showPacks(null);
        }
    }

    /**
     * Enables or disables every child of both radio groups.
     */
    public final void setSortButtonsEnabled(boolean isEnabled){
        for (int i = 0; i < sortTypeGroup.getChildCount(); i++) {
            sortTypeGroup.getChildAt(i).setEnabled(isEnabled);
        }

        for(int i = 0; i < sortTypeDownUpGroup.getChildCount(); i++) {
            sortTypeDownUpGroup.getChildAt(i).setEnabled(isEnabled);
        }
    }

    @Override
    public void onPause() {
        try{
            // Captured here and reapplied in showPacks, because onResume rebuilds the adapter and
            // the list would otherwise reopen at the top.
            savedListState = packListView.onSaveInstanceState();

        }catch (Exception e){
            
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so counts and purchase state are refreshed each time the
        // fragment returns.
        loadOfferings();
    }
}
