package app.reflect;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassBasedContainer {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        // moduleName is checked for null but not stored. Equality, hashing and toString therefore
        // depend only on jClass.
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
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
