package app.reflect;

import androidx.appcompat.widget.z_2;

import joiner.StringJoiner;
import kotlin.jvm.internal.Intrinsics;
import functions.Callback;
import functions.Provider2;

public class TypeIntrinsics {

    public static Object castToFunctionOfArity(Object value, int expectedArity) {
        int arity;
        // Arity of the value's function type; anything unknown counts as 2.
        if (value instanceof FunctionWithArity) {
            arity = ((FunctionWithArity) value).getArity();
        } else if (value instanceof Provider2) {
            arity = 0;
        } else if (value instanceof Callback) {
            arity = 1;
        } else {
            arity = 2;
        }
        // Only an exact arity match passes. For example, a Callback (arity 1) checked against 2
        // throws.
        if (arity == expectedArity) {
            return value;
        }
        String functionName = z_2.a("kotlin.jvm.functions.Function", expectedArity);
        String name = value.getClass().getName();
        ClassCastException classCastException = new ClassCastException(StringJoiner.join(name, " cannot be cast to ", functionName));
        // Passes this class's name so the trace can be trimmed to start at the caller.
        Intrinsics.sanitizeStackTrace(classCastException, TypeIntrinsics.class.getName());
        throw classCastException;
    }
}
