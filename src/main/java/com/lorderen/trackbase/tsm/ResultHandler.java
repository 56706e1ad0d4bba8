/*
 * Converts a reply from the remote TSM service into the Bundle handed to a client ResultListener.
 * onResult passes the "result" string through TsmServiceClient.decodeResult, Base64-decodes it,
 * unmarshals the bytes into a Parcel and reads the Parcelable result class that matches
 * requestType. onError packs the error code and description instead. Both paths then look up the
 * listener registered under requestType and callbackId, notify it, remove it, and clear that
 * request type's pending flag once no listeners of the type remain.
 */
package com.lorderen.trackbase.tsm;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;
import com.unionpay.tsmservice.mi.result.AddCardResult;
import com.unionpay.tsmservice.mi.result.EncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetSeIdResult;
import com.unionpay.tsmservice.mi.result.InitResult;
import com.unionpay.tsmservice.mi.result.MessageDetailsResult;
import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;
import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;
import com.unionpay.tsmservice.mi.result.PinRequestResult;
import com.unionpay.tsmservice.mi.result.TransactionDetailsResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

/**
 * callback of result handler
 *
 */
public final class ResultHandler extends ResultHandlerBase {
    public final TsmServiceClient service;
    /**
     * Selects the result class to read in onResult, and also the listener map and pending-flag
     * slot to use. The values match the request types dispatched in TsmRequest.execute; for
     * example, 16 is the addCardToVendorPay request and is read here as AddCardResult.
     */
    public int requestType;
    /**
     * Key of this request's listener, as a decimal string, in the map for requestType, so several
     * pending requests of one type each find their own listener.
     */
    public int callbackId;

    public ResultHandler(TsmServiceClient service, int requestType, int callbackId) {
        this.service = service;
        this.requestType = requestType;
        this.callbackId = callbackId;
    }

