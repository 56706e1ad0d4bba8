/*
 * Bottom popup for the user agreement and privacy consent step. With isUpdate set, it shows the
 * caller's title and HTML content with tappable links. Otherwise it shows a built-in consent text
 * in which the user-agreement and privacy-policy phrases become links that open H5 pages at the
 * top activity. The disagree and agree buttons only forward to PolicyListener, so closing the
 * popup is left to the listener.
 */
package com.lorderen.app.donghu.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.utils.CommonJumpUtils;
import com.lorderen.trackbase.config.UrlConfig;
import com.lorderen.trackbase.span.LinkClickSpan;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomDialog extends BottomPopupView {
    private boolean isUpdate;
    private PolicyListener listener;
    private String title, policyContent;
    private int version;

    public CustomBottomDialog(@NonNull Context context, boolean isUpdate,
                              String title, String policyContent, int version,
                              PolicyListener listener) {
        super(context);
        this.isUpdate = isUpdate;
        this.listener = listener;
        this.title = title;
        this.policyContent = policyContent;
        this.version = version;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_user_policy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // In update mode, policyContent is parsed as HTML and LinkMovementMethod makes its anchors
        // respond to taps. The layout's own title text is replaced only in this branch.
        if (isUpdate) {
            ((TextView) findViewById(R.id.tvTitle)).setText(title);
            ((TextView) findViewById(R.id.tvMessage)).setText(Html.fromHtml(policyContent));
            ((TextView) findViewById(R.id.tvMessage)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(StringUtils.getString(R.string.policy_dialog_content));
            // When tapped, each span opens its H5 page through CommonJumpUtils on whichever
            // activity is on top at that moment.
            LinkClickSpan clickSpan = new LinkClickSpan() {
                @Override
                public void onClick(View widget) {
                    //用户协议
                    CommonJumpUtils.openPage(ActivityUtils.getTopActivity(), "H5", UrlConfig.getUserPolicyUrl(), true);
                }
            };

            LinkClickSpan clickSpan2 = new LinkClickSpan() {
                @Override
                public void onClick(View widget) {
                    //隐私政策
                    CommonJumpUtils.openPage(ActivityUtils.getTopActivity(), "H5", UrlConfig.getPrivacyPolicyUrl(), true
                    );
                }
            };
            // Each span covers the first occurrence of its phrase in the content string, so both
            // phrases must appear there. A missing phrase gives -1, and setSpan rejects the
            // negative start. Example: a 6-character user phrase found at index 10 links
            // characters 10 to 16.
            int idx = StringUtils.getString(R.string.policy_dialog_content).indexOf(StringUtils.getString(R.string.agreement_user));
            int idx2 = StringUtils.getString(R.string.policy_dialog_content).indexOf(StringUtils.getString(R.string.agreement_privacy));
            ssb.setSpan(clickSpan, idx, idx + StringUtils.getString(R.string.agreement_user).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickSpan2, idx2, idx2 + StringUtils.getString(R.string.agreement_privacy).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.tvMessage)).setText(ssb);
            ((TextView) findViewById(R.id.tvMessage)).setHighlightColor(Color.parseColor("#00000000"));
            ((TextView) findViewById(R.id.tvMessage)).setMovementMethod(LinkMovementMethod.getInstance());
        }


        // Neither button dismisses the popup, and with a null listener both taps do nothing.
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        findViewById(R.id.btn_agree_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Callbacks for the two buttons: onDismiss is the disagree tap and onConfirm is the agree tap.
     * The popup's own onDismiss override never calls them.
     */
    public interface PolicyListener {
        void onDismiss();

        void onConfirm();
    }
}
