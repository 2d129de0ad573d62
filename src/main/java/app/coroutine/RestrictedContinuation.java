package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
   public RestrictedContinuation(Continuation<Object> completion) {
      super(completion);
      // The context must be the EmptyCoroutineContext instance itself, compared by identity. A
      // null completion has no context to check.
      if (completion != null && !(completion.getContext() == EmptyCoroutineContext.INSTANCE)) {
         String message = "Coroutines with restricted suspension must have EmptyCoroutineContext";
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public CoroutineContext getContext() {
      // Always empty, matching the check in the constructor.
      return EmptyCoroutineContext.INSTANCE;
   }
}
