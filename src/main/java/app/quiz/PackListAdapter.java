/*
 * Binds CoinPackItem rows into pack cards that show coin progress once bought and purchase options
 * before that. getView caches child views in a PackViewHolder stored as the row tag, fills in
 * name, tint and progress, then picks a state. A purchased pack sets the shared QuizUtils.category
 * and opens LevelListActivity. An unpurchased one shakes on click and, when a price text exists,
 * offers buying through pack.purchaseHelper or unlocking for coins through a confirmation dialog.
 * The excludedLanguage check runs last and can hide the purchase views again. The coin path needs
 * purchaseHelper.activity to be a GameModesActivity.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import net.prirenia.logoquiz.GameModesActivity;
import net.prirenia.logoquiz.LevelListActivity;
import net.prirenia.logoquiz.R;

public class PackListAdapter extends ArrayAdapter<CoinPackItem> implements View.OnClickListener {
    // вспомогательный класс, чтобы не вызывать постоянно
    // метод findViewById() у каждой вьюшки для получения доступа к дочерним вьюшкам
    public static class PackViewHolder {
        public LinearLayout packCard;
        public ImageView padlock;
        public TextView packName;
        public LinearLayout progressLayout;
        public ProgressBar progressBar;
        public TextView percentageText;
        public TextView guessedText;
        public TextView mustHaveInternetText;
        public LinearLayout openButtonsLayout;
        public Button openForMoneyButton;
        public Button openForCoinsButton;
        public TextView notAvailableText;
    }

    /**
     * Loaded once in the constructor and reused by every locked card's click.
     */
    public Animation shakeAnimation;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // получаем данные для текущей строки c позицией position
        final CoinPackItem pack = getItem(position);

        // эти переменные будем использовать для получения доступа к дочерним вьюшкам
        PackViewHolder viewHolder;

        // если нам не дали вью для повторного использования,
        // то инфлейтим его, получаем доступ к его вьюшкам
        // и прикрепляем его к временному вью-хранителю
        if (convertView == null) {
            // создаем виртуальное представление объекта, работаем через него
            viewHolder = new PackViewHolder();
            // из xml-файла инфлейтим (заполняем, наполняем) лэйаут listrow_details_pack
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // attachToRoot is false; the list attaches the returned row itself.
            convertView = inflater.inflate(R.layout.listrow_details_pack, parent, false);
            viewHolder.packCard = convertView.findViewById(R.id.packCardLinearLayout);
            viewHolder.padlock = convertView.findViewById(R.id.padlockPackImageView);
            viewHolder.packName = convertView.findViewById(R.id.packNameTextView);
            viewHolder.progressLayout
                    = convertView.findViewById(R.id.progressInPackLinearLayout);
            viewHolder.progressBar = convertView
                    .findViewById(R.id.numberOfGuessedQuestionsInPackProgressBar);
            viewHolder.percentageText = convertView
                    .findViewById(R.id.percentageOfGuessedQuestionsInPackTextView);
            viewHolder.guessedText
                    = convertView.findViewById(R.id.numberOfGuessedQuestionsInPackTextView);
            viewHolder.mustHaveInternetText
                    = convertView.findViewById(R.id.toBuyPackYouMustHaveInternetConnectionTextView);
            viewHolder.openButtonsLayout
                    = convertView.findViewById(R.id.openPackButtonsLinearLayout);
            viewHolder.openForMoneyButton = convertView.findViewById(R.id.openPackForMoneyButton);
            viewHolder.openForCoinsButton = convertView.findViewById(R.id.openPackForCoinsButton);
            viewHolder.notAvailableText = convertView.findViewById(R.id.packIsNotAvailableInCurrentLanguageTextView);
            // теперь мы можем сохранить наши вьюшки в тэге
            convertView.setTag(viewHolder);
        } else {
            // Recycled rows keep the holder stored in their tag at first inflation.
            viewHolder = (PackViewHolder) convertView.getTag();
        }
        // теперь можно заполнять поля вью
        // ПРОДОЛЖИТЬ DRY заменить повторяющийся код!
        viewHolder.packCard.getBackground().setColorFilter(pack.priority, PorterDuff.Mode.SRC_ATOP);
        viewHolder.packName.setText(pack.title);
        // celochislennoe delenie
        viewHolder.progressBar.setMax(pack.bonusCoins);
        viewHolder.progressBar.setProgress(pack.coinCount);
        viewHolder.percentageText
                .setText(pack.coinCount * 100 / pack.bonusCoins + "%");
        viewHolder.guessedText.setText(pack.coinCount + "/" + pack.bonusCoins);

        // A purchased pack shows progress only; the padlock, the internet notice and the open
        // buttons are hidden.
        if (pack.isPurchased) {
            viewHolder.progressLayout.setVisibility(View.VISIBLE);
            viewHolder.padlock.setVisibility(View.GONE);
            viewHolder.mustHaveInternetText.setVisibility(View.GONE);
            viewHolder.openButtonsLayout.setVisibility(View.GONE);
            viewHolder.packCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(1, getContext());
                    // The static QuizUtils.category is set from QuizConstants.emptyStringArray at
                    // the pack's position before startActivity, so it is already in place when
                    // LevelListActivity is created; pack.position must be a valid index into that
                    // array.
                    QuizUtils.category = QuizConstants.emptyStringArray[pack.position];
                    Intent intent = new Intent(getContext(), LevelListActivity.class);
                    getContext().startActivity(intent);
                }
            });
        } else {
            // An unpurchased pack hides progress and shows the padlock; clicking the card itself
            // only plays sound 3 and shakes it.
            viewHolder.progressLayout.setVisibility(View.GONE);
            viewHolder.padlock.setVisibility(View.VISIBLE);
            viewHolder.packCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuizUtils.playSound(3, getContext());
                    v.startAnimation(shakeAnimation);
                }
            });
            // A non-null priceText selects the purchase buttons; null leaves only the notice that
            // an internet connection is needed, set at the end of this branch.
            if (pack.priceText != null) {
                viewHolder.openForMoneyButton.setText(getContext().getString(R.string.open_for,
                        pack.priceText));
                viewHolder.openForMoneyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuizUtils.playSound(1, getContext());
                        // Without a revenueCatPackage, the money button only plays the click
                        // sound.
                        if (pack.revenueCatPackage != null)
                            pack.purchaseHelper.purchase2(pack.revenueCatPackage);
                    }
                });
                // pack.sortOrder is the coin cost here: it fills this label, the affordability
                // check and the confirmation button.
                viewHolder.openForCoinsButton.setText(getContext().getString(R.string.open_for_coins,
                        String.valueOf(pack.sortOrder)));
                viewHolder.openForCoinsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuizUtils.playSound(1, getContext());
                        // When offline, the helper's sign-in dialog is shown and the balance is
                        // not checked.
                        if (!QuizUtils.isNetworkAvailable(pack.purchaseHelper.activity.getApplicationContext())) {
                            pack.purchaseHelper.showSignInDialog();
                        } else {
                            // хватает ли монет на открытие пака
                            if (pack.purchaseHelper.coins - pack.sortOrder >= 0) {
                                // The dialog belongs to the helper's activity and reuses the hint
                                // confirmation layout, with its text and button label replaced for
                                // pack unlocking.
                                final Dialog confirmDialog = new Dialog(pack.purchaseHelper.activity);
                                Window window = confirmDialog.getWindow();
                                // так убираем стандартный бэкграунд
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                confirmDialog.setContentView(R.layout.hint_confirmation_dialog);
                                TextView descriptionText = confirmDialog
                                        .findViewById(R.id.hintDescriptionTextView);
                                descriptionText.setText(R.string.confirmation);
                                Button confirmHintButton = confirmDialog
                                        .findViewById(R.id.hintConfirmationButton);
                                confirmHintButton.setText(pack.purchaseHelper.activity
                                        .getString(R.string.open_for_coins, String.valueOf(pack.sortOrder)));
                                // This click only shows the dialog; the confirm button's handler
                                // receives the helper, the cost, the position, the packageType and
                                // the dialog itself.
                                confirmHintButton
                                        .setOnClickListener(new PackUnlockClickListener(pack.purchaseHelper,
                                                pack.sortOrder, pack.position, pack.packageType, confirmDialog));
                                confirmDialog.show();
                            } else {
                                // The cast requires the helper's activity to be a
                                // GameModesActivity; any other activity throws ClassCastException
                                // here.
                                GameModesActivity gameModesActivity = (GameModesActivity) pack.purchaseHelper.activity;
                                // getClass() equality matches PackListFragment exactly, not
                                // subclasses; for any other current fragment the click ends after
                                // the first sound.
                                if (gameModesActivity.currentFragment.getClass() == PackListFragment.class) {
                                    // если текущий фрагмент - список паков, анимируем баланс монет
                                    PackListFragment packListFragment = (PackListFragment) gameModesActivity.currentFragment;
                                    QuizUtils.playSound(3,
                                            packListFragment.getActivity().getApplicationContext());
                                    packListFragment.coinsBalanceLayout
                                            .startAnimation(
                                                    AnimationUtils.loadAnimation(packListFragment.getActivity(), R.anim.shake));
                                    // The snackbar is shown in the fragment's mainLayout and is
                                    // given the fragment's analytics instance.
                                    packListFragment.rewardManager.
                                            showNotEnoughCoinsSnackbar(packListFragment.mainLayout,
                                                    packListFragment.mFirebaseAnalytics);
                                }
                            }
                        }
                    }
                });
                viewHolder.mustHaveInternetText.setVisibility(View.GONE);
                viewHolder.openButtonsLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mustHaveInternetText.setVisibility(View.VISIBLE);
                viewHolder.openButtonsLayout.setVisibility(View.GONE);
            }
        }
        // This check runs after the purchase branches, so its hides win: when excludedLanguage is
        // false, the not-available text is shown and the internet notice and open buttons are
        // hidden whatever the price or purchase state.
        if (pack.excludedLanguage) {
            viewHolder.notAvailableText.setVisibility(View.GONE);
        } else {
            viewHolder.mustHaveInternetText.setVisibility(View.GONE);
            viewHolder.openButtonsLayout.setVisibility(View.GONE);
            viewHolder.notAvailableText.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Empty; clicks go through the listeners set on each card and button in getView.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * super receives the row layout id, but getView inflates the rows itself.
     */
    public PackListAdapter(ArrayList<CoinPackItem> data, Context context) {
        super(context, R.layout.listrow_details_pack, data);
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }


}
