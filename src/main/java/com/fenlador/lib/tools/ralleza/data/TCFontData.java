/*
 * Turns a fetched TCFontModel into a list of FontItem options by copying each entry's title, file
 * URL, file name and preview image.
 */
package com.fenlador.lib.tools.ralleza.data;

import app.ralleza.font.FontItem;

import com.fenlador.lib.common.model.ProguardType;
import com.fenlador.lib.tools.ralleza.model.TCFontModel;

import java.util.ArrayList;

public class TCFontData implements ProguardType {
    public ArrayList<FontItem> fontList;

    /**
     * Always returns an object with a non-null list, which stays empty when the model is null or
     * has no entries; entries keep the model's order.
     */
    public static TCFontData wrapFrom(TCFontModel fontModel) {
        TCFontData fontData = new TCFontData();
        fontData.fontList = new ArrayList<>();
        if (fontModel != null) {
            for (TCFontModel.TCFontItemModel item : fontModel) {
                FontItem option = new FontItem();
                option.name = item.title;
                option.url = item.fileUrl;
                option.fileName = item.fileName;
                option.imageUrl = item.previewImage;
                fontData.fontList.add(option);
            }
        }
        return fontData;
    }
}
