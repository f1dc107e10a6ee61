/*
 * Shows a privacy policy as a dialog sized to part of the screen, with an agree button and a
 * disagree label that both route to onClick. Agreeing stores false under "showPrivacyPolicyDialog"
 * in the "app_status" preferences and hides the dialog. Disagreeing opens an AlertDialog asking
 * for confirmation, whose positive button hands off to the login screen's listener. Both actions
 * do nothing unless the public listener field has been set first, and the disagree path also needs
 * that listener to be a LoginActivity.LoginPrivacyListener.
 */
package app.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.client.core.common.listener.NegativeButtonListener;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.login.LoginActivity;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {

    /**
     * Set by the caller after construction; while it is null, taps on either control are ignored.
     */
    public PrivacyListener listener;
    public TextView disagreeView;
    public TextView policyText;
    public Button agreeButton;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.dialog);

        // The layout must be inflated before the findViewById calls below; otherwise they return
        // null and setOnClickListener throws.
        setContentView(R.layout.privacy_policy_dialog);

        agreeButton = findViewById(R.id.btn_agree);
        disagreeView = findViewById(R.id.tv_disagree);
        policyText = findViewById(R.id.tv_policy_content);

        // 设置点击事件
        agreeButton.setOnClickListener(this);
        disagreeView.setOnClickListener(this);
        // The whole policy text is set in code, with blank lines between the numbered sections,
        // and it replaces whatever the layout gives this view.
        policyText.setText("示例助手尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的 服务，示例助手会按照本隐私权政策的规定使用和披露您的个人信息。但示例助手将以高 度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下 ，示例助手不会将这些信息对外披露或向第三方提供。示例助手会不时更新本隐私权政策 。 您在同意示例助手服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私 权政策属于示例助手服务使用协议不可分割的一部分。\n\n\n"
                + "1.适用范围\n\n\n"
                + "a)在您注册示例助手帐号时，您根据示例助手要求提供的个人注册信息；\n\n"
                + "b)在您使用示例助手网络服务，或访问示例助手平台网页时，示例助手自动接收并记 录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访 问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n\n"
                + "c)示例助手通过合法途径从商业伙伴处取得的用户个人数据。\n\n\n"
                + "您了解并同意，以下信息不适用本隐私权政策：\n\n\n"
                + "a)您在使用示例助手平台提供的搜索服务时输入的关键字信息；\n\n"
                + "b)示例助手收集到的您在示例助手发布的有关信息数据，包括但不限于参与活动、成交 信息及评价详情；\n\n"
                + "c)违反法律规定或违反示例助手规则行为及示例助手已对您采取的措施。\n\n\n"
                + "2.信息使用\n\n\n"
                + "a)示例助手不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先 得到您的许可，或该第三方和示例助手（含示例助手关联公司）单独或共同为您提供服务 ，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n\n"
                + "b)示例助手亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。 任何示例助手平台用户如从事上述活动，一经发现，示例助手有权立即终止与该用户的服 务协议。\n\n"
                + "c)为服务用户的目的，示例助手可能通过使用您的个人信息，向您提供您感兴趣的信息，包 括但不限于向您发出产品和服务信息，或者与示例助手合作伙伴共享信息以便他们向您发送 有关其产品和服务的信息（后者需要您的事先同意）。\n\n\n"
                + "3.信息披露\n\n\n"
                + "在如下情况下，示例助手将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息 ：\n\n"
                + "a)经您事先同意，向第三方披露；\n\n"
                + "b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n\n"
                + "c)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n\n"
                + "d)如您出现违反中国有关法律、法规或者示例助手服务协议或相关规则的情况，需要向第三 方披露；\n\n"
                + "e)如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方 处理可能的权利纠纷；\n\n"
                + "f)在示例助手平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出 信息披露请求的，示例助手有权决定向该用户提供其交易对方的联络方式等必要信息，以促 成交易的完成或纠纷的解决。\n\n"
                + "g)其它示例助手根据法律、法规或者网站政策认为合适的披露。\n\n\n"
                + "4.信息存储和交换 \n\n\n"
                + "示例助手收集的有关您的信息和资料将保存在示例助手及（或）其关联公司的服务器上， 这些信息和资料可能传送至您所在国家、地区或示例助手收集信息和资料所在地的境外并在 境外被访问、存储和展示。\n\n\n"
                + "5. Cookie的使用\n\n\n"
                + "a)在您未拒绝接受cookies的情况下，示例助手会在您的计算机上设定或取用cookies，以便您能登录或使用依赖于cookies的示例助手平台服务或功能。示例助手使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n\n"
                + "b)您有权选择接受或拒绝接受cookies。 您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能 无法登录或使用依赖于cookies的示例助手网络服务或功能。\n\n"
                + "c)通过示例助手所设cookies所取得的有关信息，将适用本政策。\n\n\n"
                + "6.信息安全\n\n\n"
                + "a)示例助手帐号均有安全保护功能，请妥善保管您的用户名及密码信息。示例助手将通 过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施 ，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n\n"
                + "b)在使用示例助手网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方 披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情 形下向他人提供。如您发现自己的个人信息泄密，尤其是示例助手用户名及密码发生泄露， 请您立即联络示例助手客服，以便示例助手采取相应措施。\n\n\n");

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Both sizes are fractions of the display metrics, truncated to int, so a 1080 by 1920
        // screen gives an 864 by 1152 pixel window.
        p.width = (int) (dm.widthPixels * 0.8);
        p.height = (int) (dm.heightPixels * 0.6);
        dialogWindow.setAttributes(p);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                if (listener != null) {
                    // 同意后记录状态，不再弹出隐私政策对话框
                    SharedPreferences.Editor editor = App.instance.manager.appContext.context
                            .getSharedPreferences("app_status", Context.MODE_PRIVATE)
                            .edit();
                    // The flag is written through the application-wide context reached from
                    // App.instance, not through this dialog's context, and apply() saves it
                    // asynchronously.
                    editor.putBoolean("showPrivacyPolicyDialog", false);
                    editor.apply();
                    // hide() only makes the window invisible; the dialog is not dismissed, so
                    // show() can bring it back.
                    hide();
                }
                break;
            case R.id.tv_disagree:
                if (listener != null) {
                    // 不同意时弹出确认对话框
                    LoginActivity.LoginPrivacyListener loginListener = (LoginActivity.LoginPrivacyListener) listener;
                    AlertDialog.Builder builder = new AlertDialog.Builder(loginListener.activity);
                    builder.setMessage(R.string.privacy_disagree_message);
                    // Only the exit choice reaches the listener; this policy dialog is not hidden
                    // here and stays behind the confirmation.
                    builder.setPositiveButton(R.string.privacy_disagree_exit, (dialog, which) -> loginListener.onDisagreeConfirmed(dialog, which));
                    builder.setNegativeButton(R.string.privacy_disagree_cancel, NegativeButtonListener.INSTANCE);
                    builder.create().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This interface declares no methods, so the disagree branch gets its behaviour only by
     * casting the listener to the login listener.
     */
    public interface PrivacyListener {
    }

}
