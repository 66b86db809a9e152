/*
 * Abstract base joining the Compose tooling animation interface with AnimationTooling, adding
 * nothing.
 */
package unnamed;

import androidx.compose.animation.tooling.ComposeAnimation;

public abstract class ComposeAnimationBase implements ComposeAnimation, AnimationTooling {

}
