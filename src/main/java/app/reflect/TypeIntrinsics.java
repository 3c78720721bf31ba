package app.reflect;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TypeIntrinsics {

    public static Object castToFunctionOfArity(Object value, int expectedArity) {
        int arity;
        // Arity of the value's function type; anything unknown counts as 2.
        if (value instanceof FunctionWithArity) {
            arity = ((FunctionWithArity) value).getArity();
        } else if (value instanceof Function0) {
            arity = 0;
        } else if (value instanceof Function1) {
            arity = 1;
        } else {
            arity = 2;
        }
        // A null value or an exact arity match passes. For example, a Function1 (arity 1)
        // checked against 2 throws.
        if (value == null || arity == expectedArity) {
            return value;
        }
        String functionName = "kotlin.jvm.functions.Function" + expectedArity;
        String name = value.getClass().getName();
        ClassCastException classCastException = new ClassCastException(name + " cannot be cast to " + functionName);
        // Drops this method's frame so the trace starts at the caller (Intrinsics' two-argument
        // sanitizeStackTrace is not public).
        StackTraceElement[] stackTrace = classCastException.getStackTrace();
        classCastException.setStackTrace(Arrays.copyOfRange(stackTrace, 1, stackTrace.length));
        throw classCastException;
    }
}
