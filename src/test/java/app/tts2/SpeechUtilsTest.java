/*
 * Checks that SpeechUtils.buildSpeakXml and parseMultiVoiceXml round-trip a list of multi-voice
 * items. Every numeric and text field written into the speak XML must come back equal, and a null
 * role must stay null. Input that is not a complete speak document must yield an empty list.
 */
package app.tts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenlador.lib.tts.viewdata.TtsMultiVoiceItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The speak XML of multi-voice works: what buildSpeakXml writes, parseMultiVoiceXml reads back. */
@RunWith(RobolectricTestRunner.class)
public class SpeechUtilsTest {

    /**
     * Fills every field the round trip compares. Only the ids, role and content vary per call. The
     * names are built from the ids, so a swapped anchor or template also shows up as a name
     * mismatch.
     */
    static TtsMultiVoiceItemData voice(int anchorId, int templateId, String role, String content) {
        TtsMultiVoiceItemData v = new TtsMultiVoiceItemData();
        v.anchorId = anchorId;
        v.anchorName = "主播" + anchorId;
        v.templateId = templateId;
        v.templateName = "风格" + templateId;
        // A negative pitch and fractional speed and styleDegree check that signs and decimals
        // survive the text form. Floats are compared below with a 0.001 tolerance.
        v.pitch = -120;
        v.speed = 1.25f;
        v.volume = 80;
        v.styleDegree = 1.5f;
        v.sampleRate = 24000;
        v.role = role;
        v.content = content;
        return v;
    }

    @Test
    public void buildThenParseKeepsEveryVoice() {
        ArrayList<TtsMultiVoiceItemData> voices = new ArrayList<>();
        // The content holds XML-special characters (<, > and &), a bracketed pause marker and a
        // space. All of them must pass through the XML as text and come back unchanged.
        voices.add(voice(13, 11, "Girl", "你好 <世界> & [#500ms#]停顿"));
        // The second voice checks that a missing role is read back as null, not as an empty
        // string, and that a line break in the content is kept.
        voices.add(voice(2, 21, null, "第二段\n两行"));
        String xml = SpeechUtils.buildSpeakXml(voices);
        // The produced XML is the assert message, so a failure prints the whole document.
        assertTrue(xml, xml.startsWith("<speak><voice "));

        ArrayList<TtsMultiVoiceItemData> back = SpeechUtils.parseMultiVoiceXml(xml, new TtsMultiVoiceItemData());
        assertEquals(2, back.size());
        for (int i = 0; i < 2; i++) {
            TtsMultiVoiceItemData a = voices.get(i), b = back.get(i);
            assertEquals(a.anchorId, b.anchorId);
            assertEquals(a.anchorName, b.anchorName);
            assertEquals(a.templateId, b.templateId);
            assertEquals(a.templateName, b.templateName);
            assertEquals(a.pitch, b.pitch);
            assertEquals(a.speed, b.speed, 0.001);
            assertEquals(a.volume, b.volume);
            assertEquals(a.styleDegree, b.styleDegree, 0.001);
            assertEquals(a.sampleRate, b.sampleRate);
            assertEquals(a.content, b.content);
        }
        // Roles are checked outside the loop because the second one is expected to be null.
        assertEquals("Girl", back.get(0).role);
        assertNull(back.get(1).role);
    }

    @Test
    public void malformedXmlGivesNoVoices() {
        // An unclosed voice element and a document without a speak root both return an empty list
        // rather than throwing or returning partial voices.
        assertEquals(0, SpeechUtils.parseMultiVoiceXml("<speak><voice>", new TtsMultiVoiceItemData()).size());
        assertEquals(0, SpeechUtils.parseMultiVoiceXml("<p>第一段</p>", new TtsMultiVoiceItemData()).size());
    }
}
