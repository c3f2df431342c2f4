/*
 * Serializable article entry with public title, description, image link and page link fields.
 */
package yas.korea.tvb.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public String title;//标题
    public String des;//描述
    public String img1;//图片链接
    public String url;//网页链接

    /**
     * This form leaves des null, so anything reading the description must allow for null.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
