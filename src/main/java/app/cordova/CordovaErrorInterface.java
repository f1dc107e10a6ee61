/*
 * Receives Cordova plugin messages and forwards page-load errors to the listener of the given
 * CordovaView. onMessage acts only on the "onReceivedError" id: it reads errorCode, description
 * and url from the JSON payload and calls webListener.onReceivedError with them. Every other id is
 * ignored, and the method always returns null.
 */
package app.cordova;

import androidx.appcompat.app.AppCompatActivity;

import com.garsadex.pom.cordova.view.CordovaView;

import org.apache.cordova.CordovaInterfaceImpl;
import org.json.JSONException;
import org.json.JSONObject;

public class CordovaErrorInterface extends CordovaInterfaceImpl {

    /**
     * webListener is read from the view each time a message arrives, so a listener set after
     * construction is still used.
     */
    public final CordovaView cordovaView;

    public CordovaErrorInterface(CordovaView cordovaView, AppCompatActivity activity) {
        super(activity);
        this.cordovaView = cordovaView;
    }

    @Override
    public Object onMessage(String id, Object data) {
        try {
            // 页面加载出错时通知监听器
            if ("onReceivedError".equals(id)) {
                // If the payload is not a JSONObject, the cast throws and the outer catch handles
                // it.
                JSONObject error = (JSONObject) data;
                try {
                    if (cordovaView.webListener != null) {
                        // If any of the three keys is missing, a JSONException is thrown and the
                        // listener is not called.
                        int errorCode = error.getInt("errorCode");
                        String description = error.getString("description");
                        String failingUrl = error.getString("url");
                        cordovaView.webListener.onReceivedError(errorCode, description, failingUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
