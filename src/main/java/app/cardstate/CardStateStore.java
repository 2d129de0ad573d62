/*
 * Keeps per-card string state in two synchronized maps that preserve insertion order. One map is
 * keyed by a card id and key pair, and the other holds one root state per card id. Reads return
 * null when nothing is stored, and each write replaces any earlier value under the same key.
 */
package app.cardstate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class CardStateStore implements AdHelper {
   /**
    * Keys are kotlin Pair values, which compare by both components, so a lookup matches any equal
    * card id and key, not only the same Pair instance.
    */
   public final Map<Pair<String, String>, String> stateMap;
   public final Map<String, String> rootStates;

   public CardStateStore() {
      this.stateMap = Collections.synchronizedMap(new LinkedHashMap<>());
      this.rootStates = Collections.synchronizedMap(new LinkedHashMap<>());
   }

   /**
    * Returns null both for a key that was never set and for one set to null.
    */
   @Override
   public String getState(String cardId, String key) {
      return this.stateMap.get(new Pair<>(cardId, key));
   }

   @Override
   public void setState(String cardId, String key, String value) {
      Map<Pair<String, String>, String> states = this.stateMap;
      Intrinsics.checkNotNullExpressionValue(states, "states");
      states.put(new Pair<>(cardId, key), value);
   }

   @Override
   public void setRootState(String cardId, String state) {
      // Unlike setState, a null card id or state is rejected here with an exception before
      // anything is stored.
      Intrinsics.checkNotNullParameter(cardId, "cardId");
      Intrinsics.checkNotNullParameter(state, "state");
      Map<String, String> states = this.rootStates;
      Intrinsics.checkNotNullExpressionValue(states, "rootStates");
      states.put(cardId, state);
   }

   @Override
   public String getRootState(String cardId) {
      Intrinsics.checkNotNullParameter(cardId, "cardId");
      return this.rootStates.get(cardId);
   }
}
