/*
 * Gives the quiz a prepackaged SQLite database from the app's assets and carries the player's
 * progress into it. The constructor stores the database name and two candidate directories in
 * static fields, then calls getDatabase. getDatabase probes the file read-only and, if it cannot
 * be opened, runs copyDatabase, then caches one read-write handle. copyDatabase reads guessed
 * flags and game states from the first database in QuizConstants.brandsDatabaseName that opens,
 * overwrites the target with the asset, and writes the saved values back by row id.
 * buildDatabasePath picks the directory by SDK level; close clears the cached handle.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so every instance's paths and asset copy use the name from the most recently
     * constructed helper.
     */
    public static String dbName;
    public final Context context;
    /**
     * Cached read-write handle, null until getDatabase opens it and again after close.
     */
    public SQLiteDatabase database;
    /*
      Fixed databases directory path, used below Android 9/Pie
     */
    public static String dbPathPrefix;
    /*
      Databases directory reported by the context, used on Android 9/Pie and above
     */
    public static String dbDirectory;

    /**
     * Returns the cached handle, or opens it first. The file is copied from assets only when the
     * read-only probe fails, so an existing file keeps its data.
     */
    public SQLiteDatabase getDatabase() {
        String dbPath = this.buildDatabasePath(DatabaseHelper.dbName);

        if (this.database == null) {
            boolean dbExist = false;
            SQLiteDatabase checkDB = null;

            try {
                // A failed open is logged and leaves checkDB null, which counts as a missing
                // database.
                checkDB = SQLiteDatabase.openDatabase(
                        this.buildDatabasePath(DatabaseHelper.dbName), null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLException e) {
                Log.e(DatabaseHelper.class.toString(), "Error while checking db");
            }

            if (checkDB != null) {
                checkDB.close();
            }

            dbExist = checkDB != null ? true : false;

            if (!dbExist) {
                // Lets SQLiteOpenHelper create its database file, and with it the databases
                // directory, before the asset bytes are written there.
                this.getReadableDatabase();
                try {
                    this.copyDatabase();
                } catch (IOException e) {
                    Log.e(DatabaseHelper.class.toString(), "Copying error");
                    // An unchecked Error, so a failed copy also aborts the constructor that called
                    // this.
                    throw new Error("Error copying database!");
                }
            } else {
                Log.i(DatabaseHelper.class.toString(), "Database already exists");
            }

            this.database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }

        return this.database;
    }

    /**
     * Version 1 with empty onCreate and onUpgrade; the schema and data come from the asset copy.
     */
    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
        this.context = context;
        DatabaseHelper.dbName = dbName;
        // For a package "a.b" this gives "//data//data//a.b//databases//"; it is used below
        // Android P.
        DatabaseHelper.dbPathPrefix = String.format(
                "//data//data//%s//databases//", this.context.getPackageName());
        // Asks for the path of a placeholder name and keeps everything up to and including the
        // last slash, e.g. "x/databases/testname" becomes "x/databases/".
        DatabaseHelper.dbDirectory = this.context.getDatabasePath("testname").getAbsolutePath();
        DatabaseHelper.dbDirectory = DatabaseHelper.dbDirectory.substring(0, DatabaseHelper.dbDirectory.lastIndexOf("/")) +
                "/";
        // Runs last, after the paths are set, because buildDatabasePath reads them.
        this.getDatabase();
    }

    /**
     * Works in three phases: read old progress, overwrite the file with the asset, write progress
     * back. A failure while writing back returns early and leaves the remaining values unwritten,
     * but the asset copy has already happened.
     */
    public final void copyDatabase() throws IOException {

        SQLiteDatabase brandsGuessedSQLiteDatabase = null;
        ArrayList<Integer> brandsIsGuessedList = null;
        ArrayList<String> brandsCurrentGameStateList = null;
        // One list per jokes-and-quotes table. An entry stays null when its table is empty or its
        // query fails, and the write-back skips it.
        ArrayList<Integer>[] jokesAndQuotesIsGuessedList =
                new ArrayList[QuizConstants.jokesAndQuotesTableName.length];
        ArrayList<String>[] jokesAndQuotesCurrentGameStateList =
                new ArrayList[QuizConstants.jokesAndQuotesTableName.length];

        // Stays true when no old database opens; the lists are then null, so nothing is written.
        boolean copyCurrentGameState = true;

        try {
            // Scans from the last name to the first and stops at the first database that opens.
            for (int i = QuizConstants.brandsDatabaseName.length - 1; i >= 0; i--) {
                try {
                    brandsGuessedSQLiteDatabase = SQLiteDatabase.openDatabase(
                            this.buildDatabasePath(QuizConstants.brandsDatabaseName[i]), null, SQLiteDatabase.OPEN_READWRITE);
                } catch (Exception e) {
                    Log.e(DatabaseHelper.class.toString(), "Error while opening old db or There is no old db");
                    continue;
                }

                // If "null.db" is not in the list, indexOf returns -1, so state is copied from
                // every index.
                if (brandsGuessedSQLiteDatabase != null) {
                    // Game states are copied only from old databases listed after "null.db"
                    copyCurrentGameState = i > Arrays.asList(QuizConstants.brandsDatabaseName).indexOf("null.db");

                    // Rows are read in b_id order, so list index k holds the row with b_id k+1,
                    // which the write-back relies on.
                    String sqlQuery = "select b_is_guessed, b_current_game_state from Brand order by b_id";
                    Cursor guessesCursor = brandsGuessedSQLiteDatabase.rawQuery(sqlQuery, null);
                    guessesCursor.moveToFirst();

                    // An empty Brand table leaves both lists null, which skips the brand
                    // write-back.
                    if (!guessesCursor.isAfterLast()) {
                        brandsIsGuessedList = new ArrayList<Integer>();
                        brandsCurrentGameStateList = new ArrayList<String>();
                        do {
                            brandsIsGuessedList.add(guessesCursor.getInt(0));
                            brandsCurrentGameStateList.add(guessesCursor.getString(1));
                        } while (guessesCursor.moveToNext());

                    }
                    guessesCursor.close();

                    for (int jokesAndQuoteTableNum = 0;
                         jokesAndQuoteTableNum < QuizConstants.jokesAndQuotesTableName.length;
                         jokesAndQuoteTableNum++) {
                        // Each table gets its own try, so a missing table only nulls its own
                        // entries.
                        try {
                            sqlQuery = "select b_is_guessed, b_current_game_state from " +
                                    QuizConstants.jokesAndQuotesTableName[jokesAndQuoteTableNum] + " order by b_id";
                            guessesCursor = brandsGuessedSQLiteDatabase.rawQuery(sqlQuery, null);
                            guessesCursor.moveToFirst();

                            if (!guessesCursor.isAfterLast()) {
                                jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum] = new ArrayList<Integer>();
                                jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum] = new ArrayList<String>();
                                do {
                                    jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum].add(guessesCursor.getInt(0));
                                    jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum].add(guessesCursor.getString(1));
                                } while (guessesCursor.moveToNext());
                            } else {
                                jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum] = null;
                                jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum] = null;
                            }

                            guessesCursor.close();
                        } catch (Exception e) {
                            jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum] = null;
                            jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum] = null;
                        }
                    }
                    brandsGuessedSQLiteDatabase.close();
                    // Only one old database is read.
                    break;
                }
            }
        } catch (Exception e) {
            // A failure while reading old data does not stop the asset copy below. The old
            // database is closed.
            Log.e(DatabaseHelper.class.toString(), "Error while work with old db");
            if (brandsGuessedSQLiteDatabase != null) brandsGuessedSQLiteDatabase.close();
        }
        InputStream databaseInput = null;
        // The asset overwrites whatever file is at the target path, in 1024-byte chunks.
        databaseInput = this.context.getAssets().open(DatabaseHelper.dbName);
        String outFileName = this.buildDatabasePath(DatabaseHelper.dbName);
        OutputStream databaseOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = databaseInput.read(buffer)) > 0) {
            databaseOutput.write(buffer, 0, length);
        }
        databaseOutput.close();
        databaseInput.close();
        if (brandsIsGuessedList != null && brandsCurrentGameStateList != null) {
            try {
                brandsGuessedSQLiteDatabase = null;
                try {
                    brandsGuessedSQLiteDatabase = SQLiteDatabase.openDatabase(
                            this.buildDatabasePath(DatabaseHelper.dbName), null, SQLiteDatabase.OPEN_READWRITE);
                } catch (Exception e) {
                    Log.e(DatabaseHelper.class.toString(), "Error while opening new db");
                }
                if (brandsGuessedSQLiteDatabase != null) {
                    // List index i-1 maps to b_id i. For [0, 1, 2], b_id 2 gets 1, b_id 3 gets 2,
                    // and b_id 1 keeps the asset's value, because zeros are skipped.
                    for (int i = 1; i <= brandsIsGuessedList.size(); i++) {
                        if (brandsIsGuessedList.get(i - 1) != 0) {
                            String sqlQuery = "update Brand set b_is_guessed = " +
                                    brandsIsGuessedList.get(i - 1) + " where b_id = " + i;
                            brandsGuessedSQLiteDatabase.execSQL(sqlQuery);
                        }
                    }
                    if (copyCurrentGameState) {
                        for (int i = 1; i <= brandsCurrentGameStateList.size(); i++) {
                            // Null and empty states are skipped. The state text is bound as a
                            // parameter, while b_id is built into the SQL text.
                            if (brandsCurrentGameStateList.get(i - 1) != null &&
                                    !brandsCurrentGameStateList.get(i - 1).equals("")) {
                                String sqlQuery = "update Brand set b_current_game_state = ? where b_id = " + i;
                                brandsGuessedSQLiteDatabase.execSQL(sqlQuery,
                                        new Object[]{brandsCurrentGameStateList.get(i - 1)});
                            }
                        }
                    }
                    brandsGuessedSQLiteDatabase.close();
                }

            } catch (Exception e) {
                Log.e(DatabaseHelper.class.toString(), "Error while copying progress of the user in new db");
                if (brandsGuessedSQLiteDatabase != null) brandsGuessedSQLiteDatabase.close();
                // Returning here also skips every jokes-and-quotes table.
                return;
            }
        }
        // Copy the state and the is_guessed columns for jokes and quotes tables
        for (int jokesAndQuoteTableNum = 0;
             jokesAndQuoteTableNum < QuizConstants.jokesAndQuotesTableName.length;
             jokesAndQuoteTableNum++) {
            try {
                // Tables that had no rows or failed to read are skipped.
                if (jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum] == null ||
                        jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum] == null) {
                    continue;
                }
                brandsGuessedSQLiteDatabase = null;
                try {
                    // A fresh handle is opened and closed for each table.
                    brandsGuessedSQLiteDatabase = SQLiteDatabase.openDatabase(
                            this.buildDatabasePath(DatabaseHelper.dbName), null, SQLiteDatabase.OPEN_READWRITE);
                } catch (Exception e) {
                    Log.e(DatabaseHelper.class.toString(), "Error while opening new db");
                }
                if (brandsGuessedSQLiteDatabase != null) {
                    for (int i = 1; i <= jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum].size(); i++) {
                        if (jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum].get(i - 1) != 0) {
                            String sqlQuery = "update " + QuizConstants.jokesAndQuotesTableName[jokesAndQuoteTableNum] +
                                    " set b_is_guessed = " +
                                    jokesAndQuotesIsGuessedList[jokesAndQuoteTableNum].get(i - 1) + " where b_id = " + i;
                            brandsGuessedSQLiteDatabase.execSQL(sqlQuery);
                        }
                    }
                    if (copyCurrentGameState) {
                        for (int i = 1; i <= jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum].size(); i++) {
                            if (jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum].get(i - 1) != null &&
                                    !jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum].get(i - 1).equals("")) {
                                String sqlQuery = "update " + QuizConstants.jokesAndQuotesTableName[jokesAndQuoteTableNum] +
                                        " set b_current_game_state = ? where b_id = " + i;
                                brandsGuessedSQLiteDatabase.execSQL(sqlQuery,
                                        new Object[]{jokesAndQuotesCurrentGameStateList[jokesAndQuoteTableNum].get(i - 1)});
                            }
                        }
                    }
                    brandsGuessedSQLiteDatabase.close();
                }

            } catch (Exception e) {
                Log.e(DatabaseHelper.class.toString(), "Error while copying progress of the user in new db");
                if (brandsGuessedSQLiteDatabase != null) brandsGuessedSQLiteDatabase.close();
                // A failure on one table stops the tables after it.
                return;
            }
        }
    }

    /**
     * On Android P and later this uses the directory reported by the context, otherwise the fixed
     * prefix. For "q.db" it returns that directory followed by "q.db".
     */
    public final String buildDatabasePath(String dbName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new StringBuilder().append(DatabaseHelper.dbDirectory).append(dbName).toString();
        } else {
            return new StringBuilder().append(DatabaseHelper.dbPathPrefix).append(dbName).toString();
        }
    }


    /**
     * Closes the cached handle before the helper's own.
     */
    @Override
    public synchronized void close() {
        if (this.database != null) this.database.close();
        // A later getDatabase() opens a new handle.
        this.database = null;
        super.close();
    }

    /**
     * Empty, so a file the helper creates has no tables until copyDatabase overwrites it.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Runs only for handles opened through the helper, such as getReadableDatabase, not for those
     * from SQLiteDatabase.openDatabase.
     */
    @Override
    public void onOpen(final SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);
        sqLiteDatabase.disableWriteAheadLogging();
    }

    /**
     * Empty; with the version fixed at 1, the schema never changes through the helper.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
