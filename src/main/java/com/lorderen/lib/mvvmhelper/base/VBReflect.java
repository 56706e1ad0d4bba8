/*
 * typeArgument walks a class and its superclasses to find the first concrete type argument of a
 * given bound. invoke calls a public static method by name, such as a binding's inflate.
 */
package com.lorderen.lib.mvvmhelper.base;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 从子类声明的泛型参数中找出 ViewModel / ViewBinding 的类
 */
final class VBReflect {

    private VBReflect() {
    }

    @SuppressWarnings("unchecked")
    static <T> Class<T> typeArgument(Class<?> clazz, Class<?> bound) {
        // Example: for LoginActivity extends BaseVBActivity<LoginViewModel, ActivityLoginBinding>
        // with bound ViewBinding, the first step sees LoginViewModel and skips it, then returns
        // ActivityLoginBinding.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables and parameterised arguments are not Class objects, so they are
                // skipped, and the walk goes on to the next superclass.
                if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) {
                    return (Class<T>) argument;
                }
            }
        }
        // Reached when no class in the chain names a matching argument, for example a raw
        // subclass.
        throw new IllegalStateException(clazz.getName() + " does not name a " + bound.getSimpleName());
    }

    static <T> T invoke(Class<?> clazz, String name, Class<?>[] types, Object... args) {
        try {
            @SuppressWarnings("unchecked")
            T result = (T) clazz.getMethod(name, types).invoke(null, args);
            return result;
        } catch (InvocationTargetException e) {
            // Runtime exceptions thrown inside the called method are rethrown unchanged; other
            // causes are wrapped in IllegalStateException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
