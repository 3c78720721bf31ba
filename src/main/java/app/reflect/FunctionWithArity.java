/*
 * Exposes a function object's parameter count, which TypeIntrinsics reads when checking casts.
 */
package app.reflect;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionWithArity<R> extends FunctionBase<R> {
    int getArity();
}
