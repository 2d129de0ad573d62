/*
 * Continuation base for suspend lambdas that also reports a fixed arity through FunctionBase. It
 * takes its coroutine context from the completion through ContinuationImpl.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
   /**
    * Number of parameters the lambda takes. It is set once in the constructor and returned
    * unchanged by getArity.
    */
   public final int arity;

   public SuspendLambda(int arity, Continuation<Object> completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String text;
      // With no completion, this is rendered as a lambda through Reflection rather than by
      // the base toString.
      if (getCompletion() == null) {
         text = Reflection.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
      } else {
         // With a completion present, the inherited rendering is used instead.
         text = super.toString();
      }

      return text;
   }
}
