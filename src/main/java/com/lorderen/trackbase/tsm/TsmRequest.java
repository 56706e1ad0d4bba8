/*
 * Holds one call to the TSM service client: a request type, its parameters and the listeners that
 * receive the outcome. execute() first fetches a random value from the service, passes it through
 * IUPJniInterface and exchanges the output for a session key, which is installed natively. It then
 * casts mParams to the parameter class that the request type implies and calls the matching
 * TsmServiceClient method. It returns either the first nonzero status from those setup calls or
 * the service method's return code.
 */
package com.lorderen.trackbase.tsm;

import android.content.Context;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.RequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.utils.IUPJniInterface;

/**
 * request of tsm service
 */
public class TsmRequest {
    public TsmServiceClient mService;
    /**
     * Cast in execute to the class the request type needs. A wrong class fails there with
     * ClassCastException, while null is passed on to the service as null.
     */
    public RequestParams mParams;
    /**
     * Passed to the asynchronous service calls; request types 3, 4, 5, 13 and 1000 do not use it.
     */
    public ResultListener mResultListener;
    /**
     * Read only by request type 16, addCardToVendorPay.
     */
    public RequestListener mRequestListener;
    /**
     * Read only by request type 1000, together with mKeyboardMode and mContext; mKeyboardMode is
     * also used by type 4.
     */
    public KeyboardListener mKeyboardListener;
    // request type
    public int mRequestType;
    // keyboard mode
    public int mKeyboardMode;
    /**
     * Defaults to 1000, and the keyboard constructor leaves it at that default.
     */
    public int mTimeout = 1000;
    // client context
    public Context mContext;

    /**
     * 构造数据请求对象，包含请求参数和回调监听器
     */
    public TsmRequest(TsmServiceClient service, int type,
               ResultListener resultListener) {
        // Leaves params null, which suits request types whose service call takes no parameters.
        this(service, type, null, resultListener);
    }

    /**
     * 构造数据请求对象，包含请求参数和回调监听器
     */
    public TsmRequest(TsmServiceClient service, int type,
               RequestParams params, ResultListener resultListener) {
        // Uses the default timeout of 1000.
        this(service, type, params, resultListener, 1000);
    }

    /**
     * 构造数据请求对象，包含请求参数和回调监听器
     */
    public TsmRequest(TsmServiceClient service, int type,
               RequestParams params, ResultListener resultListener, int timeout) {
        mService = service;
        mRequestType = type;
        mParams = params;
        mResultListener = resultListener;
        mTimeout = timeout;
    }


    /**
     * 构造数据请求对象，包含请求参数和回调监听器
     */
    public TsmRequest(TsmServiceClient service, int type,
               RequestParams params, ResultListener resultListener,
               RequestListener requestListener) {
        // Same as the five-argument form plus a RequestListener, which only request type 16 reads.
        this(service, type, params, resultListener, requestListener, 1000);
    }

    /**
     * 构造数据请求对象，包含请求参数和回调监听器
     */
    public TsmRequest(TsmServiceClient service, int type,
               RequestParams params, ResultListener resultListener,
               RequestListener requestListener, int timeout) {
        mService = service;
        mRequestType = type;
        mParams = params;
        mResultListener = resultListener;
        mRequestListener = requestListener;
        mTimeout = timeout;
    }

    /**
     * 构造安全键盘请求对象，包含请求参数和键盘监听器
     */
    public TsmRequest(TsmServiceClient service, int type,
               SafetyKeyboardRequestParams params, int mode, KeyboardListener keyboardListener, Context context) {
        // The timeout stays at its field default of 1000, and both the result and request
        // listeners stay null.
        mService = service;
        mRequestType = type;
        mKeyboardMode = mode;
        mParams = params;
        mKeyboardListener = keyboardListener;
        mContext = context;
    }