    @Override
    public final void onResult(Bundle bundle) {
        // A fresh Bundle carries only errorCode and the decoded result. The incoming bundle
        // reaches the listener unchanged only for request types that have no case in the switch
        // below, such as 7.
        Bundle b = new Bundle();
        // Obtained here and recycled after the switch; no branch returns early, so every normal
        // path reaches the recycle.
        Parcel data = Parcel.obtain();
        String errorCode = bundle.getString("errorCode");
        String result = bundle.getString("result");
        b.putString("errorCode", errorCode);
        boolean emptyData = false;

        // Decoding runs only for a non-empty result; otherwise the parcel stays empty and
        // emptyData stays false.
        if (!TextUtils.isEmpty(result)) {
            // The decoded string must be valid Base64 for default flags (0). Otherwise
            // Base64.decode throws IllegalArgumentException, and the listener is never notified.
            result = TsmServiceClient.decodeResult(result);
            byte[] b2 = Base64.decode(result, 0);

            // A zero-length decode leaves the parcel empty, which the size check below turns into
            // an error reply.
            if (b2 != null && b2.length != 0) {
                // de-serialize the object data from the byte array
                data.unmarshall(b2, 0, b2.length);
                // Reading must start from the beginning of the unmarshalled bytes for
                // readParcelable to see the object.
                data.setDataPosition(0);
            }

            // The listener then gets only errorCode 010035 and no result, because emptyData makes
            // the code skip the switch.
            if (data.dataSize() == 0) {
                b.putString("errorCode", "010035");
                bundle = b;
                emptyData = true;
            }
        }

        // an empty result string still goes through the type switch
        if (!emptyData) {
            // Each case reads one Parcelable with its class's loader and stores it under "result",
            // replacing the bundle. Types 8, 9 and 14 all read VendorPayStatusResult. Types with
            // no case here (3, 4, 5, 7, 13 or any other) leave bundle untouched.
            switch (requestType) {
                case 0:
                    InitResult tIR = data
                            .readParcelable(InitResult.class.getClassLoader());
                    b.putParcelable("result", tIR);
                    bundle = b;
                    break;
                case 1:
                    EncryptDataResult edr = data
                            .readParcelable(EncryptDataResult.class.getClassLoader());
                    b.putParcelable("result", edr);
                    bundle = b;
                    break;
                case 14:
                    VendorPayStatusResult opR = data
                            .readParcelable(VendorPayStatusResult.class.getClassLoader());
                    b.putParcelable("result", opR);
                    bundle = b;
                    break;
                case 16:
                    AddCardResult addCardResult = data
                            .readParcelable(AddCardResult.class.getClassLoader());
                    b.putParcelable("result", addCardResult);
                    bundle = b;
                    break;
                case 8:
                    VendorPayStatusResult vendorPayStatusResult = data
                            .readParcelable(VendorPayStatusResult.class.getClassLoader());
                    b.putParcelable("result", vendorPayStatusResult);
                    bundle = b;
                    break;
                case 2:
                    GetEncryptDataResult geDR = data
                            .readParcelable(GetEncryptDataResult.class.getClassLoader());
                    b.putParcelable("result", geDR);
                    bundle = b;
                    break;
                case 6:
                    AcquireSeAppListResult aSSI = data
                            .readParcelable(AcquireSeAppListResult.class.getClassLoader());
                    b.putParcelable("result", aSSI);
                    bundle = b;
                    break;
                case 10:
                    OnlinePaymentVerifyResult vportalSeInfoList = data
                            .readParcelable(OnlinePaymentVerifyResult.class.getClassLoader());
                    b.putParcelable("result", vportalSeInfoList);
                    bundle = b;
                    break;
                case 11:
                    PinRequestResult pinRequestResult = data
                            .readParcelable(PinRequestResult.class.getClassLoader());
                    b.putParcelable("result", pinRequestResult);
                    bundle = b;
                    break;
                case 12:
                    PayResultNotifyResult payResultNotifyResult = data
                            .readParcelable(PinRequestResult.class.getClassLoader());
                    b.putParcelable("result", payResultNotifyResult);
                    bundle = b;
                    break;
                case 15:
                    GetSeIdResult getSeIdResult = data
                            .readParcelable(GetSeIdResult.class.getClassLoader());
                    b.putParcelable("result", getSeIdResult);
                    bundle = b;
                    break;
                case 9:
                    VendorPayStatusResult vendorPayStatusResult1 = data
                            .readParcelable(VendorPayStatusResult.class.getClassLoader());
                    b.putParcelable("result", vendorPayStatusResult1);
                    bundle = b;
                    break;
                case 17:
                    TransactionDetailsResult transactionDetailsResult = data
                            .readParcelable(TransactionDetailsResult.class.getClassLoader());
                    b.putParcelable("result", transactionDetailsResult);
                    bundle = b;
                    break;
                case 18:
                    MessageDetailsResult messageDetailsResult = data
                            .readParcelable(MessageDetailsResult.class.getClassLoader());
                    b.putParcelable("result", messageDetailsResult);
                    bundle = b;
                    break;
                default:
                    break;
            }
        }
        // recycle the data object
        data.recycle();
        // The listener is fetched before removal so it can be notified; a missing entry yields
        // null, which is passed to notifyResult unchanged.
        ResultListener listener =
                TsmServiceClient.getResultListeners(service, requestType).get(String.valueOf(callbackId));
        TsmServiceClient.notifyResult(listener, bundle);
        // Because the entry is removed after notifying, a second onResult or onError for the same
        // callbackId finds no listener.
        TsmServiceClient.getResultListeners(service, requestType).remove(String.valueOf(callbackId));
        // When the last listener of this type is gone, the type's slot in the pending-flags array
        // is reset to 0. requestType must therefore be a valid index into that array.
        if (TsmServiceClient.getResultListeners(service, requestType).isEmpty()) {
            TsmServiceClient.getPendingFlags(service)[requestType] = 0;
        }
    }

    @Override
    public final void onError(String errorCode, String errorDesc) {
        // Errors carry only errorCode and errorDesc, with no result. They then go through the same
        // lookup, notify, remove and flag-reset steps as onResult.
        Bundle bundle = new Bundle();
        bundle.putString("errorCode", errorCode);
        bundle.putString("errorDesc", errorDesc);
        ResultListener listener = TsmServiceClient.getResultListeners(service, requestType).get(String.valueOf(callbackId));
        TsmServiceClient.notifyResult(listener, bundle);
        TsmServiceClient.getResultListeners(service, requestType).remove(String.valueOf(callbackId));
        if (TsmServiceClient.getResultListeners(service, requestType).isEmpty()) {
            TsmServiceClient.getPendingFlags(service)[requestType] = 0;
        }
    }
}
