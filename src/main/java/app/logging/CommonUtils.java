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

import androidx.appcompat.app.t;
import androidx.appcompat.widget.r2_2;
import androidx.constraintlayout.core.d_2;
import androidx.core.R;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;

import com.airbnb.lottie.network.c_2;
import com.google.gson.internal.bind.r_2;
import com.google.gson.n_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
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
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import anim.AnimationMath;

import biz.BizContext;

import collection.ArraySet;

import dates.DateTime;

import errors.UtilException;

import helpers.AppLogger;
import helpers.ScreenUtils;

import jsonio.JsonWriter;

import org.xmlpull.v1.XmlPullParserException;

import storage.StorageUtils;

import widgets.Anchor;
import widgets.LayoutWidget;
import widgets.SizeBehaviour;
import widgets.WidgetContainer;

public abstract class CommonUtils implements NotificationBuilderWithBuilderAccessor {
   public static Method reflectMethod;
   public static final boolean[] flags = new boolean[3];

   public static ArrayList copyList(ArrayList list) {
      if (list == null) {
         return null;
      } else {
         ArrayList copy = new ArrayList<>(list.size());
         Iterator iterator = list.iterator();
         if (iterator.hasNext()) {
            AnimationMath.rejectElement(iterator.next());
            throw null;
         } else {
            return copy;
         }
      }
   }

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
               position = index % length + length;
            }

            Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), Math.max(length, position) + values.length);
            System.arraycopy(array, 0, result, 0, Math.min(length, position));
            System.arraycopy(values, 0, result, position, values.length);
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

   public static String joinArgs(Object[] args) {
      if (args == null) {
         return null;
      } else {
         StringBuilder builder = new StringBuilder();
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
               builder.append(iterable == null ? null : LogUtils.join(iterable.iterator()));
            } else if (arg instanceof Iterator) {
               builder.append(LogUtils.join((Iterator) arg));
            } else {
               String text = ScreenUtils.toStr(arg);
               if (text == null) {
                  text = "";
               }

               builder.append("".concat(text).concat(""));
            }
         }

         return builder.toString();
      }
   }

   public static void setTooltipText(CharSequence text, View view) {
      if (Build.VERSION.SDK_INT >= 26) {
         t.y(text, view);
      } else {
         r2_2 pending = r2_2.j;
         if (pending != null && pending.a == view) {
            r2_2.b(null);
         }

         if (TextUtils.isEmpty(text)) {
            r2_2 active = r2_2.k;
            if (active != null && active.a == view) {
               active.a();
            }

            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
         } else {
            new r2_2(text, view);
         }
      }

   }

   public static void configureWebView(WebView webView) {
      webView.setLayerType(2, null);
      WebSettings settings = webView.getSettings();
      settings.setMixedContentMode(0);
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
      settings.setAllowFileAccessFromFileURLs(true);
      settings.setAllowUniversalAccessFromFileURLs(true);
      settings.setCacheMode(2);
   }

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

   public static int dp2px(Context context, int dp) {
      return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
   }

   public static int getSpacing12dp(Context context) {
      int spacing = com.fenlador.uikit.R.dimen.ui_spacing_12dp;
      return context.getResources().getDimensionPixelOffset(spacing);
   }

   public static Object[] toObjectArray(Object obj) {
      if (obj == null) {
         return null;
      } else if (!isArray(obj)) {
         throw new UtilException(ScreenUtils.format("[{}] is not Array!", obj.getClass()));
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

   public static void writeJson(n_2 element, JsonWriter writer) {
      r_2.A.c(writer, element);
   }

   public static synchronized c_2 loadStatisticRecord(Context context) {
      try {
         String stored = StorageUtils.getString(context, null, "alipay_cashier_statistic_record", null);
         if (TextUtils.isEmpty(stored)) {
            return new c_2(6);
         }
         return new c_2(stored);
      } catch (Throwable e) {
         AppLogger.error(e);
         return new c_2(6);
      }
   }

   // picks every fourth character of the source string
   public static String buildKey() {
      String key = new String();
      for (int i = 0; i < 58; i += 4) {
         key = AnimationMath.newBuilder(key).append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(i)).toString();
      }
      return key;
   }

   public static String parseTradeToken(String result) {
      if (TextUtils.isEmpty(result)) {
         return null;
      }
      String token = null;
      String[] parts = result.split(";");
      for (int i = 0; i < parts.length; i++) {
         if (parts[i].startsWith("result={") && parts[i].endsWith("}")) {
            String part = parts[i];
            String[] fields = part.substring(8, part.length() - 1).split("&");
            for (int j = 0; j < fields.length; j++) {
               if (fields[j].startsWith("trade_token=\"") && fields[j].endsWith("\"")) {
                  String field = fields[j];
                  token = field.substring(13, field.length() - 1);
                  break;
               }
               if (fields[j].startsWith("trade_token=")) {
                  token = fields[j].substring(12);
                  break;
               }
            }
         }
      }
      return token;
   }

   public static String encrypt(String password, String plainText) {
      try {
         PBEKeySpec keySpec = createKeySpec(password);
         byte[] input = plainText.getBytes();
         byte[] iv = getIv();
         byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         cipher.init(1, secretKey, new IvParameterSpec(iv));
         byte[] salt = keySpec.getSalt();
         // output is the salt followed by the cipher text, hex encoded
         ByteBuffer buffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(input.length));
         buffer.put(salt);
         cipher.doFinal(ByteBuffer.wrap(input), buffer);
         byte[] output = buffer.array();
         String hex;
         if (output == null) {
            hex = "";
         } else {
            StringBuffer hexBuffer = new StringBuffer(output.length * 2);
            for (int i = 0; i < output.length; i++) {
               byte value = output[i];
               hexBuffer.append("0123456789ABCDEF".charAt(value >> 4 & 0xf));
               hexBuffer.append("0123456789ABCDEF".charAt(value & 0xf));
            }
            hex = hexBuffer.toString();
         }
         return hex;
      } catch (Exception e) {
         return null;
      }
   }

   public static PBEKeySpec createKeySpec(String password) throws UnsupportedEncodingException, ClassNotFoundException,
         IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
      Class<?> randomClass = Class.forName(new String(StorageUtils.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")));
      Object random = randomClass.newInstance();
      byte[] salt = new byte[16];
      Method method = randomClass.getMethod("nextBytes", salt.getClass());
      method.setAccessible(true);
      method.invoke(random, new Object[]{salt});
      return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
   }

   public static synchronized void saveStatisticRecord(Context context, c_2 record) {
      try {
         StorageUtils.putString(context, null, "alipay_cashier_statistic_record", record.f());
      } catch (Throwable e) {
         AppLogger.error(e);
      }
   }

   public static synchronized void removeStatistic(Context context, String value) {
      AppLogger.debug("RecordPref", "stat remove " + value);
      if (context != null && !TextUtils.isEmpty(value)) {
         c_2 record = loadStatisticRecord(context);
         if (((LinkedHashMap) record.b).isEmpty()) {
            return;
         }
         try {
            ArrayList keys = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) record.b).entrySet()) {
               if (value.equals(entry.getValue())) {
                  keys.add(entry.getKey());
               }
            }
            for (String key : (ArrayList<String>) keys) {
               ((LinkedHashMap) record.b).remove(key);
            }
            saveStatisticRecord(context, record);
            keys.size();
         } catch (Throwable e) {
            AppLogger.error(e);
            ((LinkedHashMap) record.b).size();
            saveStatisticRecord(context, new c_2(6));
         }
      }
   }

   public static synchronized void appendStatistic(Context context, String value, String key) {
      AppLogger.debug("RecordPref", "stat append " + key + " , " + value);
      if (context != null && !TextUtils.isEmpty(value)) {
         if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString();
         }
         c_2 record = loadStatisticRecord(context);
         if (((LinkedHashMap) record.b).size() > 20) {
            ((LinkedHashMap) record.b).clear();
         }
         ((LinkedHashMap) record.b).put(key, value);
         saveStatisticRecord(context, record);
      }
   }

   public static void putStrings(Context context, String name, HashMap values) {
      SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
      if (editor != null) {
         for (String key : (Set<String>) values.keySet()) {
            editor.putString(key, (String) values.get(key));
         }
         editor.commit();
      }
   }

   public static void saveTradeToken(BizContext bizContext, Context context, String result) {
      try {
         String token = parseTradeToken(result);
         AppLogger.debug("mspl", "trade token: " + (TextUtils.isEmpty(token) ? "" : "***"));
         if (!TextUtils.isEmpty(token)) {
            StorageUtils.putString(context, bizContext, "pref_trade_token", token);
         }
      } catch (Throwable e) {
         LogUtils.recordError(bizContext, "biz", "SaveTradeTokenError", e);
         AppLogger.error(e);
      }
   }

   public static byte[] deriveIv(Cipher cipher, String seed) {
      SecureRandom random = new SecureRandom();
      int blockSize = cipher.getBlockSize();
      if (TextUtils.isEmpty(seed)) {
         seed = String.valueOf(random.nextDouble());
      }
      int total = blockSize * 2;
      byte[] derived = new byte[total];
      byte[] iv = new byte[blockSize];
      random.nextBytes(iv);
      for (int i = 1; i < total; i++) {
         byte value = derived[i] = (byte) (seed.codePointAt(i % seed.length()) & 0x7f);
         if (i >= blockSize) {
            derived[i] = (byte) (derived[0] & value);
         }
      }
      System.arraycopy(derived, blockSize, iv, 0, blockSize);
      return iv;
   }

   public static void runOnMainThread(Runnable runnable) {
      new Handler(Looper.getMainLooper()).post(runnable);
   }

   public static void postDelayed(long delay, Runnable runnable) {
      new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
   }

   public static String decrypt(String password, String hex) {
      try {
         PBEKeySpec keySpec = createKeySpec(password);
         int length = hex.length() / 2;
         byte[] data = new byte[length];
         boolean printable = false;
         for (int i = 0; i < length; i++) {
            int pos = i * 2;
            data[i] = Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue();
         }
         byte[] iv = getIv();
         byte[] decrypted;
         if (length <= 16) {
            decrypted = null;
         } else {
            // the first 16 bytes are the salt
            PBEKeySpec saltedSpec = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(data, 16), 10, 128);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(saltedSpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, secretKey, new IvParameterSpec(iv));
            decrypted = cipher.doFinal(data, 16, length - 16);
         }
         if (decrypted == null) {
            throw new Exception();
         }
         String text = new String(decrypted);
         byte[] bytes = text.getBytes();
         int count = bytes.length;
         int index = 0;
         // only printable ASCII counts as a successful decryption
         while (true) {
            if (index >= count) {
               printable = true;
               break;
            }
            byte value = bytes[index];
            if (value >= 0 && value <= 31 || value >= 127) {
               break;
            }
            index++;
         }
         if (printable) {
            return text;
         }
         return null;
      } catch (Exception e) {}
      return null;
   }

   // picks every second character of the source string and decodes it
   public static byte[] getIv() {
      try {
         StringBuilder builder = new StringBuilder();
         for (int i = 0; i < 48; i += 2) {
            builder.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0".charAt(i));
         }
         return StorageUtils.decode(builder.toString());
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static Calendar toCalendar(Date date) {
      if (date instanceof DateTime) {
         return ((DateTime) date).toCalendar();
      }
      long time = date.getTime();
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(time);
      return calendar;
   }

   public static void checkMatchParent(WidgetContainer container, d_2 system, LayoutWidget widget) {
      widget.horizontalResolution = -1;
      widget.verticalResolution = -1;
      SizeBehaviour horizontal = container.sizeBehaviours[0];
      SizeBehaviour wrapContent = SizeBehaviour.WRAP_CONTENT;
      if (horizontal != wrapContent && widget.sizeBehaviours[0] == SizeBehaviour.MATCH_PARENT) {
         Anchor left = widget.left;
         int start = left.margin;
         int width = container.getWidth();
         Anchor right = widget.right;
         int end = width - right.margin;
         left.solverVariable = system.k(left);
         right.solverVariable = system.k(right);
         system.d(left.solverVariable, start);
         system.d(right.solverVariable, end);
         widget.horizontalResolution = 2;
         widget.x = start;
         int size = widget.width = end - start;
         int minWidth = widget.minWidth;
         if (size < minWidth) {
            widget.width = minWidth;
         }
      }
      if (container.sizeBehaviours[1] != wrapContent && widget.sizeBehaviours[1] == SizeBehaviour.MATCH_PARENT) {
         Anchor top = widget.top;
         int start = top.margin;
         int height = container.getHeight();
         Anchor bottom = widget.bottom;
         int end = height - bottom.margin;
         top.solverVariable = system.k(top);
         bottom.solverVariable = system.k(bottom);
         system.d(top.solverVariable, start);
         system.d(bottom.solverVariable, end);
         if (widget.baselineDistance > 0 || widget.visibility == 8) {
            Anchor baseline = widget.baseline;
            baseline.solverVariable = system.k(baseline);
            system.d(baseline.solverVariable, widget.baselineDistance + start);
         }
         widget.verticalResolution = 2;
         widget.y = start;
         int size = widget.height = end - start;
         int minHeight = widget.minHeight;
         if (size < minHeight) {
            widget.height = minHeight;
         }
      }
   }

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
         if (type == 1) {
            break;
         }
         int depth = parser.getDepth();
         if (depth < innerDepth && type == 3) {
            break;
         }
         if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            int[] itemAttrs = R.styleable.ColorStateListItem;
            TypedArray array;
            if (theme == null) {
               array = resources.obtainAttributes(attrs, itemAttrs);
            } else {
               array = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }

            int baseColor = array.getColor(R.styleable.ColorStateListItem_android_color, -65281);
            float alpha = 1.0F;
            if (array.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
               alpha = array.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0F);
            } else if (array.hasValue(R.styleable.ColorStateListItem_alpha)) {
               alpha = array.getFloat(R.styleable.ColorStateListItem_alpha, 1.0F);
            }
            array.recycle();

            int attributeCount = attrs.getAttributeCount();
            int[] stateSpec = new int[attributeCount];
            int stateCount = 0;
            for (int i = 0; i < attributeCount; i++) {
               int nameResource = attrs.getAttributeNameResource(i);
               if (nameResource != android.R.attr.color && nameResource != android.R.attr.alpha && nameResource != R.attr.alpha) {
                  if (!attrs.getAttributeBooleanValue(i, false)) {
                     nameResource = -nameResource;
                  }
                  stateSpec[stateCount] = nameResource;
                  stateCount++;
               }
            }

            int[] trimmed = StateSet.trimStateSet(stateSpec, stateCount);
            int color = Math.round(Color.alpha(baseColor) * alpha) << 24 | baseColor & 0xffffff;
            int newCount = count + 1;
            if (newCount > colors.length) {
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

   public static final boolean hasFlags(int value, int flag) {
      return (value & flag) == flag;
   }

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
      int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      int height;
      if (identifier > 0) {
         height = context.getResources().getDimensionPixelSize(identifier);
      } else {
         height = 0;
      }

      return height;
   }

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
         return 0;
      }

      View view = activity.findViewById(android.R.id.navigationBarBackground);
      if (view != null && view.getVisibility() == 0) {
         return getNavigationBarHeight(activity);
      }
      return 0;
   }
}
