/*
 * Shows a list dialog anchored to the top-right corner of an activity, sized to 90% of the display
 * width and to the activity content height less the status bar. The constructor inflates the
 * layout, sets it as content and only then adjusts the window, exposing the RecyclerView and two
 * text views for the caller to fill.
 */
package app.privacy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;

import d.h.b.d.d.a.CommonUtils;

public class PopupListDialog extends Dialog {

    public TextView titleView;
    public TextView messageView;
    public RecyclerView recyclerView;


    public PopupListDialog(@NonNull Context context) {
        super(context);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_popup_list, null);
        recyclerView = root.findViewById(R.id.popup_recycle_view);
        setContentView(root);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            //设置动画
            dialogWindow.setWindowAnimations(R.style.top_dialog_anim);
            //设置透明背景
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            //放到右上角
            dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);

            // The attributes object is edited in place; a 1080px-wide display gives params.width =
            // 972.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            Display display = dialogWindow.getWindowManager().getDefaultDisplay();
            //创建一个Point对象
            Point point = new Point();
            //获取当前屏幕大小
            display.getSize(point);
            //设置宽高
            params.width = (int) (point.x * 0.9);
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            Activity activity = (Activity) context;
            View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // get the height of content of activity
            int height = view.getHeight();
            // A content view that has not been laid out yet reports a height of 0.
            params.height = height - CommonUtils.getStatusBarHeight(context);
        }


        titleView = root.findViewById(R.id.popup_title);
        messageView = root.findViewById(R.id.popup_message);
    }
}
