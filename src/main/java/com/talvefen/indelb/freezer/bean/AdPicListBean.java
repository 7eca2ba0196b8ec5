/*
 * Serializable value holder for one ad picture entry, pairing a company id with an image URL; both
 * are plain strings stored and returned unchanged.
 */
package com.talvefen.indelb.freezer.bean;

import java.io.Serializable;

/**
 * 广告图片列表的一项（4003 接口）
 */
public class AdPicListBean implements Serializable {

    String company_id;
    String image_url;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
