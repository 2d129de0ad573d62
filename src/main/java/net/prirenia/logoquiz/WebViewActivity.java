/*
 * Shows a quiz answer's web page in an in-app WebView, titled from the launching intent, with
 * buttons to go back or open the page in an external browser. The address comes from the
 * web_address extra. With an English device language it loads directly; otherwise a Volley request
 * asks the Wikipedia API for the page's language links, with replies going to LangLinksCallback
 * and errors to WebViewLoadCallback. Requests are tagged so onStop can cancel them.
 */
package net.prirenia.logoquiz;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Locale;

import app.quiz.LangLinksCallback;
import app.quiz.WebViewLoadCallback;
import app.quiz.QuizUtils;

public class WebViewActivity extends AppCompatActivity {

  public WebView webView = null;
  /**
   * Created only for the non-English lookup, so it stays null otherwise and onStop must check it.
   */
  public RequestQueue requestQueue = null;
  public String webAddress = null;
  /**
   * Replaced in onCreate by the device locale's language code.
   */
  public String language = "en"; // default

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Делаем полноэкранным
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Панель действий
    getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
    // Отключаем actionbar
    try {
      // getSupportActionBar() may return null, so any failure while hiding is ignored.
      getSupportActionBar().hide();
    } catch (Exception ignored) {
    }
    // Загружаем основной layout
    setContentView(R.layout.activity_web_view);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    ImageButton backToGuessImageByLetterActivityImageButton  = findViewById(R.id.backToGuessImageByLetterActivityImageButton);
    backToGuessImageByLetterActivityImageButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Play resources sound
        QuizUtils.playSound(1,getApplicationContext());
        finish();
      }
    });
    // Устанавливаем правильный ответ
    TextView titleWebBrowserTextView = findViewById(R.id.titleWebBrowserTextView);
    titleWebBrowserTextView.setText(getIntent().getStringExtra("right_answer"));

    // Получаем адрес страницы например https://en.wikipedia.org/wiki/Google
    webAddress = getIntent().getStringExtra("web_address");
    // With no address there is nothing to load, so the activity closes before the browser button
    // and WebView are set up.
    if (webAddress == null || webAddress.isEmpty()) {
      finish();
      return;
    }

    // Кнопка, открывающая статью в браузере
    ImageButton openInBrowserButton= findViewById(R.id.openInBrowserImageButton);
    openInBrowserButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Play resources sound
        QuizUtils.playSound(1,getApplicationContext());

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress));
        startActivity(browserIntent);
      }
    });

    // Определяем текущий язык
    language = Locale.getDefault().getLanguage();

    // Устанавливаем адрес и загружаем страницу
    webView = findViewById(R.id.browserWebView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient());

    // Only English loads the given address straight away; any other language goes through the
    // language-links lookup below.
    if(language.equals("en")) {
      webView.loadUrl(webAddress);
    } else {
        /* Пытаемся получить адрес на текущем языке
         * https://en.wikipedia.org/w/api.php?action=query&titles=Google&prop=langlinks&lllimit=500&format=json
         */
        requestQueue = Volley.newRequestQueue(this);
        // The title is the text after the last slash, so an address ending in /wiki/Google gives
        // Google; up to 500 language links are requested as JSON.
        String url = QuizUtils.atServer("https://en.wikipedia.org/w/api.php?action=query&titles=")+
            webAddress.substring(webAddress.lastIndexOf("/") + 1) +
            "&prop=langlinks&lllimit=500&format=json";

        StringRequest langLinksRequest = new StringRequest(Request.Method.GET, url,
            new LangLinksCallback(this), new WebViewLoadCallback(this));

        // The tag lets onStop cancel this request if the activity stops before a reply arrives.
        langLinksRequest.setTag("TagForWikiRequest");

        requestQueue.add(langLinksRequest);
    }

  }


  @Override
  public void onStop() {
    super.onStop();
    if (requestQueue != null)
      requestQueue.cancelAll("TagForWikiRequest");
  }
}
