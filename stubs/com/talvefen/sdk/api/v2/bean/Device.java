package com.talvefen.sdk.api.v2.bean;

import java.io.Serializable;

/**
 * SDK stand-in: a cloud device (a smart socket): id, token, title, type, product id, online flag
 * ("1" online) and the last s00 status.
 */
public class Device implements Serializable {

    private String id;
    private String token;
    private String title;
    private String type;
    private String product_id;
    private String online;
    private String s00;

    public Device() {
    }

    public Device(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public boolean isOnline() {
        return "1".equals(online);
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setS00(String s00) {
        this.s00 = s00;
    }
}
