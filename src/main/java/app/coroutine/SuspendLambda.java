package app.coroutine;

import coroutines.Continuation;

import intrinsics.Intrinsics;

import reflect.ContinuationFunction;
import reflect.ReflectionHelper;

public abstract class SuspendLambda extends ContinuationImpl implements ContinuationFunction<Object> {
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
      // With no completion, this is rendered as a lambda through ReflectionHelper rather than by
      // the base toString.
      if (this.completion == null) {
         ReflectionHelper helper = ReflectionHelper.INSTANCE;
         text = helper.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
      } else {
         text = super.toString();
      }

      return text;
   }
}
