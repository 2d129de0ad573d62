/*
 * Static helpers shared across the quiz: paging over SQLite tables in pages of 15, analytics
 * logging, next-question delay and offset rules, server URL rewriting and sound playback. The
 * fields mode, subMode and category are global mutable state that other screens set and these
 * helpers read. Their values at call time therefore decide what the delay and offset helpers
 * return.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsParam;
import net.prirenia.logoquiz.R;
import sound.SoundEffectType;

public class QuizUtils {

    /**
     * With mode 1, getStopTimeBeforeNextQuestion returns 500 without reading preferences.
     */
    public static int mode = 1;

    /**
     * subMode 2 selects the yes/no preference key; any other value selects the classic key.
     */
    public static int subMode = 1;

    /**
     * isNotBrandCategory calls equals on this field, so it must never be set to null.
     */
    public static String category = "Brand";

    // Items are paged in groups of 15; the last page holds the remainder.
    public static int getItemCountOnPage(int pageNumber, SQLiteDatabase db, String tableName) {
        int itemCount = countItems(db, tableName);
        // Example with 40 items: 40/15 = 2, plus 1 for the remainder, gives 3 pages. Page 3
        // returns 40 - 2*15 = 10, and every other page number returns 15, including numbers past
        // the last page.
        int pageCount = itemCount / 15
                + (itemCount % 15 == 0 ? 0 : 1);
        return pageNumber == pageCount ? (itemCount - (pageNumber - 1) * 15) : 15;
    }

    public static int countItems(SQLiteDatabase db, String tableName) {
        int count = 0;
        // tableName is spliced into the SQL as a table name, so it must be a valid identifier.
        Cursor cursor = db.rawQuery("select count(*) from " + tableName, null);
        // count(*) always returns exactly one row, so moveToFirst has a row to land on.
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    public static int countGuessedItems(SQLiteDatabase db, String tableName) {
        int count = 0;
        // Counts rows whose b_is_guessed column equals 1, so the table must have that column.
        Cursor cursor = db.rawQuery("select count(*) from " + tableName + " where b_is_guessed = " + 1, null);
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    public static int getPageCount(SQLiteDatabase db, String tableName) {
        int count = countItems(db, tableName);
        // Uses the same rounding as getItemCountOnPage: 30 items give 2 pages, 31 give 3 and an
        // empty table gives 0.
        return (count / 15) + (count % 15 > 0 ? 1 : 0);
    }

    public static int getPageOfIndex(int index) {
        // index is 1-based, so 1 to 15 map to page 1 and 16 to 30 map to page 2; e.g. 16 gives
        // 15/15 + 1 = 2.
        return (index - 1) / 15 + 1;
    }

    public static void logEvent(FirebaseAnalytics analytics, String eventName, AnalyticsParam... params) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < params.length; i++) {
            // Integer values are stored as ints and every other value is cast to String. A value
            // of any other type throws ClassCastException, and a null value throws
            // NullPointerException at getClass.
            if (params[i].value.getClass() == Integer.class)
                bundle.putInt((String) params[i].key, (Integer) params[i].value);
            else
                bundle.putString((String) params[i].key, (String) params[i].value);
        }
        analytics.logEvent(eventName, bundle);
    }

    public static int getNextOffset(int nextPage, int savedOffset) {
        int offset = 0;

        // Non-Brand categories step 6 per page from page 2, and Brand steps 9 per page from page
        // 3. For example, Brand with nextPage 3 and savedOffset 5 gives 2*9 - 5 = 13, while Brand
        // with nextPage 2 gives 0.
        if (isNotBrandCategory()) {
            if (nextPage > 1)
                offset = (nextPage - 1) * 6 - savedOffset;
        } else {
            if (nextPage > 2)
                offset = (nextPage - 1) * 9 - savedOffset;
        }

        // The clamp stops a savedOffset larger than the computed step from producing a negative
        // offset.
        return offset >= 0 ? offset : 0;
    }

    public static boolean isNotBrandCategory() {
        return !category.equals("Brand");
    }

    public static int getStopTimeBeforeNextQuestion(Context context) {

        if (mode == 1)
            return 500;

        SharedPreferences prefs;
        String defaultValue;
        String timeStr;

        if (subMode == 2) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            defaultValue = context.getString(R.string.default_stop_time_before_loading_next_question_yesno_game_mode);
            timeStr = prefs.getString("pref_stopTimeBeforeLoadingNextQuestionYesNoGameMode", defaultValue);
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            defaultValue = context.getString(R.string.default_stop_time_before_loading_next_question_classic_game_mode);
            timeStr = prefs.getString("pref_stopTimeBeforeLoadingNextQuestionClassicGameMode", defaultValue);
        }

        // parseInt throws NumberFormatException if the stored or default string is not an integer.
        return Integer.parseInt(timeStr);
    }

    /**
     * A remote address as written, or the same path on the server that the "logoquiz.server"
     * setting names (for example http://127.0.0.1:8080), so that a run can serve its own data.
     */
    public static String atServer(String url) {
        String server = System.getProperty("logoquiz.server");
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public static boolean isNetworkAvailable(Context context) {
        // True while a Play Games account is signed in.
        return h5.a_2.b(context) != null;
    }

    public static void playSound(int type, Context context)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String defaultSoundMode = context.getString(R.string.default_sound_mode);
        String soundMode = prefs.getString("pref_soundMode", defaultSoundMode);

        // Sound plays only when the stored mode equals the default sound mode string; any other
        // stored value silences every call.
        if (soundMode.equals(context.getString(R.string.default_sound_mode)))
        {
            MediaPlayer mediaPlayer = null;
            try {
                int id = 0;
                // type is mapped through SoundEffectType.toIndex, and an index outside 0 to 4
                // leaves id at 0.
                switch (SoundEffectType.toIndex(type))
                {
                    case 1:
                        id = R.raw.right;
                        break;
                    case 2:
                        id = R.raw.wrong;
                        break;
                    case 0:
                        id = R.raw.click;
                        break;
                    case 3:
                        id = R.raw.coins;
                        break;
                    case 4:
                        id = R.raw.notification;
                        break;
                }
                // Any exception from creating or configuring the player is caught and printed, so
                // a failed sound never reaches the caller.
                mediaPlayer = MediaPlayer.create(context, id);
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Each call creates its own player, and that player is released 200 ms
                        // after playback completes, through a Handler bound to the thread that
                        // runs onCompletion.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mediaPlayer.release();
                            }
                        }, 200);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
