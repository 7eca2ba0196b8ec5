package com.talvefen.sdk.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

/**
 * SDK stand-in: an ImageView that shows a picture from a URL, loaded by Glide; c(resId) sets the
 * default picture shown while there is no URL or the load fails. load(url, token) sends the
 * user's token with an http(s) request.
 */
public class NetworkImageView extends ImageView {

    private int defaultImageResId;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c(int resId) {
        defaultImageResId = resId;
        setImageResource(resId);
    }

    public void a(String url, RequestManager imageLoader) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultImageResId);
        } else {
            imageLoader.load(url).placeholder(defaultImageResId).error(defaultImageResId).into(this);
        }
    }

    public void load(String url, String token) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("token", String.valueOf(token)).build());
            Glide.with(getContext().getApplicationContext()).load(glideUrl).placeholder(defaultImageResId).error(defaultImageResId).into(this);
        } else {
            // No address, or any other one (the stand-in cloud keeps avatars as file: URIs), as a() shows it.
            a(url, Glide.with(getContext().getApplicationContext()));
        }
    }
}
