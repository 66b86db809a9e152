/*
 * Manages a SeekBar's tick-mark drawable. It reads the thumb, tick mark and tick-mark tint from
 * XML attributes, tints the tick mark, keeps its drawable state matched to the view's, and draws
 * one mark per progress step. The helper has no hooks of its own into the view, so refreshState,
 * jumpToCurrentState and drawTickMarks only take effect when the view calls them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarTintHelper extends ProgressBarTintHelper {
    public ColorStateList tintList = null;
    public PorterDuff.Mode  tintMode= null;
    public final SeekBar mView;
    /**
     * These flags are set only when the attribute is present, so a null tint list read from XML
     * still counts as an explicit tint.
     */
    public boolean hasTickMarkTintList = false;
    public boolean hasTickMarkTintMode = false;


    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        Context context = mView.getContext();
        int[] styleable = Styleable.SEEK_BAR;
        TintedAttributes attributes = TintedAttributes.obtain(context, attrs, styleable, defStyleAttr, 0);
        View view = mView;
        ViewSupport.saveAttributeData(view, view.getContext(), styleable, attrs, attributes.getTypedArray(), defStyleAttr, 0);
        // A null result leaves the SeekBar's current thumb in place.
        Drawable thumb = attributes.getDrawableIfKnown(Styleable.SEEK_BAR_THUMB);
        if (thumb != null) {
            mView.setThumb(thumb);
        }

        // Called even when the attribute is absent, in which case a null drawable clears any
        // earlier tick mark.
        this.setTickMark(attributes.getDrawable(Styleable.SEEK_BAR_TICK_MARK));

        int tintModeIndex = Styleable.SEEK_BAR_TICK_MARK_TINT_MODE;
        if (attributes.hasValue(tintModeIndex)){

            tintMode = TintModes.parseTintMode(attributes.getInt(tintModeIndex, -1), tintMode);
            hasTickMarkTintMode = true;

        }
        int tintIndex = Styleable.SEEK_BAR_TICK_MARK_TINT;
        if (attributes.hasValue(tintIndex)){

            tintList = attributes.getColorStateList(tintIndex);
            hasTickMarkTintList = true;
        }

        // The attribute array is no longer needed, since applyTint reads only the stored fields.
        attributes.recycle();
        // setTickMark ran before the tint attributes were read, so its applyTint saw no tint
        // flags. This second call applies the tint.
        applyTint();
    }
    public SeekBarTintHelper(SeekBar mView) {
        super(mView);
        this.mView = mView;
    }
    public Drawable tickMark;


    public void refreshState(){
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            // setState returns true only when the drawable changed with the new state, so the view
            // is invalidated only then.
            if (drawable.isStateful() && drawable.setState(mView.getDrawableState())) {
                mView.invalidateDrawable(drawable);

            }
        }

    }
    public final void applyTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            // Without an explicit tint the drawable is left unwrapped and unmutated.
            if (this.hasTickMarkTintList || this.hasTickMarkTintMode) {
                // mutate() gives the drawable its own state, so tinting does not spread to other
                // drawables sharing its constant state. The wrapper then replaces tickMark.
                drawable = DrawableSupport.wrap(drawable.mutate());
                this.tickMark = drawable;

                if (this.hasTickMarkTintList){
                    DrawableSupport.setTintList(drawable,this.tintList);
                }
                if (this.hasTickMarkTintMode){
                    DrawableSupport.setTintMode(this.tickMark,tintMode);
                }

                // Reapplies the view's current state to the tinted wrapper, so a state-dependent
                // tint list resolves for the present state.
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(mView.getDrawableState());
                }
            }
        }

    }

    public void setTickMark(Drawable tickMarkDrawable){
        Drawable previous = this.tickMark;
        if (previous != null) {
            // Detaches the old drawable so its redraw requests no longer reach this view.
            previous.setCallback((Drawable.Callback)null);
        }

        this.tickMark = tickMarkDrawable;
        if (tickMarkDrawable != null) {
            // With the view as callback, the drawable can ask the view to redraw. The layout
            // direction is copied from the view.
            tickMarkDrawable.setCallback((Drawable.Callback)mView);
            DrawableSupport.setLayoutDirection(tickMarkDrawable, this.mView.getLayoutDirection());
            if (tickMarkDrawable.isStateful()){
                tickMarkDrawable.setState(mView.getDrawableState());
            }

            this.applyTint();
        }

        // Invalidates even for a null drawable, so removing the tick mark is also redrawn.
        this.mView.invalidate();

    }
    public void jumpToCurrentState(){
        Drawable drawable = this.tickMark;
        if(drawable != null){
            drawable.jumpToCurrentState();

        }
    }

    public void drawTickMarks(Canvas canvas){
        if(tickMark != null){
            int max = mView.getMax();
            // With max of 0 or 1 no marks are drawn.
            if (max > 1){
                int width = tickMark.getIntrinsicWidth();
                int height = tickMark.getIntrinsicHeight();
                int halfHeight = 1;

                int halfWidth;
                // A negative intrinsic size falls back to a half-extent of 1. A width of 10 gives
                // horizontal bounds from -5 to 5.
                if (width >= 0){
                    halfWidth = width / 2;

                }else {
                    halfWidth = 1;

                }

                if (height >= 0){
                    halfHeight = height / 2;
                }
                tickMark.setBounds(-halfWidth,-halfHeight,halfWidth,halfHeight);
                int trackWidth = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
                // Example: a 300-pixel track with max 3 gives spacing 100, so marks fall 0, 100,
                // 200 and 300 pixels from the left padding, at mid-height.
                float spacing = (float) trackWidth / (float) max;
                // Restoring to this count undoes all the translations made in the loop.
                int saveCount =canvas.save();
                canvas.translate((float)  mView.getPaddingLeft(), (float) (mView.getHeight() / 2));

                // One tick per step, from 0 to max inclusive
                for(int i = 0; i <= max; ++i){

                    tickMark.draw(canvas);
                    canvas.translate(spacing,0.0F);
                }

                canvas.restoreToCount(saveCount);
            }
        }
    }


}
