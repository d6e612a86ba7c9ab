/*
 * Gathers static helpers for a text-to-speech module: a size-capped log file, turning a Drawable
 * into a pooled Glide bitmap resource, integer progression bound arithmetic, and conversion
 * between lists of TtsMultiVoiceItemData and a speak/voice XML string. The logging methods share
 * the static directory, file name and prefix set through setLogConfig, and all of them lock on the
 * class, so lines from different threads do not interleave and the settings cannot change during a
 * write. buildSpeakXml serializes through nodeListToString, while parseMultiVoiceXml reads
 * attributes back through getIntAttr, getFloatAttr and getStringAttr, so attribute names must
 * match on both sides.
 */
package app.tts2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import app.logging.StringUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class SpeechUtils {
    /**
     * Logging settings shared by every log call; an empty file name or prefix makes writeLogLines
     * return without writing.
     */
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";

    /**
     * Wraps the message in a one-element list, so with prefix "P" and message "x" the file gains
     * the line "P, x".
     */
    public static synchronized void logMessage(String msg) {
        final ArrayList<String> msgList = new ArrayList<>();
        msgList.add(msg);
        writeLogLines(msgList);
    }

    /**
     * Synchronized with the writers, so a write already in progress finishes with the old settings
     * before the new ones apply.
     */
    public static synchronized void setLogConfig(String logDir, String logFileName, String logPrefix) {
        SpeechUtils.logDir = logDir;
        SpeechUtils.logFileName = logFileName;
        SpeechUtils.logPrefix = logPrefix;
    }

    /**
     * printStackTrace renders the whole trace, causes included, into one string; a null throwable
     * still writes a line holding only the prefix and ", ".
     */
    public static synchronized void logException(Throwable e) {
        ArrayList<String> exceptionMsg = new ArrayList<>();
        String msg = "";
        if (e != null) {
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));
            msg = stringWriter.toString();
        }
        exceptionMsg.add(msg);
        writeLogLines(exceptionMsg);
    }

    // Appends one line to the log file; the file is overwritten once it would grow past 50 KB
    public static synchronized void writeLogLines(ArrayList<String> writeMsgList) {
        // Only the file name and prefix gate logging; the directory is not checked here.
        if (StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(logPrefix)) {
            return;
        }
        // Cap of 51200; the check below adds the file's byte length to the new line's character
        // count.
        long maxSize = 1024 * 50;
        StringBuffer buffer = new StringBuffer();
        buffer.append(logPrefix);
        for (String msg : writeMsgList) {
            // Every message is preceded by ", ", so all entries of the list land on the same line.
            buffer.append(", ").append(msg);
        }
        buffer.append("\n");

        try {
            // The directory and file are created first so the length read below refers to an
            // existing file.
            File dirFile = new File(logDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File targetFile = new File(logDir, logFileName);
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            long fileLength = targetFile.length();
            // Example: a 51000-byte file plus a 150-character line gives 51150, within the cap, so
            // the line is appended; at 51100 bytes the total of 51250 exceeds it and the else
            // branch runs.
            if (fileLength + buffer.length() <= maxSize) {
                FileWriter writer = new FileWriter(targetFile, true);
                try {
                    writer.write(buffer.toString());
                    writer.flush();
                } finally {
                    writer.close();
                }
            } else {
                // Without the append flag FileWriter truncates, so the new line becomes the file's
                // only content.
                FileWriter writer = new FileWriter(targetFile);
                try {
                    writer.write(buffer.toString());
                    writer.flush();
                } finally {
                    writer.close();
                }
            }
        } catch (Exception e) {
            // logging failures are ignored
        }
    }

    /**
     * Pool given to BitmapResource when the bitmap belongs to the drawable, so recycling the
     * resource does not put that bitmap into the caller's pool.
     */
    public static final BitmapPoolAdapter fallbackPool = new BitmapPoolAdapter();

    /**
     * Returns a resource wrapping either the drawable's own bitmap or a pool bitmap the drawable
     * is drawn into; Animatable drawables and sizes that cannot be resolved leave the bitmap null,
     * which is passed to BitmapResource.obtain as is.
     */
    public static BitmapResource drawableToResource(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        boolean isMutable = false;
        Bitmap result = null;
        // getCurrent resolves container drawables such as state lists to the one currently shown,
        // so a BitmapDrawable inside one is reused without drawing.
        Drawable current = drawable.getCurrent();
        // The existing bitmap is used directly and marked not mutable, since the drawable still
        // owns it.
        if (current instanceof BitmapDrawable) {
            result = ((BitmapDrawable) current).getBitmap();
            isMutable = false;
        } else if (!(current instanceof Animatable)) {
            // Integer.MIN_VALUE is the SIZE_ORIGINAL request named in the warning; it can only be
            // met when the drawable reports its own size on that axis.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap",
                            "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL"
                                    + " because the Drawable has no intrinsic width");
                }
            } else if (height == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap",
                            "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL"
                                    + " because the Drawable has no intrinsic height");
                }
            } else {
                int outWidth;
                int outHeight;
                // Per axis the intrinsic size wins over the requested one; e.g. intrinsic 48 by -1
                // with a request of 100 by 200 gives a 48 by 200 bitmap.
                if (current.getIntrinsicWidth() > 0) {
                    outWidth = current.getIntrinsicWidth();
                } else {
                    outWidth = width;
                }
                if (current.getIntrinsicHeight() > 0) {
                    outHeight = current.getIntrinsicHeight();
                } else {
                    outHeight = height;
                }
                // Lock taken from Glide's TransformationUtils, so this drawing is serialized with
                // Glide's own drawable-to-bitmap drawing.
                Lock lock = TransformationUtils.getBitmapDrawableLock();
                lock.lock();
                result = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(result);
                    // Bounds cover the whole bitmap so the drawable is scaled to fill it.
                    current.setBounds(0, 0, outWidth, outHeight);
                    current.draw(canvas);
                    // Detaches the bitmap so the short-lived canvas keeps no reference to the
                    // pooled bitmap.
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            }
            // Set on every non-Animatable path, including the two that only log, so the result is
            // tied to the caller's pool.
            isMutable = true;
        }
        return BitmapResource.obtain(result, isMutable ? bitmapPool : fallbackPool);
    }


    // Last element reached by a progression from start towards end with the given step
    public static final int alignUpperBound(int start, int end, int step) {
        // Example with a positive step: start 0, end 10, step 3 gives calcUpperBoundMod(10, 0, 3)
        // = 1, so the result is 9, the last of 0, 3, 6, 9.
        if (step > 0) {
            if (start < end) {
                return end - calcUpperBoundMod(end, start, step);
            }
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (start > end) {
            // Example with a negative step: start 10, end 0, step -3 gives calcUpperBoundMod(10,
            // 0, 3) = 1, so the result is 1, the last of 10, 7, 4, 1.
            return calcUpperBoundMod(start, end, -step) + end;
        }
        // When start is not before end for a positive step, or not after it for a negative one,
        // end is returned unchanged.
        return end;
    }

    // (a mod step - b mod step) mod step, always non-negative
    private static final int calcUpperBoundMod(int a, int b, int step) {
        // Java's % keeps the dividend's sign, so negative remainders are shifted up; e.g. -7 % 3
        // is -1, corrected to 2.
        int modA = a % step;
        if (modA < 0) {
            modA += step;
        }
        int modB = b % step;
        if (modB < 0) {
            modB += step;
        }
        // diff lies between -(step-1) and step-1, so one addition of step makes it non-negative.
        int diff = (modA - modB) % step;
        return diff < 0 ? diff + step : diff;
    }

    /**
     * toIndex equal to size passes, as an exclusive end; negative values are not checked here.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Builds one voice element per list item under a single speak root; an empty list yields an
     * empty speak element, and a parser-configuration or serialization failure yields an empty
     * string.
     */
    public static String buildSpeakXml(ArrayList<TtsMultiVoiceItemData> multiVoiceList) {
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return "";
        }
        Element speakEle = document.createElement("speak");
        document.appendChild(speakEle);
        for (TtsMultiVoiceItemData data : multiVoiceList) {
            Element voiceEle = document.createElement("voice");
            // String.valueOf never returns null, so the numeric attributes are always written;
            // only the plain String fields can be left out.
            setAttributeIfNotNull(voiceEle, "anchor_id", String.valueOf(data.anchorId));
            setAttributeIfNotNull(voiceEle, "anchor_name", data.anchorName);
            setAttributeIfNotNull(voiceEle, "anchor_avatar", data.anchorAvatar);
            setAttributeIfNotNull(voiceEle, "template_id", String.valueOf(data.templateId));
            setAttributeIfNotNull(voiceEle, "template_name", data.templateName);
            setAttributeIfNotNull(voiceEle, "pitch", String.valueOf(data.pitch));
            setAttributeIfNotNull(voiceEle, "speed", String.valueOf(data.speed));
            setAttributeIfNotNull(voiceEle, "volume", String.valueOf(data.volume));
            setAttributeIfNotNull(voiceEle, "intensity", String.valueOf(data.styleDegree));
            setAttributeIfNotNull(voiceEle, "sample_rate", String.valueOf(data.sampleRate));
            setAttributeIfNotNull(voiceEle, "role_value", data.role);
            // The content is stored as a text node, so markup characters in it are escaped on
            // output instead of becoming elements.
            voiceEle.setTextContent(data.content);
            speakEle.appendChild(voiceEle);
        }
        try {
            // The document's only child is the speak element, so the result is that element
            // without an XML declaration.
            return nodeListToString(document.getChildNodes());
        } catch (TransformerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setAttributeIfNotNull(Element ele, String attrName, String attrValue) {
        if (attrValue == null) {
            return;
        }
        ele.setAttribute(attrName, attrValue);
    }

    /**
     * Keeps the fallback when the attribute is missing or not a plain integer; e.g. "1.5" or an
     * unparsable value leaves fallBackVal.
     */
    public static Integer getIntAttr(NamedNodeMap nodeAttrs, String attrName, Integer fallBackVal) {
        Integer attrVal = fallBackVal;
        if (nodeAttrs.getNamedItem(attrName) != null) {
            String valueStr = nodeAttrs.getNamedItem(attrName).getNodeValue();
            try {
                attrVal = Integer.parseInt(valueStr);
            } catch (NumberFormatException e) {
                // keep the fallback value
            }
        }
        return attrVal;
    }

    /**
     * Float.parseFloat accepts forms such as "1.5" or "2e1"; anything it rejects keeps the
     * fallback.
     */
    public static Float getFloatAttr(NamedNodeMap nodeAttrs, String attrName, Float fallBackVal) {
        Float attrVal = fallBackVal;
        if (nodeAttrs.getNamedItem(attrName) != null) {
            String valueStr = nodeAttrs.getNamedItem(attrName).getNodeValue();
            try {
                attrVal = Float.parseFloat(valueStr);
            } catch (NumberFormatException e) {
                // keep the fallback value
            }
        }
        return attrVal;
    }

    /**
     * Returns null when the attribute is missing; there is no default value.
     */
    public static String getStringAttr(NamedNodeMap nodeAttrs, String attrName) {
        String attrVal = null;
        if (nodeAttrs.getNamedItem(attrName) != null) {
            String valueStr = nodeAttrs.getNamedItem(attrName).getNodeValue();
            if (valueStr != null) {
                attrVal = valueStr;
            }
        }
        return attrVal;
    }

    public static ArrayList<TtsMultiVoiceItemData> parseMultiVoiceXml(String speechXml, TtsMultiVoiceItemData
            defaultConfig) {
        // A bare <br> tag is not well-formed XML, so each becomes a newline before parsing and
        // ends up in the text content of its enclosing node.
        String xml = speechXml.replaceAll("<br>", "\n");
        DocumentBuilder db;
        Document doc;
        ArrayList<TtsMultiVoiceItemData> dataList = new ArrayList<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // refuse DOCTYPE declarations so no external entities get resolved
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // the parser does not support this feature
            }
            db = factory.newDocumentBuilder();
            doc = db.parse(new ByteArrayInputStream(xml.getBytes()));
        } catch (SAXException | IOException | ParserConfigurationException e) {
            e.printStackTrace();
            return dataList;
        }
        // Without a speak element the list is empty, as for malformed input.
        Node body = doc.getElementsByTagName("speak").item(0);
        if (body == null) {
            return dataList;
        }
        NodeList nodeList = body.getChildNodes();
        Node nodeItem;
        // Each child node of the first speak element yields at most one item, in document order;
        // text nodes, including whitespace between elements, fall to the last branch.
        for (int i = 0; i < nodeList.getLength(); i++) {
            TtsMultiVoiceItemData item;
            nodeItem = nodeList.item(i);
            String nodeName = nodeItem.getNodeName();
            NamedNodeMap nodeAttrs = nodeItem.getAttributes();
            // Tag names are matched case-insensitively, so VOICE, Voice and voice are treated
            // alike.
            if ("VOICE".equalsIgnoreCase(nodeName)) {
                // Missing or unparsable attributes take the defaults shown: pitch 0, speed 1,
                // volume 100, intensity 1, sample rate 16000.
                int anchorId = getIntAttr(nodeAttrs, "anchor_id", 0);
                String anchorName = getStringAttr(nodeAttrs, "anchor_name");
                String anchorAvatar = getStringAttr(nodeAttrs, "anchor_avatar");
                int templateId = getIntAttr(nodeAttrs, "template_id", 0);
                String templateName = getStringAttr(nodeAttrs, "template_name");
                String roleValue = getStringAttr(nodeAttrs, "role_value");
                int pitch = getIntAttr(nodeAttrs, "pitch", 0);
                float speed = getFloatAttr(nodeAttrs, "speed", 1f);
                int volume = getIntAttr(nodeAttrs, "volume", 100);
                float intensity = getFloatAttr(nodeAttrs, "intensity", 1f);
                int sampleRate = getIntAttr(nodeAttrs, "sample_rate", 16000);
                // Voice elements without a positive anchor_id and template_id are dropped; e.g.
                // anchor_id="0" or a missing template_id produces no item.
                if (anchorId > 0 && templateId > 0) {
                    item = new TtsMultiVoiceItemData();
                    item.anchorId = anchorId;
                    item.anchorName = anchorName;
                    item.anchorAvatar = anchorAvatar;
                    item.templateId = templateId;
                    item.templateName = templateName;
                    item.styleDegree = intensity;
                    item.role = roleValue;
                    item.pitch = pitch;
                    item.speed = speed;
                    item.volume = volume;
                    item.sampleRate = sampleRate;
                    // getTextContent joins all descendant text, so nested markup inside a voice
                    // element is flattened into plain text.
                    item.content = nodeItem.getTextContent();
                    dataList.add(item);
                }
            } else if ("sub".equalsIgnoreCase(nodeName)) {
                int pitch = getIntAttr(nodeAttrs, "pitch", 0);
                float speed = getFloatAttr(nodeAttrs, "speed", 1f);
                int volume = getIntAttr(nodeAttrs, "volume", 100);
                int sampleRate = getIntAttr(nodeAttrs, "sample_rate", 16000);
                // defaultConfig must be non-null as soon as any child other than a voice element
                // appears.
                item = defaultConfig.cloneObject();
                item.pitch = pitch;
                item.speed = speed;
                item.volume = volume;
                item.sampleRate = sampleRate;
                item.content = nodeItem.getTextContent();
                dataList.add(item);
            } else {
                // Any other child, including text and comment nodes, becomes a default-config item
                // carrying only its text.
                item = defaultConfig.cloneObject();
                item.content = nodeItem.getTextContent();
                dataList.add(item);
            }
        }
        return dataList;
    }

    /**
     * One DOMSource and one StreamResult are reused for all nodes, so each node's serialization is
     * appended to the same writer in list order.
     */
    public static String nodeListToString(NodeList nodeList) throws TransformerException {
        DOMSource source = new DOMSource();
        StringWriter writer = new StringWriter();
        StreamResult streamResult = new StreamResult(writer);
        TransformerFactory factory = TransformerFactory.newInstance();
        Transformer transformer = factory.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        for (int i = 0; i < nodeList.getLength(); ++i) {
            source.setNode(nodeList.item(i));
            transformer.transform(source, streamResult);
        }
        return writer.toString();
    }
}
