package com.mivorio.dev637672.app747881;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

/**
 * Centralize any tweaks or customization of the Glide image library.
 */
public class GlideConfiguration implements GlideModule {

	@Override
	public void a(GlideBuilder builder) {
		
		// Prefer full color decoding (best quality).
        builder.decodeFormat = DecodeFormat.PREFER_ARGB_8888;
	}
}
