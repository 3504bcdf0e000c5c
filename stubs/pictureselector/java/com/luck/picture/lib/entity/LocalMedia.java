// Stands in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked picture.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * path is the picture's file; compressPath the smaller copy made when the caller asked to compress
 * (the file itself when it was small enough). This gallery does not crop, so it sets no cut path.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean isCut;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
