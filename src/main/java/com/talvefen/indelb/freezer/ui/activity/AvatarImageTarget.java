/*
 * Glide target that draws each loaded drawable into a GFImageView and keeps the Glide request for
 * that view in its tag. Glide stores the request through setRequest when a load starts and reads
 * it back through getRequest to find an earlier load on the same view, so both must use the same
 * tag key.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.widget.ImageView;

import com.talvefen.indelb.general.R;

import cn.finalteam.galleryfinal.widget.GFImageView;

//Glide target that shows the loaded image in a GFImageView
class AvatarImageTarget extends com.bumptech.glide.request.target.ImageViewTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final UserInfoActivity.AvatarLoader loader;
    final GFImageView imageView;

    AvatarImageTarget(UserInfoActivity.AvatarLoader loader, ImageView view, GFImageView gfImageView) {
        super(view);
        this.loader = loader;
        imageView = gfImageView;
    }

    @Override
    protected void setResource(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    //stored as the view's tag
    @Override
    public void setRequest(com.bumptech.glide.request.Request tag) {
        // The keyed tag slot keeps the request apart from any value set with the plain setTag on
        // this view.
        imageView.setTag(R.id.adapter_item_tag_key, tag);
    }

    //read from the view's tag
    @Override
    public com.bumptech.glide.request.Request getRequest() {
        return (com.bumptech.glide.request.Request) imageView.getTag(R.id.adapter_item_tag_key);
    }
}
