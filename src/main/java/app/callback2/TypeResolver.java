/*
 * Resolves a type variable against a given type, caching per type the variable-to-argument map
 * that ActionDispatcher.call builds.
 */
package app.callback2;

import cn.hutool.core.lang.SimpleCache;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

public abstract class TypeResolver
{

    public static final SimpleCache cache = new SimpleCache();

    public static Type resolve( Type type, TypeVariable typevariable )
    {
        // SimpleCache calls this dispatcher's call() only when no map is cached for type; kind 0
        // is not read there.
        ActionDispatcher dispatcher = new ActionDispatcher(type, 0);
        Map map = (Map)cache.get(type, dispatcher);
        Type resolved;
        // Follow type variables until a concrete type (or null) is reached
        for( resolved = (Type)map.get(typevariable); resolved instanceof TypeVariable; resolved = (Type)map.get(resolved) )
        {
        }
        return resolved;
    }

}
