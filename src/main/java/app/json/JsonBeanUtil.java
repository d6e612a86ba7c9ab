/*
 * Turns text into an object of a requested type. Text wrapped in square brackets becomes an a_2
 * and text in braces a b_2; anything else is passed on as the trimmed string. convert tries the
 * registered converters in list order and returns the first non-null result from a converter that
 * accepts the raw class.
 */
package app.json;

import com.alipay.sdk.m.e.i_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class JsonBeanUtil
{

    /**
     * The list is tried front to back. Kind 4 accepts every class, so it sits last as the
     * fallback. A converter that returns null hands the value on to the next one.
     */
    public static final ArrayList converters = new ArrayList<>();

    public static final Object fromJson( String s, Type type )
    {
        if( s != null && s.length() != 0 )
        {
            String s1 = s.trim();
            Object obj;
            if( s1.startsWith("[") && s1.endsWith("]") )
            {
                obj = new org.json.alipay.a_2(s1);
            } else
            {
                if( !s1.startsWith("{") || !s1.endsWith("}") )
                {
                    return convert(type, s1);
                }
                obj = new org.json.alipay.b_2(s1);
            }
            return convert(type, obj);
        }
        // Null or empty input returns null without consulting any converter.
        return null;
    }

    public static final Object convert( Type type, Object obj )
    {
        for( i_2 converter : (ArrayList<i_2>) converters )
        {
            Type rawType;
            // Strips parameterized wrappers down to the raw class, for example List<String> to
            // List, so the accept check receives a Class.
            for( rawType = type; !( rawType instanceof Class ); rawType = ((ParameterizedType) rawType).getRawType() )
            {
                if( !( rawType instanceof ParameterizedType ) )
                {
                    throw new IllegalArgumentException("TODO");
                }
            }
            if( converter.a((Class) rawType) )
            {
                Object result = converter.b(type, obj);
                if( result != null )
                {
                    return result;
                }
            }
        }
        return null;
    }

    static
    {
        converters.add(new JsonConverter(6));
        converters.add(new JsonConverter(3));
        converters.add(new JsonConverter(2));
        converters.add(new JsonConverter(5));
        converters.add(new JsonValueConverter());
        converters.add(new JsonConverter(1));
        converters.add(new JsonConverter(0));
        converters.add(new JsonConverter(4));
    }
}
