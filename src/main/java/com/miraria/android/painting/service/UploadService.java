/*
 * Runs one network request per incoming intent and reports the outcome back to the sender through
 * a Messenger. The intent extras supply a RequestModel under "model" and the reply Messenger under
 * MESSENGER_KEY. RequestHandlerFactory picks an executor for the model, and the model builds its
 * own URL. The executor builds the POST, and a processor from ResponseProcessorFactory turns the
 * raw response into a result. A non-null result is sent as MSG_SUCCESS and the model is removed
 * from the request log; a null result or any exception sends MSG_FAILURE carrying the model. Once
 * onDestroy sets the destroyed flag, new intents are skipped and no further replies are sent.
 */
package com.miraria.android.painting.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.miraria.android.painting.sync.model.MoveRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import java.io.File;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

import unnamed.AppEngineClient;
import unnamed.AppSettingStore;
import unnamed.LogUtil;
import unnamed.RequestExecutor;
import unnamed.RequestHandlerFactory;
import unnamed.ResponseProcessor;
import unnamed.ResponseProcessorFactory;

public class UploadService extends IntentService {
    /**
     * These are the Message.what codes sent to the reply Messenger; this class itself only ever
     * sends MSG_SUCCESS and MSG_FAILURE.
     */
    public final static int MSG_PROGRESS = 1;
    public final static int MSG_SUCCESS = 2;
    public final static int MSG_FAILURE = 3;
    public final static int MSG_CANCEL = 4;
    public final static String MESSENGER_KEY = "msger";
    private static final String LOG_TAG = "DownloadService";
    /**
     * Set by onDestroy and checked before handling an intent and before each reply, so nothing is
     * sent to the caller after the service is torn down.
     */
    private boolean destroyed = false;

    private RequestExecutor requestExecutor;
    /**
     * Overwritten by every handled intent, so the notify methods always reply to the sender of the
     * intent currently being handled.
     */
    private Messenger replyMessenger;
    /**
     * Created once in the constructor and passed to every executor the factory creates for later
     * intents.
     */
    private HttpClient httpClient;

    public UploadService() {
        super(LOG_TAG);
        httpClient = AppEngineClient.createHttpClient();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (destroyed) {
            return;
        }


        Bundle extras = intent.getExtras();
        RequestModel requestModel = extras.getParcelable("model");
        replyMessenger = extras.getParcelable(MESSENGER_KEY);
        // The executor is chosen from the model's concrete type, so a new model type also needs a
        // matching case in the factory.
        requestExecutor = RequestHandlerFactory.create(requestModel, httpClient);

        String url = requestModel.buildLink(this);
        LogUtil.logVerboseTagged(LOG_TAG, "link : " + url);

        HttpPost request = requestExecutor.buildRequest(requestModel, url);
        // For upload and move requests only the file path is logged; every other request has its
        // whole request body logged.
        if (requestModel instanceof UploadRequestModel
                || requestModel instanceof MoveRequestModel) {
            LogUtil.logVerbose("Upload " + requestModel.getFile());
        } else {
            LogUtil.logRequestBody(LOG_TAG, request);
        }

        try {
            Object response = requestExecutor.execute(request);
            ResponseProcessor responseProcessor = ResponseProcessorFactory.createProcessor(requestModel);
            LogUtil.logVerboseTagged("SyncResponseProcessor", "response : " + response);
            Object processResponse = responseProcessor.process(response, this);
            // A processor that returns null is treated as a failure even though no exception was
            // thrown.
            if (processResponse != null) {
                notifySuccess(requestModel, processResponse);
            } else {
                notifyFailure(requestModel, processResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(requestModel, null);
        }


    }

    private void notifySuccess(RequestModel requestModel, Object o) {
        // The log entry is removed before the destroyed check, so a successful request leaves the
        // log even when no reply can be sent.
        AppSettingStore.getInstance(this).getRequestLog().remove(requestModel);
        if (destroyed) {
            return;
        }
        Message message = Message.obtain(null, MSG_SUCCESS);

        try {
            // The reply carries the processed result, not the model.
            message.obj = o;
            replyMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void notifyFailure(RequestModel requestModel, Object o) {
        if (destroyed) {
            return;
        }
        try {
            // For models whose getFile returns null, such as LogOutRequest, the File constructor
            // throws NullPointerException; the catch below lets the failure reply still go out.
            File file = new File(requestModel.getFile());
            // An upload whose local file no longer exists is dropped from the log; every other
            // failed request stays logged.
            if (!file.exists() && requestModel instanceof UploadRequestModel) {
                AppSettingStore.getInstance(this).getRequestLog().remove(requestModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Message message = Message.obtain(null, MSG_FAILURE);
        // The failure reply carries the model itself, so the receiver can tell which request
        // failed.
        message.obj = requestModel;
        try {
            replyMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Set before the superclass teardown so the flag is already visible to anything that runs
        // during or after it.
        destroyed = true;
        super.onDestroy();
    }

}