    /**
     * 执行请求
     *
     * @return 返回码
     * @throws RemoteException
     */
    public int execute() throws RemoteException {
        int ret = 0;
        // One-element arrays act as out-parameters: the service fills index 0 and reports status
        // through the return value.
        String[] randomList = new String[1];
        ret = mService.getRandom(1000, randomList);

        // 调用服务端接口，获取随机数
        if (ret != 0) {
            // The status is returned unchanged, so callers see the service's own code and the
            // request itself is never sent.
            return ret;
        }

        String random = randomList[0];
        // 服务端返回为加密后的随机数，拿到随机数之后在本地解密
        String sk = IUPJniInterface.mSK();
        // The random value from the service and the native value from mSK() are combined by rER.
        // The output is what getSessionKey receives.
        String rMkSe = IUPJniInterface.rER(random, sk);

        String[] sList = new String[1];
        // Same out-parameter pattern; on success sList[0] holds the value passed to dMG.
        ret = mService.getSessionKey(rMkSe, sList);
        // 获取服务端返回的sk，获取失败则返回相应的返回码
        if (ret != 0) {
            return ret;
        }

        String sessionKey = IUPJniInterface.dMG(sList[0]);  //加密密钥
        // The session key is installed before the request switch, so every request type, keyboard
        // ones included, runs after this exchange.
        IUPJniInterface.sSK(sessionKey);
        // This local shadows the mContext field, so the key is stored under the client's package,
        // not the context given to the keyboard constructor.
        Context mContext = mService.getContext();
        // Storing the key per package is skipped when the client has no context. sSK has already
        // run, so the request still proceeds.
        if (null != mContext) {
            IUPJniInterface.uSKT(mContext.getPackageName(), sessionKey);  //保存sessionKey
        }

        // Each case casts mParams to the class its type implies; for example, type 15 expects
        // GetSeIdRequestParams and calls getSeId. Types 3 and 1000 both show a keyboard, but only
        // 1000 passes the mode, the keyboard listener and this request's own context.
        switch (mRequestType) {
            case 0:
                InitRequestParams initR = (InitRequestParams) mParams;
                ret = mService.init(initR, mResultListener);
                break;
            case 1:
                // 数据加密接口
                EncryptDataRequestParams encryptDataRP = (EncryptDataRequestParams) mParams;
                ret = mService.encryptData(encryptDataRP, mResultListener);
                break;
            case 2:
                // get encrypt data
                GetEncryptDataRequestParams getEncryptDataRequestParams = (GetEncryptDataRequestParams) mParams;
                ret = mService.getEncryptData(getEncryptDataRequestParams, mResultListener);
                break;
            case 3:
                SafetyKeyboardRequestParams aParams = (SafetyKeyboardRequestParams) mParams;
                ret = mService.showKeyboard(aParams);
                break;
            case 1000:
                SafetyKeyboardRequestParams safetyKeyboardRequestParams = (SafetyKeyboardRequestParams) mParams;
                ret = mService.showSafetyKeyboard(safetyKeyboardRequestParams, mKeyboardMode, mKeyboardListener, this.mContext);
                break;
            case 4:
                ret = mService.setKeyboardMode(mKeyboardMode);
                break;
            case 5:
                ret = mService.getKeyboardMode();
                break;
            case 6:
                AcquireSEAppListRequestParams acquireSEAppListRequestParams = (AcquireSEAppListRequestParams) mParams;
                ret = mService.acquireSEAppList(acquireSEAppListRequestParams, mResultListener);
                break;
            case 7:
                CardListStatusChangedRequestParams cardListStatusChangedRequestParams = (CardListStatusChangedRequestParams) mParams;
                ret = mService.cardListStatusChanged(cardListStatusChangedRequestParams, mResultListener);
                break;
            case 8:
                QueryVendorPayStatusRequestParams queryVendorPayStatusRequestParams = (QueryVendorPayStatusRequestParams) mParams;
                ret = mService.queryVendorPayStatus(queryVendorPayStatusRequestParams, mResultListener);
                break;
            case 9:
                GetVendorPayStatusRequestParams getVendorPayStatusRequestParams = (GetVendorPayStatusRequestParams) mParams;
                ret = mService.getVendorPayStatus(getVendorPayStatusRequestParams, mResultListener);
                break;
            case 10:
                OnlinePaymentVerifyRequestParams onlinePaymentVerifyRequestParams = (OnlinePaymentVerifyRequestParams) mParams;
                ret = mService.onlinePaymentVerify(onlinePaymentVerifyRequestParams, mResultListener);
                break;
            case 11:
                PinRequestRequestParams pinRequestParams = (PinRequestRequestParams) mParams;
                ret = mService.pinRequest(pinRequestParams, mResultListener);
                break;
            case 12:
                PayResultNotifyRequestParams payParam = (PayResultNotifyRequestParams) mParams;
                ret = mService.payResultNotify(payParam, mResultListener);
                break;
            case 13:
                ret = mService.recoverQuickPay();
                break;
            case 14:
                GetVendorPayStatusRequestParams getVendorPayStatusRequestParams1 = (GetVendorPayStatusRequestParams) mParams;
                ret = mService.syncVendorPayStatus(getVendorPayStatusRequestParams1, mResultListener);
                break;
            case 15:
                GetSeIdRequestParams getSeIdRequestParams = (GetSeIdRequestParams) mParams;
                ret = mService.getSeId(getSeIdRequestParams, mResultListener);
                break;
            case 16:
                AddCardToVendorPayRequestParams addCardToVendorPayRequestParams = (AddCardToVendorPayRequestParams) mParams;
                ret = mService.addCardToVendorPay(addCardToVendorPayRequestParams, mResultListener, mRequestListener);
                break;
            case 17:
                GetTransactionDetailsRequestParams getTransactionDetailsRequestParams = (GetTransactionDetailsRequestParams) mParams;
                ret = mService.getTransactionDetails(getTransactionDetailsRequestParams, mResultListener);
                break;
            case 18:
                GetMessageDetailsRequestParams getMessageDetailsRequestParams = (GetMessageDetailsRequestParams) mParams;
                ret = mService.getMessageDetails(getMessageDetailsRequestParams, mResultListener);
                break;
            // An unknown type sends nothing and returns 0, the same code that a successful
            // session-key exchange leaves in ret.
            default:
                break;
        }
        return ret;
    }
}
