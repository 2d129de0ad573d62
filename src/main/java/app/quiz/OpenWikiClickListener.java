/*
 * Click handler that reads the current question's link and English name from the database and
 * opens them in WebViewActivity under the extras web_address and right_answer.
 */
package app.quiz;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import net.prirenia.logoquiz.GuessImageByLetterActivity;
import net.prirenia.logoquiz.WebViewActivity;

public class OpenWikiClickListener implements View.OnClickListener {
    public final GuessImageByLetterActivity activity;

    public OpenWikiClickListener(GuessImageByLetterActivity guessImageByLetterActivity) {
        activity = guessImageByLetterActivity;
    }

    @Override
    public void onClick(View v) {
        QuizUtils.playSound(1, activity.getApplicationContext());

        final SQLiteDatabase database = activity.database;
        StringBuilder query = new StringBuilder();

        // Query shape: select b_wiki, b_name_en from <QuizUtils.category> where b_number_in_quiz =
        // <questionNumber>, so the table is named by the category.
        query.append("select b_wiki, b_name_");
        activity.getApplicationContext();
        query.append("en");

        query.append(" from ").append(QuizUtils.category);

        query.append(" where ").append("b_number_in_quiz").append(" = ").append(activity.questionNumber);

        Cursor cursor = database.rawQuery(query.toString(), null);

        // Only the first row is read; if no row matches, moveToFirst returns false and the
        // getString calls throw.
        cursor.moveToFirst();

        String url = cursor.getString(0).trim();

        final String rightAnswer = cursor.getString(1).trim();

        cursor.close();

        Intent wikiIntent = new Intent(activity, WebViewActivity.class);

        wikiIntent.putExtra("web_address", url);
        wikiIntent.putExtra("right_answer", rightAnswer);
        activity.startActivity(wikiIntent);
    }
}
