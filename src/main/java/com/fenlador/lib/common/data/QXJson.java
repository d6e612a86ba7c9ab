/*
 * Wraps Gson for converting between JSON text and Java objects, creating a fresh Gson for each
 * call. Generic targets are handled two ways: parseResult builds a YYResult-of-cls type by hand
 * through ParameterizedTypeImpl, while toArray first parses into raw JSON elements and then
 * converts each one with the element class.
 */
package com.fenlador.lib.common.data;

import app.logging.JsonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.fenlador.lib.common.model.YYResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.internal.Primitives;

/**
 * 与Json相关的操作
 */
public class QXJson {

    public static boolean isJson(String string) {
        return JsonUtil.isJson(string);
    }

    /**
     * 将json字符串转为Java对象。
     *
     * @param json json字符串
     * @param cls  Java对象类型
     */
    public static <T> YYResult<T> parseResult(String json, Class<T> cls) {
        // Builds the runtime type YYResult<cls> so Gson fills the type-parameter fields with cls
        // objects instead of generic maps; a Class value alone cannot express this.
        ParameterizedType type = new ParameterizedTypeImpl(YYResult.class, new Class[]{cls});
        return new Gson().fromJson(json, type);
    }

    /**
     * 将json字符串转为对象列表。
     *
     * @param json json字符串数组
     * @param cls  数组元素类型
     */
    public static <T> ArrayList<T> toArray(String json, Class<T> cls) {
        // A TypeToken over T would lose T to erasure, so the array is first read as JsonElements
        // and each element is then converted with cls.
        Type type = new TypeToken<ArrayList<JsonElement>>() {
        }.getType();
        ArrayList<JsonElement> list = new Gson().fromJson(json, type);
        ArrayList<T> oa = new ArrayList<>();
        for (JsonElement je : list) {
            Gson g = new Gson();
            // JSON null elements stay null; Primitives.wrap lets a primitive class such as
            // int.class be passed, since int.class.cast would reject the boxed Integer that Gson
            // returns.
            T item = je == null ? null : g.fromJson(new JsonTreeReader(je), cls);
            oa.add(Primitives.wrap(cls).cast(item));
        }
        return oa;
    }

    /**
     * 将Java对象转为json字符串
     *
     * @param bean Java对象
     */
    public static String toJson(Object bean) {
        Gson g = new Gson();
        return g.toJson(bean);
    }

    /**
     * 将json字符串转为Java对象。
     *
     * @param json json字符串
     * @param cls  Java对象类型
     */
    public static <T> T toObject(String json, Class<T> cls) {
        try {
            // Malformed JSON gives null; other Gson exceptions propagate to the caller.
            return Primitives.wrap(cls).cast(new Gson().fromJson(json, cls));
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Minimal ParameterizedType pairing a raw class with its type arguments; getOwnerType returns
     * null, treating raw as a top-level class.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            // A null args array becomes an empty one, so getActualTypeArguments never returns
            // null.
            this.args = args != null ? args : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
