package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    // Caches whether a class declares a method, keyed by class name, method name and parameter types.
    public static final Map<String, Boolean> iiI1iii1iIiI1 = new HashMap<String, Boolean>();

    public static boolean a(Object target) {
        return target == null ? false : iiI1iii1iIiI1(target.getClass(), "onRenderFail");
    }

    public static boolean b(Object target) {
        return target == null ? false : iiI1iii1iIiI1(target.getClass(), "onRenderSuccess");
    }

    public static boolean iiI1iii1iIiI1(Class clazz, String methodName, Class... parameterTypes) {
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

        Boolean cache = iiI1iii1iIiI1.get(cacheKey);
        if (cache == null) {
            boolean result = false;
            try {
                clazz.getDeclaredMethod(methodName, parameterTypes);
                result = true;
            } catch (NoSuchMethodException e) {
                result = false;
            }
            iiI1iii1iIiI1.put(cacheKey, result);
            return result;
        } else {
            return Boolean.TRUE.equals(cache);
        }
    }
}
