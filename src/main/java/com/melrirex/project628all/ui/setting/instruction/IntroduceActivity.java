/*
 * Shows the instruction pages in a WebView. initTitleBar reads the isVoice extra, and initView
 * builds the help-page address from the device type code, the saved area setting, the language
 * mode and that flag, then loads it; isVoice is read in initTitleBar and used in initView, so the
 * address carries a voice key only if initTitleBar has run first. The WebViewClient shows and
 * hides a loading indicator around each page and records in the shared DataManager whether the
 * finished page's address contains voice. The WebChromeClient copies page titles into the title
 * bar. The title-bar back button, the back key and onBackPressed all clear that voice flag and
 * either step back through WebView history or close the activity.
 */
package com.melrirex.project628all.ui.setting.instruction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrirex.project628all.R;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;

/**
 * 使用说明WebView
 */

public class IntroduceActivity extends BaseActivity {

    private static final String TAG = IntroduceActivity.class.getSimpleName();

    private String url;

    private WebView webView;

    private DataManager dataManager;

    /**
     * Whether the activity was opened for voice help; it stays false unless the starting intent
     * carries isVoice=true, and when set it selects the voice- query keys and makes the title-bar
     * back button close the page.
     */
    private boolean isVoice = false;


    @Override
    public int setLayoutId() {
        return R.layout.activity_terms_service;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        dataManager = DataManager.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            isVoice = intent.getBooleanExtra("isVoice", false);
        }

        titleBar.setTitleText(getResources().getString(R.string.title_instruction));

        // goBack和finish有区别，goBack回到上一个页面，finish是结束当前Activity

        titleBar.setBackOnListener(view -> {

            LogUtil.i(TAG, "initTitleBar --- isVoice = " + isVoice);
            LogUtil.i(TAG, "initTitleBar --- webView.canGoBack() = " + webView.canGoBack());
            LogUtil.i(TAG, "initTitleBar --- webView.getUrl() = " + webView.getUrl());

            // Cleared before any navigation so the shared voice flag does not stay set after the
            // user leaves a page this way; onPageFinished sets it again if the next page reached
            // is a voice page.
            dataManager.setVoice(false);
            // Voice help closes at once instead of walking back through the WebView history.
            if (isVoice) {
                finish();
            } else {
                // A current address containing index is treated as the start page and closes the
                // activity; the canGoBack branch below still runs afterwards.
                if (webView.getUrl().contains("index")) {
                    finish();
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }

        });
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);

        // isChina stays false for the 8602 type code, so that model never gets the domestic Border
        // parameter.
        boolean isChina = false;
        String final_url = null;

        PreferenceUtil preferenceUtil = PreferenceUtil.newInstance();
        String typeCode = AppUtil.getTypeCode();

        // Area type 1 in preferences means the domestic area; a missing value defaults to 0, which
        // counts as not domestic.
        boolean isChinaArea = (preferenceUtil.getIntValue("country_areaType", 0) == 1);


        webView = findViewById(R.id.web_view);
        //加载进度
        webView.setWebViewClient(webViewClient);

        //设置WebViewChromClient，对网页进行更高级的操作，比如获得网页标题title、加载进度progress、显示alert框等
        webView.setWebChromeClient(webChromeClient);

        //透明度为0
        webView.setBackgroundColor(0);

        //获取WebSettings对象
        WebSettings settings = webView.getSettings();
        // Without settings the page is neither configured nor loaded, which leaves an empty view.
        if (settings == null) {
            return;
        }

        int languageMode = AppUtil.getLanguageMode();

        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置webview支持缩放
        settings.setSupportZoom(true);
        //设置是否使用内置的缩放机制
        settings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        //设置布局，会引起WebView的重新排布。
        //该枚举的可能值是NORMAL，SINGLE_COLUMN，NARROW_COLUMNS。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持viewport标记
        settings.setUseWideViewPort(true);
        //自动缩放页面以适合屏幕，通过缩小内容以增加缩放距离或viewport标记控制。WebView的默认值为false
        settings.setLoadWithOverviewMode(true);
        //保存表单数据
        settings.setSaveFormData(true);

