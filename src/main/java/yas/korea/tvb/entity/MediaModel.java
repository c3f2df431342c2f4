/*
 * Plain holder for one media-store image: a path, a name, a numeric size next to a text size, a
 * MIME type and pixel dimensions. Only the path has a getter, and the picker adapter reads it to
 * load the thumbnail.
 */
package yas.korea.tvb.entity;

/**
 * 媒体库中的一张图片
 */
public class MediaModel {

    private String path;
    private String name;
    private long sizeV;
    private String size;
    private String mimeType;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizeV(long sizeV) {
        this.sizeV = sizeV;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
