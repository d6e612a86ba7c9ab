package ocr.constants;

import com.fenlador.lib.tools.ocr.api.OcrApis;

/**
 * Holds constants; loading this class also initialises the OcrApis singleton.
 */
public abstract class OcrConstants {

    public static final int RECOGNIZE_LEVEL_FLASH;
    public static final int value = 0;

    static {
        RECOGNIZE_LEVEL_FLASH = 0;
        // Touches the OCR API singleton so that it is initialised together with this class.
        OcrApis apis = OcrApis.api;
    }
}
