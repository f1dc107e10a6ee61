/*
 * Turns RxJava events for ResponseBody envelopes into two callbacks. A reply with the success
 * status code goes to onSuccess with its data. Any other status is wrapped in an ApiException that
 * carries the data. Transport and parsing errors get a user-facing message before they reach
 * onFailure. The subscription is kept so it can be disposed by the presenter it is registered
 * with, or by the lifecycle hook when the owner is destroyed.
 */
package com.garsadex.pom.model.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.presenter.BasePresenter;
import app.network.ApiException;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class HttpObserver<T> implements Observer<ResponseBody<T>> {

    public Disposable disposable;

    public BasePresenter callback;

    /**
     * Leaves callback null and registers no lifecycle hook, so nothing disposes the subscription
     * automatically.
     */
    @Deprecated
    public HttpObserver() {
    }

    public HttpObserver(BasePresenter callback) {
        this.callback = callback;
    }

    /**
     * callback stays null here, so the subscription is never added to a presenter; it is disposed
     * on ON_DESTROY instead.
     */
    public HttpObserver(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        });
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (callback != null) {
            callback.addDisposable(d);
        }
    }

    @Override
    public void onNext(ResponseBody<T> responseBody) {
        // Server-level failures arrive through onNext, not onError, so they skip the message
        // mapping below and pass on the server's own message.
        if (responseBody.getStatusCode() != ResponseBody.STATUS_CODE_SUCCESS) {
            ApiException apiException = new ApiException(responseBody.getStatusCode(), responseBody.getMessage());
            apiException.data = responseBody.getData();
            onFailure(apiException, responseBody.getMessage());
        } else {
            onSuccess(responseBody.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The checks run in order and the first match wins; an exception of any other type keeps
        // this default unknown-error message.
        String message = "未知异常";
        if (e instanceof UnknownHostException) {
            message = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof ParseException || e instanceof JSONException
                || e instanceof JsonParseException) {
            message = "数据解析错误";
        } else if (e instanceof ConnectException) {
            message = "网络连接异常";
        } else if ((e instanceof ApiException)
                && ((ApiException) e).statusCode == ResponseBody.STATUS_CODE_ERROR_TOKEN) {
            message = "请重新登陆";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 401 is tested before the 4xx range. For example, 401 gives the re-login message, 404
            // the cannot-process message and 503 the server-error message.
            if (httpException.code() == 401) {
                message = "请重新登录";
            } else if (httpException.code() >= 500 && httpException.code() < 600) {
                message = "服务器处理请求错误";
            } else if (httpException.code() >= 400 && httpException.code() < 500) {
                message = "服务器无法处理请求";
            } else {
                message = httpException.message();
            }
        }

        onFailure(e, message);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功后的回调
     *
     * @param data 响应数据
     */
    public abstract void onSuccess(T data);

    /**
     * 失败后的回调
     *
     * @param t       异常
     * @param message 描述
     */
    public abstract void onFailure(Throwable t, String message);
}
