/*
 * Groups static helpers: array utilities that insert into, index, box and stringify arrays of any
 * element type, comma joining of log arguments, WebView and tooltip setup, SharedPreferences
 * writes, main-looper posting, parsing a color state list selector from XML, and navigation bar
 * height detection. The array helpers build on one another: insertArray checks its inputs through
 * isEmptyArray and isArray, and joinArgs recurses into nested arrays by boxing them with
 * toObjectArray. getNavigationBarOffset first reads a system setting and falls back to
 * getNavigationBarHeight only when a visible bar view exists. None of the methods read or write
 * shared fields.
 */
package app.logging;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.collection.ArraySet;
import androidx.core.R;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;

import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.exceptions.UtilException;
import cn.hutool.core.util.StrUtil;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public abstract class CommonUtils implements NotificationBuilderWithBuilderAccessor {
   public static Method reflectMethod;
   public static final boolean[] flags = new boolean[3];

   /**
    * Returns a new array with the values placed at index, or one of the inputs unchanged: the
    * target itself when there are no values, and the values array itself when the target is null
    * or has length zero. A negative index counts back from the end. An index past the end leaves
    * null gaps before the inserted values.
    */
   public static Object insertArray(int index, Object array, Object... values) {
      if (isEmptyArray(values)) {
         return array;
      } else {
         boolean emptyTarget;
         if (array != null && (!isArray(array) || Array.getLength(array) != 0)) {
            emptyTarget = false;
         } else {
            emptyTarget = true;
         }

         if (emptyTarget) {
            return values;
         } else {
            int length;
            if (array == null) {
               length = 0;
            } else {
               length = Array.getLength(array);
            }

            int position = index;
            if (index < 0) {
               // Example: index -1 on a length-3 array gives -1 % 3 + 3 = 2, so the values go
               // before the last element; index -4 gives -1 + 3 = 2 as well.
               position = index % length + length;
            }

            // Sizing with max(length, position) lets an index beyond the end work: index 5, length
            // 3 and two values give a length-7 array with slots 3 and 4 left null.
            Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), Math.max(length, position) + values.length);
            System.arraycopy(array, 0, result, 0, Math.min(length, position));
            System.arraycopy(values, 0, result, position, values.length);
            // The tail is shifted only when the insert point falls inside the original array;
            // appending at or past the end has nothing to move.
            if (position < length) {
               System.arraycopy(array, position, result, position + values.length, length - position);
            }

            return result;
         }
      }
   }

   public static boolean isArray(Object obj) {
      if (obj == null) {
         return false;
      } else {
         return obj.getClass().isArray();
      }
   }

   /**
    * A null array counts as empty, so callers need no separate null check.
    */
   public static boolean isEmptyArray(Object[] array) {
      boolean empty;
      if (array != null && array.length != 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public static boolean isMediaUri(Uri uri) {
      boolean media;
      if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
         media = true;
      } else {
         media = false;
      }

      return media;
   }

   public static boolean isNotEmptyArray(Object[] array) {
      boolean notEmpty;
      if (array != null && array.length != 0) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      return notEmpty;
   }

   /**
    * Joins the arguments with commas into one string, returning null only for a null argument
    * list. Arrays, including primitive ones, are boxed and joined recursively, iterables and
    * iterators are joined through IterUtil, and any other value goes through Convert.toStr.
    * Example: {1, new int[]{2, 3}, null} gives "1,2,3,".
    */
   public static String joinArgs(Object[] args) {
      if (args == null) {
         return null;
      } else {
         StringBuilder builder = new StringBuilder();
         // The flag puts a comma before every element except the first, so there are no leading or
         // trailing separators.
         boolean first = true;

         for (Object arg : args) {
            if (first) {
               first = false;
            } else {
               builder.append(",");
            }

            if (isArray(arg)) {
               builder.append(joinArgs(toObjectArray(arg)));
            } else if (arg instanceof Iterable) {
               Iterable iterable = (Iterable) arg;
               builder.append(iterable == null ? null : IterUtil.join(iterable.iterator(), ","));
            } else if (arg instanceof Iterator) {
               // Joining an Iterator consumes it, so the caller cannot walk it again afterwards.
               builder.append(IterUtil.join((Iterator) arg, ","));
            } else {
               String text = Convert.toStr(arg);
               // A null conversion becomes an empty string, so a null argument still keeps its
               // comma slot instead of printing "null".
               if (text == null) {
                  text = "";
               }

               builder.append("".concat(text).concat(""));
            }
         }

         return builder.toString();
      }
   }

   /**
    * Takes the text before the view, the reverse of TooltipCompat's argument order.
    */
   public static void setTooltipText(CharSequence text, View view) {
      TooltipCompat.setTooltipText(view, text);
   }


   /**
    * Sets up a WebView with a hardware layer (layer type 2), JavaScript and DOM storage on, wide
    * viewport with overview mode, and pinch zoom without the on-screen zoom buttons. Mixed content
    * is never loaded, file access is on but file URLs may not reach other origins, app cache and
    * database storage are off, and cache mode 2 (LOAD_NO_CACHE) makes every load go to the
    * network.
    */
   public static void configureWebView(WebView webView) {
      webView.setLayerType(2, null);
      WebSettings settings = webView.getSettings();
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      settings.setDomStorageEnabled(true);
      settings.setBlockNetworkImage(false);
      settings.setDisplayZoomControls(false);
      settings.setBuiltInZoomControls(true);
      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setLoadWithOverviewMode(true);
      settings.setAppCacheEnabled(false);
      settings.setDatabaseEnabled(false);
      settings.setUseWideViewPort(true);
      settings.setAllowFileAccess(true);
      settings.setAllowFileAccessFromFileURLs(false);
      settings.setAllowUniversalAccessFromFileURLs(false);
      settings.setCacheMode(2);
   }

   /**
    * Each primitive array type is tested before the generic array branch because
    * Arrays.deepToString needs an Object[]; new int[]{1, 2} gives "[1, 2]" and a nested Object[]
    * gives "[[a], b]". Non-arrays use toString, and null returns null.
    */
   public static String arrayToString(Object obj) {
      if (obj == null) {
         return null;
      } else if (obj instanceof long[]) {
         return Arrays.toString((long[]) obj);
      } else if (obj instanceof int[]) {
         return Arrays.toString((int[]) obj);
      } else if (obj instanceof short[]) {
         return Arrays.toString((short[]) obj);
      } else if (obj instanceof char[]) {
         return Arrays.toString((char[]) obj);
      } else if (obj instanceof byte[]) {
         return Arrays.toString((byte[]) obj);
      } else if (obj instanceof boolean[]) {
         return Arrays.toString((boolean[]) obj);
      } else if (obj instanceof float[]) {
         return Arrays.toString((float[]) obj);
      } else if (obj instanceof double[]) {
         return Arrays.toString((double[]) obj);
      } else if (isArray(obj)) {
         try {
            String text = Arrays.deepToString((Object[]) obj);
            return text;
         } catch (Exception e) {
            return obj.toString();
         }
      } else {
         return obj.toString();
      }
   }

   /**
    * Adding 0.5 before the int cast rounds positive results to the nearest pixel: density 1.5 with
    * 3 dp gives 4.5 + 0.5 = 5.0, so 5 px.
    */
   public static int dp2px(Context context, int dp) {
      return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
   }

   public static int getSpacing12dp(Context context) {
      int spacing = com.fenlador.uikit.R.dimen.ui_spacing_12dp;
      // getDimensionPixelOffset truncates the scaled dimension instead of rounding it.
      return context.getResources().getDimensionPixelOffset(spacing);
   }

   /**
    * Returns null for null and throws UtilException for a non-array. An Object[] is returned as
    * the same instance through the cast, while a primitive array fails that cast with
    * ClassCastException and is copied element by element into a new wrapper array chosen by its
    * component type name. An empty primitive array becomes a zero-length wrapper array.
    */
   public static Object[] toObjectArray(Object obj) {
      if (obj == null) {
         return null;
      } else if (!isArray(obj)) {
         throw new UtilException(StrUtil.format("[{}] is not Array!", obj.getClass()));
      } else {
         try {
            return (Object[]) obj;
         } catch (Exception e) {
            // primitive arrays are boxed element by element
            String componentName = obj.getClass().getComponentType().getName();
            int index;
            int length;
            switch (componentName) {
            case "double":
               double[] doubles = (double[]) obj;
               length = doubles.length;
               Double[] boxedDoubles;
               if (length == 0) {
                  boxedDoubles = new Double[0];
               } else {
                  boxedDoubles = new Double[length];

                  for (index = 0; index < length; index++) {
                     boxedDoubles[index] = doubles[index];
                  }
               }

               return boxedDoubles;
            case "int":
               int[] ints = (int[]) obj;
               length = ints.length;
               Integer[] boxedInts;
               if (length == 0) {
                  boxedInts = new Integer[0];
               } else {
                  boxedInts = new Integer[length];

                  for (index = 0; index < length; index++) {
                     boxedInts[index] = ints[index];
                  }
               }

               return boxedInts;
            case "byte":
               byte[] bytes = (byte[]) obj;
               length = bytes.length;
               Byte[] boxedBytes;
               if (length == 0) {
                  boxedBytes = new Byte[0];
               } else {
                  boxedBytes = new Byte[length];

                  for (index = 0; index < length; index++) {
                     boxedBytes[index] = bytes[index];
                  }
               }

               return boxedBytes;
            case "char":
               char[] chars = (char[]) obj;
               length = chars.length;
               Character[] boxedChars;
               if (length == 0) {
                  boxedChars = new Character[0];
               } else {
                  boxedChars = new Character[length];

                  for (index = 0; index < length; index++) {
                     boxedChars[index] = chars[index];
                  }
               }

               return boxedChars;
            case "long":
               long[] longs = (long[]) obj;
               length = longs.length;
               Long[] boxedLongs;
               if (length == 0) {
                  boxedLongs = new Long[0];
               } else {
                  boxedLongs = new Long[length];

                  for (index = 0; index < length; index++) {
                     boxedLongs[index] = longs[index];
                  }
               }

               return boxedLongs;
            case "boolean":
               boolean[] booleans = (boolean[]) obj;
               length = booleans.length;
               Boolean[] boxedBooleans;
               if (length == 0) {
                  boxedBooleans = new Boolean[0];
               } else {
                  boxedBooleans = new Boolean[length];

                  for (index = 0; index < length; index++) {
                     boxedBooleans[index] = booleans[index];
                  }
               }

               return boxedBooleans;
            case "float":
               float[] floats = (float[]) obj;
               length = floats.length;
               Float[] boxedFloats;
               if (length == 0) {
                  boxedFloats = new Float[0];
               } else {
                  boxedFloats = new Float[length];

                  for (index = 0; index < length; index++) {
                     boxedFloats[index] = floats[index];
                  }
               }

               return boxedFloats;
            case "short":
               short[] shorts = (short[]) obj;
               length = shorts.length;
               Short[] boxedShorts;
               if (length == 0) {
                  boxedShorts = new Short[0];
               } else {
                  boxedShorts = new Short[length];

                  for (index = 0; index < length; index++) {
                     boxedShorts[index] = shorts[index];
                  }
               }

               return boxedShorts;
            default:
               throw new UtilException(e);
            }
         }
      }
   }

   /**
    * Delegates to Gson's built-in JsonElement adapter, which writes the whole tree to the writer;
    * any IOException from the writer propagates to the caller.
    */
   public static void writeJson(JsonElement element, JsonWriter writer) throws IOException {
      TypeAdapters.JSON_ELEMENT.write(writer, element);
   }

   /**
    * Writes every map entry as a string into the named preference file, opened in mode 0
    * (MODE_PRIVATE). Existing keys not in the map are kept. Each value is cast to String, so a
    * non-String value throws ClassCastException before commit. commit writes synchronously on the
    * calling thread.
    */
   public static void putStrings(Context context, String name, HashMap values) {
      SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
      if (editor != null) {
         for (String key : (Set<String>) values.keySet()) {
            editor.putString(key, (String) values.get(key));
         }
         editor.commit();
      }
   }

   public static void runOnMainThread(Runnable runnable) {
      // post always queues the runnable, so even a call from the main thread runs it on a later
      // loop pass, not inline.
      new Handler(Looper.getMainLooper()).post(runnable);
   }

   /**
    * The delay is in milliseconds and comes first, the reverse of Handler.postDelayed's argument
    * order.
    */
   public static void postDelayed(long delay, Runnable runnable) {
      new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
   }

   /**
    * A hutool DateTime converts itself. Any other Date gives a calendar in the default time zone
    * and locale set to the same instant.
    */
   public static Calendar toCalendar(Date date) {
      if (date instanceof DateTime) {
         return ((DateTime) date).toCalendar();
      }
      long time = date.getTime();
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(time);
      return calendar;
   }

   /**
    * Returns the other list itself, not a copy, when either argument is null. Otherwise duplicates
    * are removed by equals and hashCode through an ArraySet pre-sized to both sizes. The result
    * order follows the set's internal layout, which need not match the inputs: [a, b] with [b, c]
    * gives a, b and c in some order.
    */
   public static List mergeDistinct(ArrayList first, ArrayList second) {
      if (first == null) {
         return second;
      }
      if (second == null) {
         return first;
      }
      int size = first.size();
      int total = second.size() + size;
      ArraySet set = new ArraySet(total);
      set.addAll(first);
      set.addAll(second);
      return new ArrayList<>(set);
   }

   /**
    * Linear scan that leaves index at the first match or sets it to -1 when the end is reached:
    * {'a', 'b'} with 'b' stops at 1 and returns true.
    */
   public static boolean contains(char[] chars, char value) {
      int index = 0;
      while (true) {
         if (index < chars.length) {
            if (value != chars[index]) {
               index++;
               continue;
            }
         } else {
            index = -1;
         }
         return index > -1;
      }
   }

   /**
    * Builds a ColorStateList from a parser positioned on a selector start tag, reading only its
    * direct item children. Each item gives a color, with its alpha scaled by an optional alpha
    * attribute, and a state spec made of its remaining boolean attributes. Parsing ends at the end
    * of the document or at the selector's closing tag. The result arrays are trimmed to the number
    * of items read.
    */
   public static ColorStateList createColorStateList(Resources resources, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      String name = parser.getName();
      if (!name.equals("selector")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
      }
      int innerDepth = parser.getDepth() + 1;
      int[][] stateSpecs = new int[20][];
      int[] colors = new int[20];
      int count = 0;

      while (true) {
         int type = parser.next();
         // XmlPullParser types: 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
         if (type == 1) {
            break;
         }
         int depth = parser.getDepth();
         // An end tag shallower than the items can only be the selector's own closing tag.
         if (depth < innerDepth && type == 3) {
            break;
         }
         // Items nested deeper than the selector's direct children are skipped.
         if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            int[] itemAttrs = R.styleable.ColorStateListItem;
            TypedArray array;
            // Without a theme, attributes are read from resources alone and theme references are
            // not resolved.
            if (theme == null) {
               array = resources.obtainAttributes(attrs, itemAttrs);
            } else {
               array = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }

            int baseColor = array.getColor(R.styleable.ColorStateListItem_android_color, -65281);
            float alpha = 1.0F;
            // The framework android:alpha wins when both alpha attributes are present.
            if (array.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
               alpha = array.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0F);
            } else if (array.hasValue(R.styleable.ColorStateListItem_alpha)) {
               alpha = array.getFloat(R.styleable.ColorStateListItem_alpha, 1.0F);
            }
            // The TypedArray is recycled once its values are read; the state loop below reads the
            // raw AttributeSet, not the TypedArray.
            array.recycle();

            int attributeCount = attrs.getAttributeCount();
            int[] stateSpec = new int[attributeCount];
            int stateCount = 0;
            for (int i = 0; i < attributeCount; i++) {
               int nameResource = attrs.getAttributeNameResource(i);
               if (nameResource != android.R.attr.color && nameResource != android.R.attr.alpha && nameResource != R.attr.alpha) {
                  // Following the StateSet convention, a state set to false is stored as its
                  // negated id, meaning the item matches only when that state is absent.
                  if (!attrs.getAttributeBooleanValue(i, false)) {
                     nameResource = -nameResource;
                  }
                  stateSpec[stateCount] = nameResource;
                  stateCount++;
               }
            }

            int[] trimmed = StateSet.trimStateSet(stateSpec, stateCount);
            // Scales only the alpha byte and keeps the RGB bits: base alpha 255 with alpha 0.5
            // gives round(127.5) = 128, so the top byte is 0x80.
            int color = Math.round(Color.alpha(baseColor) * alpha) << 24 | baseColor & 0xffffff;
            int newCount = count + 1;
            if (newCount > colors.length) {
               // Capacity starts at 20 and doubles when full (to 8 when count is 4 or less), so
               // the first growth happens at the 21st item and gives 40 slots.
               int[] grown = new int[count <= 4 ? 8 : count * 2];
               System.arraycopy(colors, 0, grown, 0, count);
               colors = grown;
            }

            colors[count] = color;
            if (newCount > stateSpecs.length) {
               int[][] grown = (int[][]) Array.newInstance(stateSpecs.getClass().getComponentType(), count <= 4 ? 8 : count * 2);
               System.arraycopy(stateSpecs, 0, grown, 0, count);
               stateSpecs = grown;
            }

            stateSpecs[count] = trimmed;
            count = newCount;
         }
      }

      int[] resultColors = new int[count];
      int[][] resultSpecs = new int[count][];
      System.arraycopy(colors, 0, resultColors, 0, count);
      System.arraycopy(stateSpecs, 0, resultSpecs, 0, count);
      return new ColorStateList(resultSpecs, resultColors);
   }

   /**
    * True only when every bit of flag is set in value: 0b0110 with 0b0100 is true, with 0b0101
    * false. A flag of 0 is always true.
    */
   public static final boolean hasFlags(int value, int flag) {
      return (value & flag) == flag;
   }

   /**
    * Searches each child's subtree in child order and returns the first match; the view's own id
    * is never checked, so a non-ViewGroup always yields null.
    */
   public static View findChildViewById(int id, View view) {
      if (!(view instanceof ViewGroup)) {
         return null;
      }
      ViewGroup group = (ViewGroup) view;
      int childCount = group.getChildCount();
      for (int i = 0; i < childCount; i++) {
         View found = group.getChildAt(i).findViewById(id);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   /**
    * Returns null for a null array or an index out of range. A negative index counts from the end:
    * -1 on length 3 reads slot 2, while -4 becomes -1 and returns null.
    */
   public static Object getElement(int index, Object array) {
      if (array == null) {
         return null;
      }
      int position = index < 0 ? index + Array.getLength(array) : index;
      try {
         return Array.get(array, position);
      } catch (ArrayIndexOutOfBoundsException e) {
         return null;
      }
   }

   public static int getNavigationBarHeight(Context context) {
      Resources resources = context.getResources();
      // getIdentifier returns 0 when the system has no such dimension, which leads to a height of
      // 0.
      int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      int height;
      if (identifier > 0) {
         height = context.getResources().getDimensionPixelSize(identifier);
      } else {
         height = 0;
      }

      return height;
   }

   /**
    * Returns the navigation bar height in pixels, or 0 when a brand-specific global setting
    * reports gesture navigation or the bar's background view is absent or not visible. The setting
    * key depends on the brand string, compared without case: one brand and two others have their
    * own keys, and every other brand, including an empty one, uses "navigationbar_is_min".
    */
   public static int getNavigationBarOffset(Activity activity) {
      ContentResolver resolver = activity.getContentResolver();
      String brand = Build.BRAND;
      String key;
      if (!TextUtils.isEmpty(brand) && !brand.equalsIgnoreCase("HUAWEI")) {
         if (brand.equalsIgnoreCase("XIAOMI")) {
            key = "force_fsg_nav_bar";
         } else if (!brand.equalsIgnoreCase("VIVO") && !brand.equalsIgnoreCase("OPPO")) {
            key = "navigationbar_is_min";
         } else {
            key = "navigation_gesture_on";
         }
      } else {
         key = "navigationbar_is_min";
      }

      // a set flag means gesture navigation, so no bar is shown
      if (Settings.Global.getInt(resolver, key, 0) != 0) {
         // A missing setting reads as the default 0, so it counts as not set and the check moves
         // on to the view.
         return 0;
      }

      View view = activity.findViewById(android.R.id.navigationBarBackground);
      // Visibility 0 is View.VISIBLE; an invisible or gone bar view yields 0.
      if (view != null && view.getVisibility() == 0) {
         return getNavigationBarHeight(activity);
      }
      return 0;
   }
}
