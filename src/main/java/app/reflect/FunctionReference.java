/*
 * Adds an arity and flag bits to a callable reference and defines its equality, hash and text. Two
 * FunctionReferences match when container, name, signature, flags, arity and receiver all match.
 * Other KFunction objects are compared by handing the check to their own equals.
 */
package app.reflect;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public abstract class FunctionReference extends CallableReference implements FunctionWithArity, KFunction {
    public final int arity;
    public final int flags;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags marks a top-level callable and the remaining bits are stored shifted
        // down; for example, flags 5 (binary 101) gives isTopLevel true and stored flags 2.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof FunctionReference) {
            FunctionReference functionReference = (FunctionReference) other;
            if (!Intrinsics.areEqual(computeReflected(), functionReference.computeReflected()) || !this.name.equals(functionReference.name) || !this.signature.equals(functionReference.signature) || this.flags != functionReference.flags || this.arity != functionReference.arity || !Intrinsics.areEqual(this.receiver, functionReference.receiver)) {
                return false;
            }
            return true;
        } else if (!(other instanceof KFunction)) {
            return false;
        } else {
            // reflected is filled lazily with this object itself, so the comparison hands control
            // to the other function's equals, passing this reference.
            if (this.reflected == null) {
                Reflection.reflectionFactory.getClass();
                this.reflected = this;
            }
            return other.equals(this.reflected);
        }
    }

    @Override
    public int hashCode() {
        // Signature hash plus the name run through HashCombiner with the container hash times 31,
        // or 0 when there is no owner. Receiver, arity and flags are left out, which equal
        // references still satisfy.
        return this.signature.hashCode() + HashCombiner.combine(this.name, computeReflected() == null ? 0 : computeReflected().hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        if (this.reflected == null) {
            Reflection.reflectionFactory.getClass();
            this.reflected = this;
        }
        KCallable kCallable = this.reflected;
        if (kCallable != this) {
            return kCallable.toString();
        }
        // With reflected being this object, the text falls back to the name, where <init> marks a
        // constructor.
        if ("<init>".equals(this.name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
