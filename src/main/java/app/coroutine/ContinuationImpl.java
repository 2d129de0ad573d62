/*
 * Gives a continuation a coroutine context and holds the continuation produced by interception, so
 * that it can be handed back to the context's ContinuationInterceptor on release. The one-argument
 * constructor takes its context from the completion and leaves it null when there is no
 * completion. In that case getContext fails through checkNotNull instead of returning null.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
   public final CoroutineContext context;
   /**
    * Transient, so it is not serialized. After releaseIntercepted it holds
    * CompletedContinuation.INSTANCE.
    */
   public transient Continuation<Object> intercepted;

   public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
      super(completion);
      this.context = context;
   }

   public ContinuationImpl(Continuation<Object> completion) {
      this(completion, completion != null ? completion.getContext() : null);
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this.context;
      Intrinsics.checkNotNull(context);
      return context;
   }

   @Override
   public void releaseIntercepted() {
      Continuation<Object> intercepted = this.intercepted;
      // Nothing is handed back when no continuation was intercepted, or when interception returned
      // this object itself. Otherwise the context must hold a ContinuationInterceptor, or
      // checkNotNull throws.
      if (intercepted != null && intercepted != this) {
         CoroutineContext context = this.context;
         Intrinsics.checkNotNull(context);
         ContinuationInterceptor element = context.get(ContinuationInterceptor.Key);
         Intrinsics.checkNotNull(element);
         element.releaseInterceptedContinuation(intercepted);
      }

      // Set in every case, so a later call finds the marker and takes the release branch only if
      // the field is changed again.
      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
