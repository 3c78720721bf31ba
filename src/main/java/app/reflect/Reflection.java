/*
 * Picks the reflection factory used throughout this package once, at class load. It takes the full
 * implementation if it can be loaded by name and otherwise the basic ReflectionFactory.
 * createKClass builds a kotlin.jvm.internal.ClassReference directly rather than going through the
 * chosen factory.
 */
package app.reflect;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {
    public static final KClass[] emptyKClasses;
    public static final ReflectionFactory reflectionFactory;

    static {
        ReflectionFactory selected;
        ReflectionFactory loaded = null;
        // Prefers the full reflection implementation when it is on the classpath.
        try {
            loaded = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        if (loaded != null) {
            selected = loaded;
        } else {
            selected = new ReflectionFactory();
        }
        reflectionFactory = selected;
        emptyKClasses = new KClass[0];
    }

    public static KClass createKClass(Class jClass) {
        // getClass only forces a null check on the factory; its result is discarded.
        reflectionFactory.getClass();
        return new kotlin.jvm.internal.ClassReference(jClass);
    }
}
