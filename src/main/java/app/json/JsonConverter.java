/*
 * Converts values in both directions, one instance per kind. a(Object) flattens a value into
 * lists, sorted maps, epoch milliseconds or enum names, recursing through
 * JsonSerializer.serialize. b(Type, Object) rebuilds a typed value from an a_2, a b_2 or a plain
 * value, recursing through JsonBeanUtil.convert for array items, collection elements, fields and
 * map values. a(Class) tells JsonBeanUtil whether this kind handles a raw class. Reflection
 * failures and other throwables leave both conversion methods unchecked through sneakyThrow.
 */
package app.json;

import com.alipay.sdk.m.e.i_2;
import com.alipay.sdk.m.e.j_2;

import nav.FragmentNavigator;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Converter selected by kind: 0 arrays, 1 collections, 2 dates, 3 enums, 4 beans, 5 maps, otherwise simple values.
 */
public final class JsonConverter implements
    i_2, j_2
{
    /**
     * Fixed at construction. Any value other than 0 to 5 takes the default branches, which pass
     * values through unchanged and accept the classes that FragmentNavigator.isSimpleType accepts.
     */
    public final int kind;

    public JsonConverter( int i )
    {
        kind = i;
    }

    @Override
    public final Object a( Object obj )
    {
        try
        {
            int i = 0;
            switch( kind )
            {
                case 0:
                {
                    ArrayList list = new ArrayList<>();
                    // java.lang.reflect.Array handles primitive arrays too; for example int[]{1,
                    // 2} yields a two-item list of serialized elements.
                    int length = Array.getLength(obj);
                    for( ; i < length; i++ )
                    {
                        list.add(JsonSerializer.serialize(Array.get(obj, i)));
                    }
                    return list;
                }
                case 1:
                {
                    ArrayList list = new ArrayList<>();
                    // Items are serialized in the collection's own iteration order.
                    for( Object item : (Iterable) obj )
                    {
                        list.add(JsonSerializer.serialize(item));
                    }
                    return list;
                }
                case 2:
                    // A Date becomes its epoch milliseconds as a long; kind 2 of b reverses this
                    // by casting to Long.
                    return ((Date) obj).getTime();
                case 3:
                    // Uses name() rather than toString(), matching the Enum.valueOf lookup in kind
                    // 3 of b.
                    return ((Enum) obj).name();
                case 4:
                {
                    // A TreeMap sorts output keys by field name. The walk runs from the runtime
                    // class up to Object, so a superclass field with the same name as a subclass
                    // field is put later and replaces it.
                    TreeMap map = new TreeMap<>();
                    Class c = obj.getClass();
                    while( true )
                    {
                        Field[] declaredFields = c.getDeclaredFields();
                        if( c.equals(Object.class) )
                        {
                            return map;
                        }
                        if( declaredFields != null && declaredFields.length > 0 )
                        {
                            for( Field field : declaredFields )
                            {
                                Object serialized;
                                // Skips this$0, the synthetic reference an inner class holds to
                                // its enclosing instance, so serialization does not recurse into
                                // the outer object.
                                if( field != null && !"this$0".equals(field.getName()) )
                                {
                                    boolean accessible = field.isAccessible();
                                    field.setAccessible(true);
                                    Object value = field.get(obj);
                                    // Static fields are not filtered here and are serialized like
                                    // instance fields. A null value or a null serialized result
                                    // leaves the key out entirely.
                                    if( value != null )
                                    {
                                        field.setAccessible(accessible);
                                        serialized = JsonSerializer.serialize(value);
                                    } else
                                    {
                                        serialized = null;
                                    }
                                } else
                                {
                                    serialized = null;
                                }
                                if( serialized != null )
                                {
                                    map.put(field.getName(), serialized);
                                }
                            }
                        }
                        c = c.getSuperclass();
                    }
                }
                case 5:
                {
                    TreeMap map = new TreeMap<>();
                    for( Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet() )
                    {
                        // Every key must be a String; any other key, including null, throws
                        // IllegalArgumentException. The output TreeMap sorts entries by key.
                        if( !(entry.getKey() instanceof String) )
                        {
                            throw new IllegalArgumentException("Map key must be String!");
                        }
                        map.put((String) entry.getKey(), JsonSerializer.serialize(entry.getValue()));
                    }
                    return map;
                }
                default:
                    // Values of the default kind are returned as they are.
                    return obj;
            }
        }
        catch( Throwable thrown )
        {
            // sneakyThrow never returns normally; the throw keyword only satisfies Java's
            // definite-completion rules for a method that must return a value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object b( Type type, Object obj )
    {
        try
        {
            Type objectType = Object.class;
            int i = 0;
            Object result = null;
            switch( kind )
            {
                case 0:
                    // Only a_2 input is handled; any other input returns null, so JsonBeanUtil
                    // moves on to the next converter.
                    if( obj.getClass().equals(org.json.alipay.a_2.class) )
                    {
                        org.json.alipay.a_2 jsonArray = (org.json.alipay.a_2) obj;
                        // type must be a Class with a component type, so a generic array such as
                        // T[] is rejected.
                        if( type instanceof GenericArrayType )
                        {
                            throw new IllegalArgumentException("Does not support generic array!");
                        }
                        // For String[], the component type is String, and each of the
                        // jsonArray.a() items is converted to String.
                        Class componentType = ((Class) type).getComponentType();
                        int length = jsonArray.a();
                        result = Array.newInstance(componentType, length);
                        for( ; i < length; i++ )
                        {
                            Array.set(result, i, JsonBeanUtil.convert(componentType, jsonArray.a(i)));
                        }
                    }
                    return result;
                case 1:
                    if( obj.getClass().equals(org.json.alipay.a_2.class) )
                    {
                        Type rawType;
                        for( rawType = type; !(rawType instanceof Class); rawType = ((ParameterizedType) rawType).getRawType() )
                        {
                            if( !(rawType instanceof ParameterizedType) )
                            {
                                throw new IllegalArgumentException("TODO");
                            }
                        }
                        Class c = (Class) rawType;
                        org.json.alipay.a_2 jsonArray = (org.json.alipay.a_2) obj;
                        Collection collection;
                        // The first match picks the concrete collection. Raw AbstractCollection
                        // gets an ArrayList, and Set or Collection gets a HashSet. LinkedHashSet
                        // gets a LinkedHashSet, SortedSet gets a TreeSet and List gets an
                        // ArrayList. Other concrete classes are created through their no-arg
                        // constructor.
                        if( c == AbstractCollection.class )
                        {
                            collection = new ArrayList<>();
                            result = collection;
                        } else if( c.isAssignableFrom(HashSet.class) )
                        {
                            collection = new HashSet<>();
                            result = collection;
                        } else if( c.isAssignableFrom(LinkedHashSet.class) )
                        {
                            collection = new LinkedHashSet<>();
                            result = collection;
                        } else if( c.isAssignableFrom(TreeSet.class) )
                        {
                            collection = new TreeSet<>();
                            result = collection;
                        } else if( c.isAssignableFrom(ArrayList.class) )
                        {
                            collection = new ArrayList<>();
                            result = collection;
                        } else if( !c.isAssignableFrom(EnumSet.class) )
                        {
                            try
                            {
                                collection = (Collection) c.newInstance();
                                result = collection;
                            }
                            catch( Exception e )
                            {
                                throw new IllegalArgumentException("create instane error, class ".concat(c.getName()));
                            }
                        } else
                        {
                            // An EnumSet takes its element class from the first type argument; a
                            // raw EnumSet passes Object.class.
                            collection = EnumSet.noneOf((Class) (type instanceof ParameterizedType
                                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : objectType));
                            result = collection;
                        }
                        // The collection is created before this check, but a raw collection type
                        // still fails here. The element type always comes from the first type
                        // argument; for example List<Integer> converts every item as Integer.
                        if( !(type instanceof ParameterizedType) )
                        {
                            throw new IllegalArgumentException("Does not support the implement for generics.");
                        }
                        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                        for( ; i < jsonArray.a(); i++ )
                        {
                            collection.add(JsonBeanUtil.convert(elementType, jsonArray.a(i)));
                        }
                        return result;
                    }
                    return result;
                case 2:
                    // obj must be a Long; any other input throws ClassCastException, which is
                    // rethrown unchecked.
                    return new Date(((Long) obj).longValue());
                case 3:
                    // type must be the enum Class itself. A name that matches no constant makes
                    // Enum.valueOf throw IllegalArgumentException.
                    return Enum.valueOf((Class) type, obj.toString());
                case 4:
                    if( obj.getClass().equals(org.json.alipay.b_2.class) )
                    {
                        org.json.alipay.b_2 jsonObject = (org.json.alipay.b_2) obj;
                        Class c = (Class) type;
                        // Class.newInstance needs an accessible no-arg constructor; a failure here
                        // is rethrown unchecked.
                        result = c.newInstance();
                        // Walks from the bean class up to Object, so inherited fields are filled
                        // as well.
                        for( ; !c.equals(Object.class); c = c.getSuperclass() )
                        {
                            Field[] declaredFields = c.getDeclaredFields();
                            if( declaredFields != null && declaredFields.length > 0 )
                            {
                                for( Field field : declaredFields )
                                {
                                    String name = field.getName();
                                    Type genericType = field.getGenericType();
                                    // A field is set only when jsonObject.b(name) is true and the
                                    // field is not both static and final. Static non-final fields
                                    // are still written.
                                    if( jsonObject.b(name) && !(Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) )
                                    {
                                        field.setAccessible(true);
                                        // Passes the field's generic type, so a List<String> field
                                        // gets its elements converted as String.
                                        field.set(result, JsonBeanUtil.convert(genericType, jsonObject.a(name)));
                                    }
                                }
                            }
                        }
                    }
                    return result;
                case 5:
                    if( obj.getClass().equals(org.json.alipay.b_2.class) )
                    {
                        org.json.alipay.b_2 jsonObject = (org.json.alipay.b_2) obj;
                        Type mapType = type;
                        Map map;
                        while( true )
                        {
                            // Exact matches pick the map: Properties, Hashtable, IdentityHashMap,
                            // TreeMap for SortedMap or TreeMap, and ConcurrentHashMap for
                            // ConcurrentMap or ConcurrentHashMap. Map or HashMap get a HashMap,
                            // and LinkedHashMap a LinkedHashMap.
                            if( mapType == Properties.class )
                            {
                                map = new Properties();
                            } else if( mapType == Hashtable.class )
                            {
                                map = new Hashtable<>();
                            } else if( mapType == IdentityHashMap.class )
                            {
                                map = new IdentityHashMap<>();
                            } else if( mapType != SortedMap.class && mapType != TreeMap.class )
                            {
                                if( mapType != ConcurrentMap.class && mapType != ConcurrentHashMap.class )
                                {
                                    if( mapType != Map.class && mapType != HashMap.class )
                                    {
                                        if( mapType != LinkedHashMap.class )
                                        {
                                            if( mapType instanceof ParameterizedType )
                                            {
                                                // A ParameterizedType is replaced by its raw type
                                                // and checked again; for example Map<String,
                                                // Integer> becomes Map and then a HashMap.
                                                mapType = ((ParameterizedType) mapType).getRawType();
                                                continue;
                                            }
                                            Class c = (Class) mapType;
                                            // Any interface not listed above is rejected. Other
                                            // classes are created through their no-arg
                                            // constructor.
                                            if( c.isInterface() )
                                            {
                                                throw new IllegalArgumentException("unsupport type " + mapType);
                                            }
                                            try
                                            {
                                                map = (Map) c.newInstance();
                                                result = map;
                                                break;
                                            }
                                            catch( Exception e )
                                            {
                                                throw new IllegalArgumentException("unsupport type " + mapType, e);
                                            }
                                        }
                                        map = new LinkedHashMap<>();
                                    } else
                                    {
                                        map = new HashMap<>();
                                    }
                                } else
                                {
                                    map = new ConcurrentHashMap<>();
                                }
                            } else
                            {
                                map = new TreeMap<>();
                            }
                            result = map;
                            break;
                        }
                        // Raw map types are rejected after the map is created, and the key type
                        // must be exactly String.class.
                        if( !(type instanceof ParameterizedType) )
                        {
                            throw new IllegalArgumentException("Deserialize Map must be Generics!");
                        }
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        Type keyType = parameterizedType.getActualTypeArguments()[0];
                        Type valueType = parameterizedType.getActualTypeArguments()[1];
                        if( String.class != keyType )
                        {
                            throw new IllegalArgumentException("Deserialize Map Key must be String.class");
                        }
                        Iterator iterator = jsonObject.a();
                        while( iterator.hasNext() )
                        {
                            String key = (String) iterator.next();
                            // A value whose declared type is a Class accepted by isSimpleType is
                            // stored as jsonObject.a(key) returns it. Any other value goes through
                            // JsonBeanUtil.convert; for example Map<String, List<Integer>>
                            // converts each value into a List.
                            map.put(key, valueType instanceof Class && FragmentNavigator.isSimpleType((Class) valueType) ? jsonObject.a(key) : JsonBeanUtil.convert(valueType, jsonObject.a(key)));
                        }
                        return result;
                    }
                    // Input that is not a b_2 returns null, so the next converter is tried.
                    return result;
                default:
                    return obj;
            }
        }
        catch( Throwable thrown )
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean a( Class class1 )
    {
        switch( kind )
        {
            case 0:
                // Returning true only makes this kind eligible. Kind 4 accepts every class, so its
                // place in JsonBeanUtil's list decides what reaches it; for example
                // ArrayList.class matches both kind 1 and kind 4.
                return class1.isArray();
            case 1:
                return Collection.class.isAssignableFrom(class1);
            case 2:
                return Date.class.isAssignableFrom(class1);
            case 3:
                return Enum.class.isAssignableFrom(class1);
            case 4:
                return true;
            case 5:
                return Map.class.isAssignableFrom(class1);
            default:
                return FragmentNavigator.isSimpleType(class1);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. At call sites
        // T is inferred as RuntimeException, which is why callers need no throws clause.
        throw (T) thrown;
    }

}
