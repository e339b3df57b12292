/*
 * Fetches reader firmware in two separate steps. getFirmwareUpdateInfo posts an RPC describing the
 * reader and reports through OnFirmwareInfoResult whether an update exists. startFirmwareDownload
 * runs a DownloadFirmwareTask that downloads each firmware file and its optional signature off the
 * main thread, then reports through OnFirmwareDownloadResult. The controller keeps only the most
 * recently started task, and cancelFirmwareDownload acts on that one.
 */
package com.fenvevo.merchant.controllers;

import android.os.AsyncTask;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.Models.FirmwareBytes;
import com.fenvevo.merchant.Models.FirmwareFile;
import com.fenvevo.merchant.Models.FirmwareInfo;
import com.fenvevo.merchant.Network.NetworkUtils;
import com.fenvevo.merchant.Network.rpcActions.rpcActionGetFirmwareUpdateInfo;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventGetFirmwareUpdateInfo;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.helpers.EndpointResolver;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.util.InputStreamUtil;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FirmwareDownloadController {

    /**
     * Set by startFirmwareDownload. Starting another download replaces this reference without
     * cancelling the earlier task, so cancelFirmwareDownload reaches only the newest one.
     */
    public DownloadFirmwareTask mDownloadFirmwareAsyncTask;

    public interface OnFirmwareDownloadResult {
        void onFirmwareDownloadSucceeded(List<FirmwareBytes> firmwareData);

        void onFirmwareDownloadFailed();
    }

    public void cancelFirmwareDownload() {
        if(mDownloadFirmwareAsyncTask!=null) {
            // Passing false lets a download already in progress run on. A cancelled AsyncTask then
            // calls onCancelled instead of onPostExecute, and onCancelled reports failure.
            mDownloadFirmwareAsyncTask.cancel(false);
        }
    }

    public static class DownloadFirmwareTask extends AsyncTask<List<FirmwareFile>, Void, List<FirmwareBytes>> {

        public OnFirmwareDownloadResult mCallback;

        public DownloadFirmwareTask(OnFirmwareDownloadResult callback) {
            mCallback = callback;
        }

        @Override
        public List<FirmwareBytes> doInBackground(List<FirmwareFile>... firmwareFiles) {
            try {
                ArrayList<FirmwareBytes> bytesList = new ArrayList<>();
                List<FirmwareFile> files = firmwareFiles[0];

                for (FirmwareFile firmwareFile : files) {

                    byte[] firmwareBytes = InputStreamUtil.getBytesFromInputStream(
                            NetworkUtils.downloadFile(firmwareFile.getFirmwareUrl()).body().source().inputStream());
                    String signatureUrl = firmwareFile.getSignatureUrl();

                    if (signatureUrl == null) {
                        bytesList.add(new FirmwareBytes(null, firmwareBytes));
                        continue;
                    }

                    byte[] signatureBytes = InputStreamUtil.getBytesFromInputStream(
                            NetworkUtils.downloadFile(signatureUrl).body().source().inputStream());
                    bytesList.add(new FirmwareBytes(signatureBytes, firmwareBytes));
                }
                return bytesList;
            } catch (IOException e) {
                Log.e("Error downloading firmware: ", e);
            }
            return null;
        }

        @Override
        public void onPostExecute(List<FirmwareBytes> firmwareBytes) {
            if(firmwareBytes == null){
                Log.e("Firmware download failed.");
                mCallback.onFirmwareDownloadFailed();
                return;
            }
            mCallback.onFirmwareDownloadSucceeded(firmwareBytes);
        }

        /**
         * AsyncTask calls this on the main thread after cancel, so a cancelled download is
         * reported the same way as a failed one.
         */
        @Override
        public void onCancelled() {
            mCallback.onFirmwareDownloadFailed();
        }
    }

    public void startFirmwareDownload(OnFirmwareDownloadResult callback, List<FirmwareFile> firmwareFiles) {
        mDownloadFirmwareAsyncTask = new DownloadFirmwareTask(callback);
        mDownloadFirmwareAsyncTask.execute(firmwareFiles);
    }

    public interface OnFirmwareInfoResult {
        void onFirmwareUpdateFound(FirmwareInfo firmwareInfo);

        void onNoFirmwareUpdateFound();
    }

    public void getFirmwareUpdateInfo(final OnFirmwareInfoResult callback, CardReaderDeviceInfo deviceInfo) {
        // The action's URL is set from the firmware API directive before postAction sends it. The
        // answer comes back to FirmwareInfoResponseHandler.
        rpcActionGetFirmwareUpdateInfo rpcAction = new rpcActionGetFirmwareUpdateInfo(deviceInfo);
        EndpointResolver.setActionUrlForApi(rpcAction, Directive.Api.TXGW_READER_FW);
        rpcManager.Instance().postAction(rpcAction, new FirmwareInfoResponseHandler(callback));
    }

    public static class FirmwareInfoResponseHandler extends RpcEventProgressHelper.ResponseProgressHandler {

        public final OnFirmwareInfoResult mCallback;

        public FirmwareInfoResponseHandler(OnFirmwareInfoResult callback) {
            super();
            mCallback = callback;
        }

        /**
         * Left empty, so this handler adds no error display of its own.
         */
        @Override
        public void showErrorMessage(rpcEvent event) {
        }

        /**
         * Casts the response to rpcEventGetFirmwareUpdateInfo. An up-to-date reader leads to
         * onNoFirmwareUpdateFound; otherwise the FirmwareInfo is passed on.
         */
        @Override
        public void onSuccess(rpcEvent response) {
            rpcEventGetFirmwareUpdateInfo events = (rpcEventGetFirmwareUpdateInfo) response;
            if (events.getFirmwareInfo().isUpToDate()) {
                mCallback.onNoFirmwareUpdateFound();
                return;
            }
            FirmwareInfo firmwareInfo = events.getFirmwareInfo();
            mCallback.onFirmwareUpdateFound(firmwareInfo);
        }

        /**
         * Errors are reported as no update found, so callers cannot tell a failed lookup from an
         * up-to-date reader.
         */
        @Override
        public void onError(rpcEvent response) {
            mCallback.onNoFirmwareUpdateFound();
        }
    }

}
