/*
 * Holds a phone number and code form in a dialog that outside taps cannot close, sized in onCreate
 * to the screen width less 30dp on each side. The class sets no click handlers on its views; its
 * three click methods take a listener as an argument and each hands this dialog to onVerify, where
 * getPhone and getCode expose the typed text. countDownTimer is never assigned here, and onStop
 * cancels it when it is set.
 */
package app.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.garsadex.pom.R;

import d.h.b.d.d.a.CommonUtils;

public class VerifyCodeDialog extends Dialog {


    public TextView sendCodeView;
    public TextView cancelView;
    public TextView confirmView;
    public AppCompatEditText codeInput;
    public AppCompatEditText phoneInput;
    public CountDownTimer countDownTimer;

    public VerifyCodeDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_verify_code);
        //设置外部区域不可点击
        setCanceledOnTouchOutside(false);

        // The send-code control is the view with id verify_title.
        sendCodeView = this.findViewById(R.id.verify_title);
        cancelView = this.findViewById(R.id.btn_verify_cancel);
        confirmView = this.findViewById(R.id.btn_verify_confirm);
        codeInput = this.findViewById(R.id.code);
        phoneInput = this.findViewById(R.id.phone_number);

    }

    /**
     * All three click methods make the same call, so the argument alone does not tell the listener
     * which one ran; a null listener throws NullPointerException.
     */
    public void onConfirmClick(final OnVerifyListener listener, View v) {
        listener.onVerify(this);
    }

    public void onCancelClick(final OnVerifyListener listener, View v) {
        listener.onVerify(this);
    }

    public void onSendCodeClick(final OnVerifyListener listener, View v) {
        //调用接口
        listener.onVerify(this);

    }


    public String getCode() {
        // Returns the text exactly as typed, without trimming.
        return codeInput.getText().toString();
    }

    public String getPhone() {
        return phoneInput.getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenWidthPx = CommonUtils.getScreenWidth(getContext());
        float paddingWidthDp = 30.0F;
        int paddingHorizontalPx = CommonUtils.dp2px(getContext(), paddingWidthDp);
        // Same sizing as UpdateDialog: the screen width minus 60dp in total.
        int widthPx = screenWidthPx - paddingHorizontalPx * 2;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = widthPx;
        getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        // countDownTimer may be null when the caller never started one. Cancelling stops ticks
        // from writing to sendCodeView after the dialog stops.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface OnVerifyListener {
        void onVerify(VerifyCodeDialog dialog);
    }


}
