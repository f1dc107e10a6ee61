/*
 * An EditText whose right compound drawable acts as a clear button and appears only while the
 * field holds text. onTextChanged captures that drawable once into cleanDrawable, then adds or
 * removes it from the right slot as the length changes. A tap clears the text only when both its
 * down and up events land in the icon's area. The two events communicate through cleanPressed.
 * After clearing, the optional listener is told which field was cleared.
 */
package com.garsadex.pom.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.garsadex.pom.R;

public class RightClickCleanEditText extends AppCompatEditText {

    public Drawable cleanDrawable;//右侧的删除图标

    /**
     * The listener is optional; when null, the clear still happens but no one is notified.
     */
    public OnRightClickListener rightClickListener;
    /**
     * This is set by an ACTION_DOWN on the icon and read by the following ACTION_UP.
     */
    public boolean cleanPressed;

    public interface OnRightClickListener {
        public void onRightClick(RightClickCleanEditText editText);
    }


    public RightClickCleanEditText(Context context) {
        this(context, null);
    }

    public RightClickCleanEditText(Context context, AttributeSet attrs) {
        // The app's editTextStyle attribute is used as the default style.
        this(context, attrs, R.attr.editTextStyle);
    }

    public RightClickCleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
    }

    /**
     * 选择框内文字类容改变事件监听回调
     *
     * @param start  起始位置
     * @param lengthBefore   长度改变前
     * @param lengthAfter    长度改变后
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 获取drawableLeft, drawableTop, drawableRight, drawableBottom
        Drawable[] drawables = this.getCompoundDrawables();
        // The drawable is captured only once, because hiding it later sets the right slot to null.
        // It must therefore be captured while the drawable is still in that slot.
        if (this.cleanDrawable == null) {
            this.cleanDrawable = drawables[2]; //右侧删除图标
        }
        // 设置右侧图标是否显示
        if (text.length() > 0) {
            // setCompoundDrawables uses the bounds the drawable already has, and reusing the same
            // object keeps those bounds.
            this.setCompoundDrawables(drawables[0], drawables[1], this.cleanDrawable, drawables[3]);//显示删除按钮
        } else {
            this.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);//不显示删除按钮
        }
        this.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // The hit area is the strip between the icon's left edge and the right padding.
                // Example: width 400, paddingRight 20 and totalPaddingRight 80 give x strictly
                // between 320 and 380.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));


                if (touchable) {
                    // An up over the icon without a matching press falls through to the default
                    // handling and does not clear.
                    if (this.cleanPressed) {
                        this.setText("");
                        if (this.rightClickListener != null) {
                            this.rightClickListener.onRightClick(this);
                        }
                        return true;
                    }

                } else {
                    // An up outside the icon resets the flag, so a drag off the icon never clears.
                    this.cleanPressed = false;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press starts unpressed; only a press that lands on the icon sets the flag.
            this.cleanPressed = false;
            if (getCompoundDrawables()[2] != null) {

                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.cleanPressed = true;
                    // The down is consumed and never reaches the default text handling.
                    return true;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * This replaces any earlier listener; passing null stops notification.
     */
    public void setRightOnClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }


}
