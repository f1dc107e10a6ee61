/*
 * Calls the server through the client that App builds. A blocking login runs first, and its
 * LoginInfo is placed on the user singleton so that later requests carry its token. The call
 * helper subscribes an HttpObserver and reads the result right after subscribe. It returns the
 * first success data, or null, in which case any failure and its message are kept in fields for
 * the test to check.
 */
package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.bean.UploadImageResult;
import com.garsadex.pom.model.bean.WSToken;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.model.http.ResponseBody;
import com.garsadex.pom.ServerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.academy.UserInfoManager;
import io.reactivex.Observable;
import retrofit2.HttpException;

/** The app's own client (as App builds it) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceImplTest extends ServerTest {

    Throwable failure;
    String failureMessage;

    @Before
    public void logIn() {
        // blockingFirst waits for the login response; getData is the LoginInfo inside it.
        LoginInfo info = App.instance.manager.repository.login("13800000001", "pass1234").blockingFirst().getData();
        UserInfoManager.InstanceHolder.instance.loginInfo = info;
    }

    <T> T call(Observable<ResponseBody<T>> observable) {
        List<T> result = new ArrayList<>();
        observable.subscribe(new HttpObserver<T>() {
            @Override
            public void onSuccess(T data) {
                result.add(data);
            }

            @Override
            public void onFailure(Throwable t, String message) {
                failure = t;
                failureMessage = message;
            }
        });
        // The result is null when onFailure ran, or when nothing arrived before subscribe
        // returned.
        return result.isEmpty() ? null : result.get(0);
    }

    @Test
    public void loggedInCallCarriesTheToken() {
        HomepageInformationSet stars = call(App.instance.manager.fetchUserStars(20, 1));
        List<Long> ids = new ArrayList<>();
        for (HomepageInformation info : stars.getHomepageInformations()) ids.add(info.getId());
        // Three starred items come back with the highest id first, all on one page.
        assertEquals(Arrays.asList(3L, 2L, 1L), ids);
        assertEquals(1, stars.getLast_page());
    }

    @Test
    public void failedStatusGoesToOnFailure() {
        call(App.instance.manager.repository.login("13800000001", "wrong"));
        // A wrong password still gets a normal HTTP answer; the fail status in the body reaches
        // onFailure as an ApiException that carries it.
        assertEquals(ResponseBody.STATUS_CODE_FAIL, ((ApiException) failure).statusCode);
        assertEquals("账号或密码错误", failureMessage);
    }

    @Test
    public void expiredTokenGives4001() {
        // Setting every stored token's expiry to 0 makes the logged-in token stale, so the next
        // call gets the token-error status.
        server.store().tokens.values().forEach(token -> token.expiresAt = 0);
        call(App.instance.manager.fetchUserStars(20, 1));
        assertEquals(ResponseBody.STATUS_CODE_ERROR_TOKEN, ((ApiException) failure).statusCode);
    }

    @Test
    public void httpErrorGoesToOnFailure() {
        call(App.instance.manager.repository.fetchProductFileFolders(20, 1, 0, 0, "x"));
        // This request gets HTTP 400, which arrives as Retrofit's HttpException together with the
        // app's message for that code.
        assertEquals(400, ((HttpException) failure).code());
        assertEquals("服务器无法处理请求", failureMessage);
    }

    @Test
    public void uploadedImagesAreKeptForFeedback() throws Exception {
        File image = File.createTempFile("feedback", ".jpg");
        byte[] bytes = server.fileBytes("feedback.png");
        Files.write(image.toPath(), bytes);
        UploadImageResult result = call(App.instance.manager.repository.uploadImages(Collections.singletonList(image)));
        // getImg_ids holds the id as text, and parsing it looks up the bytes the server stored.
        assertArrayEquals(bytes, server.store().images.get(Integer.parseInt(result.getImg_ids())));
        call(App.instance.manager.repository.submitFeedback("好用", "13800000001", result.getImg_ids()));
        List<com.google.gson.JsonObject> feedback = server.store().feedback;
        // The newest feedback record must point to the same image id.
        assertEquals(result.getImg_ids(), feedback.get(feedback.size() - 1).get("img_ids").getAsString());
    }

    @Test
    public void aWsUploadThatKeepsFailingEndsAfterTwoRetries() {
        // the WS upload service stand-in refuses every upload
        WSToken token = new WSToken();
        token.setToken("ws-token");
        List<ResponseBody<UploadImageResult.WSUploadImageResult>> bodies =
                Observable.create(new WsImageUpload(null, new File("photo.png"), token)).toList().blockingGet();
        // The retries still produce a single body, whose status is the WS error base plus the HTTP
        // code: STATUS_CODE_WS_ERROR + 503.
        assertEquals(1, bodies.size());
        assertEquals(ResponseBody.STATUS_CODE_WS_ERROR + 503, bodies.get(0).getStatusCode());
    }
}
