/*
 * Checks four helpers on their own, each with small fixed input: a continuation built with no
 * completion, random strings drawn from an alphabet, two non-empty string rules, and a JSON map
 * written out and read back through org.json. The tests share no state.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coroutine.RestrictedContinuation;
import app.ui.ViewUtils;
import app.ui.ViewUtilsKt;
import app.validation.PlatformRuleDispatcher;

/** Helpers of the bundled SDK internals, each on plain input. */
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    @Test
    public void restrictedContinuationNeedsNoCompletion() {
        // The anonymous subclass only supplies invokeSuspend so the class can be built; the null
        // given to the constructor is what getCompletion must hand back.
        RestrictedContinuation continuation = new RestrictedContinuation(null) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertTrue(continuation.getCompletion() == null);
    }

    @Test
    public void randomStringsDiffer() {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        assertEquals(16, ViewUtilsKt.randomString(16, alphabet).length());
        // Two 16-character draws from 36 symbols match by chance with odds of one in 36^16, so
        // equal results point to a broken generator.
        assertNotEquals(ViewUtilsKt.randomString(16, alphabet), ViewUtilsKt.randomString(16, alphabet));
    }

    @Test
    public void nonEmptyStringRulesOneAndTwoCheckStrings() {
        assertTrue(PlatformRuleDispatcher.NON_EMPTY_STRING_RULE_1.validateValue("x"));
        assertFalse(PlatformRuleDispatcher.NON_EMPTY_STRING_RULE_2.validateValue(""));
    }

    @Test
    public void jsonMapEscapesQuotesAndBackslashes() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        // The key holds quotes and the value a backslash and a newline, so the parse below returns
        // the same value only if appendJsonMap escapes all three.
        map.put("say \"hi\"", "C:\\dir\nnext");
        StringBuilder json = new StringBuilder();
        ViewUtils.appendJsonMap(json, map);
        assertEquals("C:\\dir\nnext", new JSONObject(json.toString()).getString("say \"hi\""));
    }
}
