package com.talvefen.indelb.freezer.ui.activity;

import android.widget.ImageView;

import com.talvefen.indelb.general.R;

import cn.finalteam.galleryfinal.widget.GFImageView;

//Glide target that shows the loaded image in a GFImageView
class AvatarImageTarget extends com.bumptech.glide.g.b.f<com.bumptech.glide.load.resource.b.b> {
    final UserInfoActivity.AvatarLoader loader;
    final GFImageView imageView;

    /**
     * The superclass receives view, but drawing and tag storage use gfImageView.
     */
    AvatarImageTarget(UserInfoActivity.AvatarLoader loader, ImageView view, GFImageView gfImageView) {
        super(view);
        this.loader = loader;
        imageView = gfImageView;
    }

    @Override
    protected void a(com.bumptech.glide.load.resource.b.b drawable) {
        // Draws into the GFImageView, not the view given to the superclass.
        imageView.setImageDrawable(drawable);
    }

    //stored as the view's tag
    @Override
    public void a(com.bumptech.glide.g.c tag) {
        // A keyed tag leaves the view's plain setTag slot free for other uses.
        imageView.setTag(R.id.adapter_item_tag_key, tag);
    }

    //read from the view's tag
    @Override
    public com.bumptech.glide.g.c b() {
        // The result is null until a value is stored under this key.
        return (com.bumptech.glide.g.c) imageView.getTag(R.id.adapter_item_tag_key);
    }
}
