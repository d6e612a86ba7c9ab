/*
 * Holds the font list response as a list of items, each carrying a title, file URL, file name,
 * regular name and preview image URL.
 */
package com.fenlador.lib.tools.ralleza.model;

import com.fenlador.lib.common.model.ProguardType;

import java.util.ArrayList;

public class TCFontModel extends ArrayList<TCFontModel.TCFontItemModel> implements ProguardType {

    public static class TCFontItemModel implements ProguardType {
        public String title;
        public String fileUrl;
        public String fileName;
        public String regularName;
        public String previewImage;
    }
}
