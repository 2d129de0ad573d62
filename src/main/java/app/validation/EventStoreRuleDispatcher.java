/*
 * One class serves as several callbacks, and the ruleIndex chosen at construction selects the
 * branch taken in apply, isValid and validateValue. In apply, index 0 queries a SQLiteDatabase for
 * transport contexts and maps the rows, while every other index reads a Cursor and joins its
 * blobs. validateValue checks Strings for being non-empty, Longs for being non-negative and
 * Doubles for being positive or within 0 to 1, and isValid requires a non-empty list.
 * createViewHolder and then give the same result whatever the index.
 */
package app.validation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.encoding.EncodingName;
import rules.ListValidator;
import rules.Validator;
import tasks.PendingTask;
import tasks.ResultContinuation;
import widget.DraggableViewHolder;
import widget.ItemAdapter;
import widget.ViewHolderFactory;

/** Shared implementation of several callbacks; {@code ruleIndex} selects the behavior of an instance. */
public final class EventStoreRuleDispatcher implements SQLiteEventStore.Function, ResultContinuation, ViewHolderFactory, Validator, ListValidator {
  /**
   * Each constant's name repeats the index it passes; its behavior comes only from the switch
   * cases that index reaches, so renaming one changes nothing.
   */
  public static final EventStoreRuleDispatcher QUERY_TRANSPORT_CONTEXTS = new EventStoreRuleDispatcher(0);
  public static final EventStoreRuleDispatcher CONCATENATE_BLOBS = new EventStoreRuleDispatcher(1);
  public static final EventStoreRuleDispatcher UNIT_INTERVAL_RULE_2 = new EventStoreRuleDispatcher(2);
  public static final EventStoreRuleDispatcher DEFAULT_UNIT_RULE_3 = new EventStoreRuleDispatcher(3);
  public static final EventStoreRuleDispatcher DEFAULT_UNIT_RULE_4 = new EventStoreRuleDispatcher(4);
  public static final EventStoreRuleDispatcher ALWAYS_VALID_RULE_5 = new EventStoreRuleDispatcher(5);
  public static final EventStoreRuleDispatcher NON_NEGATIVE_LONG_RULE_8 = new EventStoreRuleDispatcher(8);
  public static final EventStoreRuleDispatcher NON_EMPTY_STRING_RULE_10 = new EventStoreRuleDispatcher(10);
  public static final EventStoreRuleDispatcher NON_EMPTY_STRING_RULE_12 = new EventStoreRuleDispatcher(12);
  public static final EventStoreRuleDispatcher NON_NEGATIVE_LONG_RULE_13 = new EventStoreRuleDispatcher(13);
  public static final EventStoreRuleDispatcher NON_NEGATIVE_LONG_RULE_16 = new EventStoreRuleDispatcher(16);
  public static final EventStoreRuleDispatcher NON_EMPTY_STRING_RULE_17 = new EventStoreRuleDispatcher(17);
  public static final EventStoreRuleDispatcher NON_EMPTY_LIST_RULE_18 = new EventStoreRuleDispatcher(18);
  public static final EventStoreRuleDispatcher NON_EMPTY_LIST_RULE_19 = new EventStoreRuleDispatcher(19);
  public static final EventStoreRuleDispatcher NON_EMPTY_STRING_RULE_20 = new EventStoreRuleDispatcher(20);
  public static final EventStoreRuleDispatcher NON_EMPTY_LIST_RULE_21 = new EventStoreRuleDispatcher(21);
  public static final EventStoreRuleDispatcher UNIT_INTERVAL_RULE_22 = new EventStoreRuleDispatcher(22);
  public static final EventStoreRuleDispatcher NON_NEGATIVE_LONG_RULE_24 = new EventStoreRuleDispatcher(24);
  public static final EventStoreRuleDispatcher NON_EMPTY_LIST_RULE_27 = new EventStoreRuleDispatcher(27);
  public static final EventStoreRuleDispatcher NON_EMPTY_LIST_RULE_28 = new EventStoreRuleDispatcher(28);
  public static final EventStoreRuleDispatcher NON_EMPTY_LIST_RULE_29 = new EventStoreRuleDispatcher(29);

    public final int ruleIndex;

    public EventStoreRuleDispatcher(int ruleIndex) {
        this.ruleIndex = ruleIndex;
    }

