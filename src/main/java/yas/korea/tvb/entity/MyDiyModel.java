/*
 * LitePal entity: extending LitePalSupport gives it save() and queries, with img and title stored
 * as columns.
 */
package yas.korea.tvb.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 保存的DIY图片：文件路径和标题
 */
public class MyDiyModel extends LitePalSupport {

    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
