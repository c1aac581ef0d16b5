package com.belnezo.postermaker.postercreator.DataModel;

/**
 * One entry of an online catalogue node (templates or stickers): the URL of its picture, read
 * from the entry's "mImageUri" key.
 */
public class TemplateDownload {
    private String mImageUri;

    public TemplateDownload() {
    }

    public String getmImageUri() {
        return mImageUri;
    }
}