    @Override
    public ItemAdapter.ViewHolder createViewHolder(ViewGroup parent, ViewHolderFactory.TouchCallback itemTouchHelperViewHolder, ViewHolderFactory.DragListener dragListener) {
        // Builds a DraggableViewHolder from the parent and both callbacks for every index.
        return new DraggableViewHolder(parent, itemTouchHelperViewHolder, dragListener);
    }

    @Override
    public Object apply(Object input) {
        switch (ruleIndex) {
            case 0:
                // Index 0 expects a SQLiteDatabase; any other input type throws ClassCastException
                // at this cast.
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The join keeps only contexts that have at least one row in events, and distinct
                // collapses a context with many events to a single row; the open cursor goes to
                // SQLiteEventStore.withCursor with the row mapper.
                return SQLiteEventStore.withCursor(db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]),
                        ConfigValidatorA.ROWS_MAPPER);
            default:
                // Joins the blobs in the first column of all rows into one array.
                Cursor c = (Cursor) input;
                    EncodingName encoding = SQLiteEventStore.DEFAULT_ENCODING;
                    // The first pass keeps each blob and sums their lengths so the result can be
                    // allocated once at its exact size; an empty cursor yields a zero-length
                    // array.
                    List<byte[]> chunks = new ArrayList<>();
                    int chunksExtraSize = 0;
                    // moveToNext advances from the cursor's current position, so rows it has
                    // already passed before this call are not included.
                    while (c.moveToNext()) {
                        byte[] cur = c.getBlob(0);
                        chunks.add(cur);
                        chunksExtraSize += cur.length;
                    }
                    byte[] result = new byte[chunksExtraSize];
                    // Chunks are copied back to back in row order: blobs of 3 and 5 bytes give an
                    // 8-byte array, with the second written from offset 3.
                    int pos = 0;
                    for (int i = 0; i < chunks.size(); i++) {
                        byte[] chunk = chunks.get(i);
                        System.arraycopy(chunk, 0, result, pos, chunk.length);
                        pos += chunk.length;
                    }
                    return result;
        }

    }

    @Override
    public boolean isValid(List values) {
        // Every index, default included, requires at least one element, so an empty list is
        // invalid and a null list throws NullPointerException.
        switch (ruleIndex) {
            case 18:
                return values.size() >= 1;
            case 19:
                return values.size() >= 1;
            case 21:
                return values.size() >= 1;
            case 27:
                return values.size() >= 1;
            default:
                return values.size() >= 1;
        }
    }

    @Override
    public boolean validateValue(Object arg) {
        // The index fixes the expected type; a value of another type throws ClassCastException and
        // a null throws NullPointerException, except at index 5, which accepts anything.
        switch (ruleIndex) {
            case 5:
                return true;
            case 6:
                return ((String) arg).length() >= 1;
            case 7:
                return (Long) arg >= 0L;
            case 8:
                return (Long) arg >= 0L;
            case 9:
                return ((String) arg).length() >= 1;
            case 10:
                return ((String) arg).length() >= 1;
            case 11:
                return ((String) arg).length() >= 1;
            case 12:
                return ((String) arg).length() >= 1;
            case 13:
                return (Long) arg >= 0L;
            case 14:
                // Strictly positive, so 0.0 is rejected, unlike the Long rules that admit zero.
                return (Double) arg > 0.0;
            case 15:
                return (Long) arg >= 0L;
            case 16:
                return (Long) arg >= 0L;
            case 17:
                return ((String) arg).length() >= 1;
            case 20:
                return ((String) arg).length() >= 1;
            case 22:
                // Closed interval from 0 to 1 with both ends allowed; NaN fails both comparisons
                // and is rejected.
                return (Double) arg >= 0.0 && (Double) arg <= 1.0;
            case 23:
                return (Long) arg >= 0L;
            case 24:
                return (Long) arg >= 0L;
            case 25:
                return ((String) arg).length() >= 1;
            case 26:
                return (Double) arg >= 0.0 && (Double) arg <= 1.0;
            // Indexes with no case here, including 0, 1, 18 and 29, are checked as a Double in the
            // closed interval from 0 to 1.
            default:
                return (Double) arg >= 0.0 && (Double) arg <= 1.0;
        }
    }

    @Override
    public Object then(PendingTask input) {
        // Returns the boxed Integer 403 for every index without reading the task.
        return 403;
    }
}
