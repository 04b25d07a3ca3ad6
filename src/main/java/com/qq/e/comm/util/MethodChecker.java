/*
 * Reports whether an object's own runtime class declares a given method. The lookup uses
 * reflection once for each class, name and parameter list, and a shared static map answers any
 * repeat of the same question. The two render helpers ask about no-argument methods and return
 * false for a null target without touching the map.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class MethodChecker {
    // Caches whether a class declares a method, keyed by class name, method name and parameter types.
    public static final Map<String, Boolean> declaredMethodCache = new HashMap<String, Boolean>();

    public static boolean hasOnRenderFail(Object target) {
        return target == null ? false : hasDeclaredMethod(target.getClass(), "onRenderFail");
    }

    public static boolean hasOnRenderSuccess(Object target) {
        return target == null ? false : hasDeclaredMethod(target.getClass(), "onRenderSuccess");
    }

    /**
     * Uses getDeclaredMethod, so a method that is only inherited from a superclass counts as
     * absent. Asking whether class a.B declares m(String) builds the key a.B#m_java.lang.String.
     * Both true and false answers are stored, so each key costs only one reflective lookup.
     */
    public static boolean hasDeclaredMethod(Class clazz, String methodName, Class... parameterTypes) {
        String cacheKey;
        if (clazz == null) {
            cacheKey = "";
        } else {
            StringBuilder key = new StringBuilder();
            key.append(clazz.getName() + "#" + methodName);
            for(int i = 0; i < parameterTypes.length; ++i) {
                Class arg = parameterTypes[i];
                key.append("_" + arg.getName());
            }
            cacheKey = key.toString();
        }

        Boolean cache = declaredMethodCache.get(cacheKey);
        if (cache == null) {
            boolean result = false;
            try {
                clazz.getDeclaredMethod(methodName, parameterTypes);
                result = true;
            } catch (NoSuchMethodException e) {
                result = false;
            }
            declaredMethodCache.put(cacheKey, result);
            return result;
        } else {
            return Boolean.TRUE.equals(cache);
        }
    }
}
