/*
 * Builds the non-cancelable results dialog for a finished level. newInstance stores the guess
 * count and the right-answer count in the fragment arguments; onCreateDialog reads them and picks
 * the message from the static QuizUtils.mode and subMode. The play-again button restarts the game
 * through the parent fragment when that parent is a QuizFragment or QuizFragmentSeveralPictures,
 * and the menu button finishes the host activity. An OnShowListener mutes and colours both buttons
 * once the dialog appears.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import net.prirenia.logoquiz.QuizFragment;
import net.prirenia.logoquiz.QuizFragmentSeveralPictures;
import net.prirenia.logoquiz.R;

// диалог, отображающий результаты прохождения уровня
public class ResultsDialogFragment extends DialogFragment {
    // экземпляр диалогового фрагмента
    public static ResultsDialogFragment newInstance(int totalNumberOfGuesses, int numberOfRightAnswers) {
        // Keeping the counts in arguments rather than fields puts them in the bundle the framework
        // restores when it recreates the fragment.
        ResultsDialogFragment fragment = new ResultsDialogFragment();
        Bundle args = new Bundle();
        args.putInt("TOTAL_NUMBER_OF_GUESSES", totalNumberOfGuesses);
        args.putInt("NUMBER_OF_RIGHT_ANSWERS", numberOfRightAnswers);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // строим диалог с помощью AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // диалог не удаляется по нажатию back
        builder.setCancelable(false);
        String message;
        // Mode 1 uses the competitive message with the NUMBER_OF_POINTS argument; every other mode
        // formats by subMode.
        if (QuizUtils.mode == 1) {
            message = getResources().getString(R.string.results_competitive,
                    getArguments().getInt("NUMBER_OF_POINTS"));
            builder.setMessage(message);
        } else
            // необходимо задать текст сообщения в диалоговом окне
            switch (QuizUtils.subMode) {
                // Cases 1 and 3 show the total and a percentage; the int product is cast to double
                // before dividing, so 7 right of 10 gives 700.0 / 10 = 70.0.
                case 1:
                    // добавляем результаты игры
                    message = getResources().getString(R.string.results,
                            getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"),
                            (double) (100 * getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS")) / getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"));
                    builder.setMessage(message);
                    break;
                // Case 2 passes the right and total answers as two plain counts instead of a
                // percentage.
                case 2:
                    // добавляем результаты игры
                    message = getResources().getString(R.string.results_yes_no,
                            getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS"),
                            getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"));
                    builder.setMessage(message);
                    break;
                case 3:
                    // добавляем результаты игры
                    message = getResources().getString(R.string.results,
                            getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"),
                            (double) (100 * getArguments().getInt("NUMBER_OF_RIGHT_ANSWERS")) / getArguments().getInt("TOTAL_NUMBER_OF_GUESSES"));
                    builder.setMessage(message);
            }
        // "Играть заново" (reset the quiz)
        builder.setPositiveButton(R.string.play_again,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuizUtils.playSound(1, getActivity());
                        try {
                            // Classes are compared exactly, so only these two parent types
                            // restart. Any exception, such as a missing parent fragment, is
                            // swallowed, and the dialog just closes.
                            if (getParentFragment().getClass() == QuizFragmentSeveralPictures.class) {
                                ((QuizFragmentSeveralPictures) getParentFragment()).startNewGame();
                            } else if (getParentFragment().getClass() == QuizFragment.class) {
                                ((QuizFragment) getParentFragment()).startNewGame();
                            }
                        } catch (Exception e) {
                            // пока ничего не делаем, но
                            // нужно что-то предусмотреть на случай,
                            // когда случится ошибка
                        }
                    }
                }
        );
        builder.setNeutralButton(R.string.go_back_to_menu,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuizUtils.playSound(1, getActivity());
                        // Closes the host activity, not only the dialog.
                        getActivity().finish();
                    }
                }
        );
        AlertDialog alertDialog = builder.create();
        // Outside touches are ignored too, so the user leaves through one of the two buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        // чтобы убрать звуки нажатий на кнопки диалогового окна,
        // задаем слушателя, который вызывается
        // при каждом показе диалогового окна.
        alertDialog.setOnShowListener(
                new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // getButton returns the buttons only once the dialog has been shown, which
                        // is why muting and colouring happen here rather than after create().
                        AlertDialog alert = (AlertDialog) dialog;
                        Button playAgainButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                        playAgainButton.setSoundEffectsEnabled(false);
                        Button backToMenuButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                        backToMenuButton.setSoundEffectsEnabled(false);

                        // после отключения звуков сразу же раскрашиваем кнопки
                        playAgainButton.setTextColor(getResources().getColor(R.color.correct_answer));
                        backToMenuButton.setTextColor(getResources().getColor(R.color.black));

                    }
                });

        return alertDialog; // возвращаем готовый диалог
    }
}
