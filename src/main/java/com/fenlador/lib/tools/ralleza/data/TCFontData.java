package com.fenlador.lib.tools.ralleza.data;

import app.theme.ThemeOptions;

import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.tools.ralleza.model.TCFontModel;

import java.util.ArrayList;

public class TCFontData implements ProguardType {
    public ArrayList<ThemeOptions> fontList;

    /**
     * Never returns null and never leaves fontList null; a null model gives an empty list.
     * regularName is not copied.
     */
    public static TCFontData wrapFrom(TCFontModel fontModel) {
        TCFontData fontData = new TCFontData();
        fontData.fontList = new ArrayList<>();
        if (fontModel != null) {
            for (TCFontModel.TCFontItemModel item : fontModel) {
                ThemeOptions option = new ThemeOptions();
                option.title = item.title;
                option.fileUrl = item.fileUrl;
                option.fileName = item.fileName;
                option.previewImage = item.previewImage;
                fontData.fontList.add(option);
            }
        }
        return fontData;
    }
}
