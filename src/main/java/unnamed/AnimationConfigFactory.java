/*
 * Builds a uf1 from the context, using a new fd and hd.a(context), with the remaining arguments
 * fixed.
 */
package unnamed;

import android.content.Context;

public abstract class AnimationConfigFactory {

    public static final tf1.b createConfig(Context context) {
        return new uf1(new fd(context),
                hd.a(context),
                null, null, null, 28, null);
    }
}
