// Stand-in for the cocos2d-android engine: the GL view, here a plain View that draws nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}
}
