/*
 * A Gson TypeToken subclass that captures the raw ResponseBody type, with no type arguments.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.garsadex.pom.model.http.ResponseBody;

public class ResponseBodyTypeToken extends TypeToken<ResponseBody> {

    public ResponseBodyTypeToken(ApiServiceImpl apiService) {
        super();
    }
}
