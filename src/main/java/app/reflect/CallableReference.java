/*
 * Base for references to callables that stores the receiver, owning class, name and signature, and
 * derives the declaration container the callable belongs to. computeReflected returns null without
 * an owner and a plain ClassReference for top-level callables. Otherwise it returns a Kotlin class
 * reference built through Reflection.
 */
package app.reflect;

import java.io.Serializable;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class CallableReference implements KCallable, Serializable {
    public final Object receiver;
    public transient KCallable reflected;
    public final Class owner;

    public final boolean isTopLevel;
    public final String name;
    public final String signature;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public KDeclarationContainer computeReflected() {
        Class ownerClass = this.owner;
        if (ownerClass == null) {
            return null;
        }
        if (this.isTopLevel) {
            Reflection.reflectionFactory.getClass();
            return new ClassReference(ownerClass, "");
        }
        return Reflection.createKClass(ownerClass);
    }
}
