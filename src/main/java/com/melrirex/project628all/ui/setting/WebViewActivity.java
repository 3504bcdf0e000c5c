/*
 * Shows one remote web page, either the terms or the privacy policy, inside a WebView.
 * initTitleBar reads the title resource and the page type from the intent extras. initView then
 * configures the view, picks the page address from that type and the app language mode, and loads
 * nothing when no address applies. The two client objects mostly log page and script events, link
 * clicks load in this same view, and the view is destroyed together with the activity.
 */
package com.melrirex.project628all.ui.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Values a caller puts in the "type" extra to choose the page.
     */
    public static final int WEB_TYPE_CONDITION = 0x01; // 条约条款
    public static final int WEB_TYPE_PRIVACY = 0x02; // 隐私政策

    /**
     * Set from the extras in initTitleBar and read in initView, so initView depends on that order;
     * it is 0 when absent, which loads no page.
     */
    private int type;
    private WebView webView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_terms_service;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        Bundle extras = getIntent().getExtras();
        // -1 survives only when the intent has no extras; when extras exist but have no "title"
        // key, Bundle.getInt gives 0.
        int title = -1;
        if (null != extras) {
            title = extras.getInt("title");
            type = extras.getInt("type");
        }

        if (-1 != title) {
            titleBar.setTitleText(title);
        }
        titleBar.setBackListener(this);
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        WebSettings webSettings = webView.getSettings();
        // Without settings the method returns before any page is loaded.
        if (null == webSettings) return;

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        webSettings.setSupportZoom(true); // 设置可缩放
        webSettings.setBuiltInZoomControls(true); // 设置可缩放按钮
        webSettings.setDisplayZoomControls(false); // 设置是否使用WebView内置的缩放组件，值为false时，无缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 适应屏幕，内容将自动缩放
        webSettings.setUseWideViewPort(true); // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        webSettings.setSaveFormData(true); // 保存表单数据
        // JavaScript is on, so page scripts run and their alert calls reach onJsAlert below.
        webSettings.setJavaScriptEnabled(true); // 开启JavaScript支持

        PreferenceUtil.newInstance();
        // Language mode 0 selects the zh-cn page, modes 1 to 4 select en-us, and any other mode
        // leaves url empty. For example, type 2 with mode 3 loads the privacy page with key en-us.
        int languageMode = AppUtil.getLanguageMode();
        String url = "";
        switch (type) {
            case WEB_TYPE_CONDITION:// 条约条款
                if (languageMode == 0) {
                    url = "http://tech.brand.example/condition/" + "?key=zh-cn";
                } else if (languageMode == 1 || languageMode == 2 || languageMode == 3 || languageMode == 4) {
                    url = "http://tech.brand.example/condition/" + "?key=en-us";
                }
                break;
            case WEB_TYPE_PRIVACY:// 隐私政策
                if (languageMode == 0) {
                    url = "http://tech.brand.example/privacy/" + "?key=zh-cn";
                } else if (languageMode == 1 || languageMode == 2 || languageMode == 3 || languageMode == 4) {
                    url = "http://tech.brand.example/privacy/" + "?key=en-us";
                }
                break;
            default:
                break;
        }
        // An empty url, from an unknown type or language mode, loads nothing and leaves the view
        // blank.
        if (!TextUtils.isEmpty(url)) {
            LogUtil.i(TAG, "initView --- url = " + url);
            webView.loadUrl(url);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap loadedIcon) {
            super.onPageStarted(webView, url, loadedIcon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LogUtil.i(TAG, "onPageFinished --- url = " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            LogUtil.i(TAG, "shouldOverrideUrlLoading111 --- request = " + request);
            // The default implementation passes the request's URL to the String overload below, so
            // both paths end there.
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 强制系统WebView组件加载url页面（不调用手机浏览器）
            view.loadUrl(url);
            LogUtil.i(TAG, "shouldOverrideUrlLoading222 --- url = " + url);
            // Returning true tells the WebView the URL is handled, since loadUrl above already
            // loads it in this view.
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            LogUtil.i(TAG, "onReceivedError --- request = " + request);
            LogUtil.i(TAG, "onReceivedError --- error = " + error);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(webView, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            LogUtil.i(TAG, "onJsAlert --- url = " + url);
            LogUtil.i(TAG, "onJsAlert --- message = " + message);
            LogUtil.i(TAG, "onJsAlert --- result = " + result);
            // Only logs, then keeps the default alert handling.
            return super.onJsAlert(webView, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
            return super.onJsConfirm(webView, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            LogUtil.i(TAG, "onReceivedTitle --- title = " + title);
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap icon) {
            super.onReceivedIcon(webView, icon);
            LogUtil.i(TAG, "onReceivedIcon --- icon = " + icon);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Logs every progress step, which runs from 0 to 100.
            LogUtil.i(TAG, "onProgressChanged --- newProgress = " + newProgress);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the activity goes away; the field is cleared so
        // the destroyed view is not used again.
        webView.destroy();
        webView = null;
    }
}