        //设置wevView能够执行javascript脚本，默认是关闭（false）的
        settings.setJavaScriptEnabled(true);

        // One base address per language; in each branch below all five get the same value, so the
        // language reaches the server only through the key query parameter.
        String url_cn = "";
        String url_en = "";
        String url_tw = "";
        String url_jp = "";
        String url_my = "";

        // The type code picks the model-specific help folder, and LogUtil.IS_DEBUG picks the test
        // server over the public one.
        if (!TextUtils.isEmpty(typeCode) && typeCode.equals("EI-8602C-OGA-01")) {
            if (LogUtil.IS_DEBUG) {
                url_cn = "http://203.0.113.10:8020/pages/8602/cellphone/index.html";
                url_en = "http://203.0.113.10:8020/pages/8602/cellphone/index.html";
                url_tw = "http://203.0.113.10:8020/pages/8602/cellphone/index.html";
                url_jp = "http://203.0.113.10:8020/pages/8602/cellphone/index.html";
                url_my = "http://203.0.113.10:8020/pages/8602/cellphone/index.html";
            } else {
                url_cn = "http://help.example/help_web/8602/cellphone/index.html";
                url_en = "http://help.example/help_web/8602/cellphone/index.html";
                url_tw = "http://help.example/help_web/8602/cellphone/index.html";
                url_jp = "http://help.example/help_web/8602/cellphone/index.html";
                url_my = "http://help.example/help_web/8602/cellphone/index.html";
            }
        } else {
            if (LogUtil.IS_DEBUG) {
                url_cn = "http://203.0.113.10:8020/cellphone/index.html";
                url_en = "http://203.0.113.10:8020/cellphone/index.html";
                url_tw = "http://203.0.113.10:8020/cellphone/index.html";
                url_jp = "http://203.0.113.10:8020/cellphone/index.html";
                url_my = "http://203.0.113.10:8020/cellphone/index.html";
            } else {
                url_cn = "http://help.example/help_web/628x/cellphone/index.html";
                url_en = "http://help.example/help_web/628x/cellphone/index.html";
                url_tw = "http://help.example/help_web/628x/cellphone/index.html";
                url_jp = "http://help.example/help_web/628x/cellphone/index.html";
                url_my = "http://help.example/help_web/628x/cellphone/index.html";
            }

            // 只有非8602机型才区分国内/国外
            isChina = isChinaArea;
        }

        // Modes map 0 to zh-cn, 1 to zh-tw, 2 to en-us, 3 to ms-my and 4 to ja-jp, with a voice-
        // prefix when isVoice is set; for example, mode 2 with isVoice gives the English base plus
        // ?key=voice-en-us.
        switch (languageMode) {
            case 0:
                final_url = url_cn + (isVoice ? "?key=voice-zh-cn" : "?key=zh-cn");
                break;
            case 2:
                final_url = url_en + (isVoice ? "?key=voice-en-us" : "?key=en-us");
                break;
            case 1:
                final_url = url_tw + (isVoice ? "?key=voice-zh-tw" : "?key=zh-tw");
                break;

            case 3:
                final_url = url_my + (isVoice ? "?key=voice-ms-my" : "?key=ms-my");
                break;
            //日语版
            case 4:
                final_url = url_jp + (isVoice ? "?key=voice-ja-jp" : "?key=ja-jp");
                break;
        }

