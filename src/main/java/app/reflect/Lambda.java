/*
 * Base for lambda classes that records a fixed arity and builds its text through the reflection
 * factory chosen in Reflection.
 */
package app.reflect;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class Lambda<R> implements FunctionWithArity<R>, Serializable {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString = Reflection.reflectionFactory.renderLambdaToString(this);
        // Fails fast if the factory returns null, since toString must not return null.
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "Reflection.renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
