// Stand-in for the cocos2d-android engine: loads images from the activity's assets, keeping only their size.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.types.CGSize;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final HashMap<String, CGSize> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	/** The image's size; a file that is not in the assets fails, as the engine's load does. */
	public CGSize addImage(String file) {
		CGSize size = textures.get(file);
		if (size == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
				BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				throw new IllegalArgumentException("image not found: " + file, e);
			}
			// The engine's addImage returns a texture; this stub returns only the image's size.
			size = CGSize.make(options.outWidth, options.outHeight);
			textures.put(file, size);
		}
		return size;
	}

	public void removeAllTextures() {
		textures.clear();
	}
}
