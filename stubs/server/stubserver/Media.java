/*
 * Part of the stub server, a stand-in for the app maker's server, which can't be had (see StubServer).
 * Generated media in place of the real services: a WAV tone whose length is asked for (the stand-in for speech
 * synthesis), plain PNG images (banners, avatars, the image captcha), the size of an uploaded image (the
 * stand-in OCR reads it) and the stand-in transcript of speech recognition. No real synthesis, OCR or ASR.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    static final int RATE = 8000;

    /** 8 kHz, 8-bit mono WAV: a tone in syllable-like beats with short pauses, ms long. */
    static void writeWav(OutputStream os, long ms) throws IOException {
        long n = ms * RATE / 1000;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        le(h, 4, 36 + n);
        put(h, 8, "WAVEfmt ");
        le(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        le(h, 24, RATE);
        le(h, 28, RATE);
        h[32] = 1;
        h[34] = 8;
        put(h, 36, "data");
        le(h, 40, n);
        os.write(h);
        byte[] buf = new byte[8192];
        for (long i = 0; i < n; ) {
            int k = (int) Math.min(buf.length, n - i);
            for (int j = 0; j < k; j++, i++) {
                long beat = i / (RATE / 4);
                boolean pause = beat % 5 == 4;
                double f = 220 + (beat % 7) * 30;
                buf[j] = (byte) (pause ? 128 : 128 + (int) (40 * Math.sin(2 * Math.PI * f * i / RATE)));
            }
            os.write(buf, 0, k);
        }
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void le(byte[] b, int at, long v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    /** A w x h PNG in one colour taken from the name, with a lighter band (banners, avatars, covers). */
    static byte[] png(String name, int w, int h) {
        int c = 0x404040 | (name.hashCode() & 0x7f7f7f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, Math.abs(y - h / 2) < h / 8 ? c | 0x808080 : c);
            }
        }
        return encode(img);
    }

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111",
            "111101111001111"};

    /** The image captcha: the digits drawn with a 3x5 pixel font, with some noise dots. */
    static byte[] captcha(String digits) {
        int s = 6, w = 12 + digits.length() * 4 * s, h = 5 * s + 12;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, (x * 31 + y * 17) % 23 == 0 ? 0x9aa0b0 : 0xf2f4f8);
            }
        }
        for (int d = 0; d < digits.length(); d++) {
            String g = DIGITS[digits.charAt(d) - '0'];
            for (int p = 0; p < 15; p++) {
                if (g.charAt(p) == '1') {
                    for (int dy = 0; dy < s; dy++) {
                        for (int dx = 0; dx < s; dx++) {
                            img.setRGB(6 + d * 4 * s + (p % 3) * s + dx, 6 + (p / 3) * s + dy + (d % 2) * 2, 0x2c4a9a);
                        }
                    }
                }
            }
        }
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {width, height} of an uploaded image, or null when it is no image the JDK can read. */
    static int[] imageSize(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            return img == null ? null : new int[]{img.getWidth(), img.getHeight()};
        } catch (Exception e) {
            return null;
        }
    }

    /** Stand-in OCR: text lines whose number and wording follow the uploaded image's size. */
    static String ocrText(byte[] data) {
        int[] wh = imageSize(data);
        StringBuilder sb = new StringBuilder();
        int lines;
        if (wh != null) {
            sb.append("图片尺寸：").append(wh[0]).append("×").append(wh[1]).append('\n');
            lines = Math.max(1, Math.min(8, wh[1] / 200));
        } else {
            lines = 1 + Math.min(4, data.length / 100_000);
        }
        sb.append("文件大小：").append((data.length + 1023) / 1024).append(" KB");
        for (int i = 1; i <= lines; i++) {
            sb.append('\n').append("第").append(i).append("行：轻秀图片文字识别示例文本");
        }
        return sb.toString();
    }

    /** Stand-in ASR: sentences {beginMs, endMs, text} derived from the submitted file name or link. */
    static List<Object[]> transcript(String source, long durationMs) {
        String name = source == null ? "" : source.replaceAll("^.*[/\\\\]", "").replaceAll("\\.[A-Za-z0-9]+$", "");
        if (name.isEmpty()) {
            name = source == null || source.isEmpty() ? "未命名" : source;
        }
        String[] texts = {"这是「" + name + "」的文案提取结果。", "本段文字由语音识别服务生成。", "字幕按句切分并带有时间轴。",
                "感谢使用轻秀文案提取。"};
        int count = 2 + Math.abs(name.hashCode()) % 3;
        long step = durationMs > 0 ? Math.max(500, durationMs / count) : 2500;
        List<Object[]> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Object[]{i * step, (i + 1) * step - 100, texts[i]});
        }
        return list;
    }
}
