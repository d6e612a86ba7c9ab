/*
 * Keeps a keyed statistic record in storage. Load, save, append and remove are synchronized on the
 * class, and each change loads the record, changes it and saves it back. A trade token is parsed
 * out of a semicolon-separated result string and stored. encrypt and decrypt derive a PBKDF2 key
 * from a password and a 16-byte salt, which sits at the front of the hex output, and both take
 * their IV from getIv. checkMatchParent places match-parent widgets against the edges of their
 * container for a layout solver.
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

/**
 * Alipay SDK and ConstraintLayout internals that were copied into CommonUtils (statistic records,
 * trade token, the key/IV helpers, the match-parent optimizer). Nothing calls them and they need
 * the SDKs' internal classes, so this class stays out of the build.
 */
public abstract class AlipayInternalUtils {
   /**
    * Shallow copy: a new list holds the same element references in the same order, and null input
    * gives null rather than an empty list.
    */
   public static ArrayList copyList(ArrayList list) {
      if (list == null) {
         return null;
      } else {
         ArrayList copy = new ArrayList<>(list.size());
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            copy.add(iterator.next());
         }
         return copy;
      }
   }

   /**
    * Callers always get a record back. It is built with the int constructor when nothing is
    * stored, or when building it from the stored string throws.
    */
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
      // i takes 0, 4, … 56, so fifteen characters are appended to the result one at a time.
      String key = new String();
      for (int i = 0; i < 58; i += 4) {
         key = AnimationMath.newBuilder(key).append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(i)).toString();
      }
      return key;
   }

   /**
    * Example: "a;result={x=1&trade_token=\"abc\"};b" gives the part result={…}. Dropping the
    * 8-char prefix and the closing brace leaves x=1&trade_token="abc". substring(13) then strips
    * trade_token=" and the last quote, giving abc. The unquoted form strips only the 12-char
    * prefix. The outer loop does not stop, so a later result part overrides an earlier one.
    */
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

   /**
    * Derives the AES key with PBKDF2 from the password and a new random salt, then encrypts in CBC
    * mode (mode 1 is Cipher.ENCRYPT_MODE). The buffer holds the salt and then the cipher text. For
    * a 5-byte input, padding makes one 16-byte block, so 32 bytes become 64 hex characters. Any
    * exception returns null.
    */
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
               // The mask after the shift drops sign extension: for the byte -1, value >> 4 is -1,
               // and & 0xf makes it 15, which gives 'F'.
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

   /**
    * Fills a 16-byte salt by loading a class whose name comes from a decoded string, creating an
    * instance and calling its nextBytes on the array through reflection. The spec pairs the
    * password with that salt, 10 iterations and a 128-bit key length. Reflection failures
    * propagate to the caller.
    */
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

   /**
    * Writes the string from record.f() under the same key that loadStatisticRecord reads. Failures
    * are logged and swallowed, so the stored record may stay unchanged.
    */
   public static synchronized void saveStatisticRecord(Context context, c_2 record) {
      try {
         StorageUtils.putString(context, null, "alipay_cashier_statistic_record", record.f());
      } catch (Throwable e) {
         AppLogger.error(e);
      }
   }

   /**
    * Removes every entry whose value equals the given value; keys are not compared. Matching keys
    * are collected first and removed in a second loop, because removing from the LinkedHashMap
    * while iterating its entry set would throw ConcurrentModificationException. An empty record
    * returns without saving. Any failure overwrites the stored record with a new int-constructed
    * one.
    */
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

   /**
    * An empty key is replaced with a random UUID, so the value still gets a key of its own. The
    * map is cleared only once it holds more than 20 entries: at 21, the next append empties it and
    * leaves one entry. A repeated key overwrites its value.
    */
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

   /**
    * Only a non-empty token is stored, so a result without one leaves any earlier token in place.
    * The log shows only a mask, never the token. Errors are recorded and logged, not thrown.
    */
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

   /**
    * The returned IV is copied from the second half of derived. Each of those bytes is the seed's
    * code point at i modulo the seed length, masked to 7 bits and ANDed with derived[0]. Example
    * with block size 16 and seed "ab": derived[0] is 97, index 16 gives 97 & 97 = 97, and index 17
    * gives 97 & 98 = 96, so the IV alternates 97 and 96. An empty seed is replaced by a random
    * double's string.
    */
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
      for (int i = 0; i < total; i++) {
         byte value = derived[i] = (byte) (seed.codePointAt(i % seed.length()) & 0x7f);
         if (i >= blockSize) {
            derived[i] = (byte) (derived[0] & value);
         }
      }
      System.arraycopy(derived, blockSize, iv, 0, blockSize);
      return iv;
   }

   /**
    * Parses hex pairs into bytes, using integer division, so a trailing odd character is ignored.
    * The first 16 bytes are taken as the salt, and the key is derived again with the same 10
    * iterations and 128 bits. Only the password from createKeySpec's spec is reused, not its
    * random salt. The remaining bytes are decrypted with getIv's IV (mode 2 is
    * Cipher.DECRYPT_MODE). Input of 16 bytes or fewer, a padding failure or a rejected byte
    * returns null.
    */
   public static String decrypt(String password, String hex) {
      try {
         PBEKeySpec keySpec = createKeySpec(password);
         int length = hex.length() / 2;
         byte[] data = new byte[length];
         boolean printable = false;
         for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // Example: "FF" parses to 255, and byteValue turns it into -1.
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
            // Bytes are signed, so value >= 127 matches only 127. This test ends the loop only on
            // the values 0 to 31 and 127.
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
         // encrypt and decrypt each call this instead of storing the IV, so decryption depends on
         // getting back the IV that encryption used.
         return StorageUtils.decode(builder.toString());
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Both resolutions start at -1, so an axis left untouched stays at -1. An axis is handled only
    * when the container does not wrap content on it and the widget is MATCH_PARENT there. Each
    * edge anchor gets its variable from system.k, and that variable is passed with its edge
    * position to system.d. Example: container width 300 with margins 10 and 20 gives x 10 and
    * width 270. A minWidth of 400 raises the width to 400.
    */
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
         // The baseline is set only when baselineDistance is positive or visibility is 8, at
         // baselineDistance below the top margin.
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

}