        // Border is added after the key parameter and is therefore joined with &; the domestic
        // value takes precedence over both the voice and plain abroad variants.
        if (isChina) {
            //国内包
            final_url += "&Border=domestic";   //domestic  国内
        } else {
            //国外包
            if (isVoice) {
                // languageIndex comes from the base class; only 0, 1 and 2 add a Border value, and
                // any other index leaves the key alone. Example: a non-8602 device, not domestic,
                // in mode 2 with isVoice and languageIndex 1 ends in
                // ?key=voice-en-us&Border=abroadEn.
                switch (languageIndex) {
                    case 0:
                        final_url += "&Border=abroadCn";    //国外
                        break;
                    case 1:
                        final_url += "&Border=abroadEn";    //国外
                        break;
                    case 2:
                        final_url += "&Border=abroadTw";    //国外
                        break;
                }
            } else {
                //普通包
                final_url += "&Border=abroad";    //国外
            }
        }

        url = final_url;

        // An empty address skips loading, and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            LogUtil.i(TAG, "initView ---服务器环境--- IS_DEBUG = " + LogUtil.IS_DEBUG);
            LogUtil.i(TAG, "initView ---是否选择了国内--- isChina = " + isChina);
            LogUtil.i(TAG, "initView ---是否是语音唤醒--- isVoice = " + isVoice);
            LogUtil.i(TAG, "initView ---语言模式--- languageMode = " + languageMode);
            LogUtil.i(TAG, "initView ---最终链接地址--- url = " + url);

            webView.loadUrl(url);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        //通知主程序页面开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Paired with cancelLoading in onPageFinished and onReceivedError, so the indicator is
            // dismissed whether the load succeeds or fails.
            showLoading();
        }

        //通知主程序页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.i(TAG, "onPageFinished --- url = " + url);

            // Every finished page, including pages reached through links or by going back,
            // overwrites the shared voice flag according to whether its address contains voice.
            dataManager.setVoice(url.contains("voice"));

            cancelLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtil.i(TAG, "shouldOverrideUrlLoading111 --- request = " + request);
            // This overload only logs and keeps the default decision.
            return super.shouldOverrideUrlLoading(view, request);
        }

        //在当前WebView内打开链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true marks the navigation
            // as handled here.
            view.loadUrl(url);
            LogUtil.i(TAG, "shouldOverrideUrlLoading222 --- url = " + url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtil.i(TAG, "onReceivedError --- request = " + request);
            LogUtil.i(TAG, "onReceivedError --- error = " + error);
            cancelLoading();
        }
    };


    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogUtil.i(TAG, "onJsAlert --- url = " + url);
            LogUtil.i(TAG, "onJsAlert --- message = " + message);
            LogUtil.i(TAG, "onJsAlert --- result = " + result);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        //获取网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.i(TAG, "onReceivedTitle --- title = " + title);

            // Titles containing html look like file names rather than real page titles, so the
            // fixed instruction title is shown instead.
            if (title.contains("html")) {
                titleBar.setTitleText(getResources().getString(R.string.title_instruction));
            } else {
                titleBar.setTitleText(title);
            }
        }

        //获取webView 的icon
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            LogUtil.i(TAG, "onReceivedIcon --- icon = " + icon);
        }

        //获取Web 页面的加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.i(TAG, "onProgressChanged --- newProgress = " + newProgress);
        }
    };

    @Override
    public void onBackPressed() {
        // Reached only when onKeyDown does not consume the back key, that is, when the WebView has
        // no history; the voice flag is cleared as the page closes.
        super.onBackPressed();
        dataManager.setVoice(false);
    }

    /**
     * 返回键时先在WebView内后退。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With history available, the back key navigates inside the WebView and is consumed;
        // without history it falls through to the default handling and onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { //表示按返回键 时的操作
            DataManager.getInstance().setVoice(false);
            webView.goBack(); //后退
            LogUtil.i(TAG, "onKeyDown --- webView.getUrl() = " + webView.getUrl());
            // Landing on the index page ends the activity rather than showing the start page
            // again.
            if (webView.getUrl().contains("index")) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //在关闭了Activity时，如果WebView的音乐或视频，还在播放。就必须销毁WebView。
        webView.destroy();
        // Set to null after destroy so this instance keeps no reference to the destroyed view.
        webView = null;

    }
}
