/*
 * Wraps a Java Class as a declaration container for use when Kotlin reflection is absent: it
 * exposes only the class, and member lookup always throws KotlinReflectionNotSupportedError.
 * Equality and hashing depend solely on the wrapped class, so two references to the same class
 * behave as one map key. The module name is checked for null but not stored.
 */
package app.reflect;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;

public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public boolean equals(Object other) {
        if ((other instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
