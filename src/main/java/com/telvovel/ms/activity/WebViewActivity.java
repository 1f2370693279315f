/*
 * Shows a URL passed in the launching intent, either as a web page or as a downloaded PDF. If the
 * URL contains ".pdf", a background download writes it to one fixed file in app-specific external
 * storage, and PDFView then renders that file. Any other URL first has the user's profile fetched,
 * so that prepUrl can add name and id query parameters before the WebView loads it. The url field
 * is shared by loading, sharing and printing. It can change after a profile lookup or a PDF
 * redirect, so a later share or print uses the latest address. Print chooses between printing the
 * stored PDF file and printing the WebView's page.
 */
package com.telvovel.ms.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fenvanor.sdk.api.EvergladesInterface;
import com.fenvanor.sdk.api.EvergladesServiceGenerator;
import com.fenvanor.sdk.models.UserProfile;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.telvovel.ms.R;
import com.telvovel.ms.util.MyWebViewClient;
import com.telvovel.ms.util.PdfDocumentAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.IllegalCharsetNameException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Displays the web url in a web view.
 */

public class WebViewActivity extends UserActivity implements OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Intent extra key that onCreate reads to get the address to show; a missing extra leaves the
     * screen empty.
     */
    public static final String URL_EXTRA = "URL";

    /**
     * Single fixed file name that is reused for every PDF, so each download overwrites the
     * previous one, and display and print read the same path.
     */
    private static final String PDF_NAME = "patient_app_education.pdf";
    private static final String ENCODING = "UTF-8";

    /**
     * Matched in onRequestPermissionsResult to resume the PDF download that onCreate deferred
     * while the storage permission was pending.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;

    /**
     * Starts as the intent extra; loadUrl may replace it with the profile-parameter version, and
     * downloadPdfFile may replace it with a redirect target ending in a PDF address.
     */
    private String url;
    private WebView webView;
    private PDFView pdfView;
    private ProgressBar progressBar;

    /**
     * Finds the three views, configures the WebView, then picks one of three routes: PDF download,
     * a permission request that leads to a later PDF download, or a profile-decorated web load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webview);
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);

        url = getIntent().getStringExtra(URL_EXTRA);
        Timber.d("inputted url:" + url);

        // Enable Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // File URLs may reach local files, but the two later settings stop pages loaded from file
        // URLs from reading other files or other origins.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new FenvaNorWebViewClient(this));

        // Used to enable full-screen video viewing. It will add a button to let the user
        // select full screen.
        webView.setWebChromeClient(new MyChrome());


        // A null extra leaves the screen blank, because neither loader runs.
        if (url != null) {
            // Any ".pdf" substring counts, including one inside a query string, so such URLs
            // always go through the download path and never through the WebView.
            if (url.contains(".pdf")) {
                // Runtime permission checks exist only from API 23; older devices had the
                // permission granted at install and download directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION);
                    } else {
                        displayPdf(url);
                    }
                } else {
                    displayPdf(url);
                }
            } else {
                loadUrl();
            }
        }
    }

    /**
     * Nothing loads unless the inherited user field and its id are set. Otherwise the WebView is
     * never given the URL.
     */
    private void loadUrl() {
        if (user != null && user.getId() != null) {
            // The profile request is asynchronous; the WebView is loaded inside the callback, so
            // the page waits until the profile response or failure arrives.
            EvergladesInterface service = EvergladesServiceGenerator.createService(EvergladesInterface.class);

            Call<List<UserProfile>> call = service.getMyUserProfile("my_profile", String.valueOf(user.getId()));

            call.enqueue(new Callback<List<UserProfile>>() {
                @Override
                public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                    // Only a 200 with a non-empty list changes url, and only the first profile is
                    // used; any other response still loads the unmodified url below.
                    if (response.code() == 200) {
                        List<UserProfile> profiles = response.body();
                        if (profiles != null && !profiles.isEmpty()) {
                            UserProfile userProfile = profiles.get(0);
                            //add user params to the url
                            if (userProfile != null) {
                                url = prepUrl(url, userProfile);
                            }
                        }
                    }

                    // Both the response and failure paths load the page, so a failed profile
                    // lookup still shows the plain URL.
                    if (webView != null && url != null) {
                        Timber.d("Loading url:" + url);
                        webView.loadUrl(url);
                    }
                }

                @Override
                public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                    Timber.e(t, "failed to get user profile for encoding");

                    if (webView != null && url != null) {
                        webView.loadUrl(url);
                    }
                }
            });
        }
    }

    /**
     * Appends the profile as query parameters. Example: "site/page?x=1", first name "A B", last
     * name "C", id 7 gives "site/page?x=1&_fn=A+B&_ln=C&_aid=1&_pid=7". Null input returns an
     * empty string. Empty strings, and URLs containing ".pdf" or ".mp4", come back unchanged,
     * because their addresses must stay as they are.
     */
    public static String prepUrl(String urlString, UserProfile userProfile) {
        if (urlString == null) {
            return "";
        }
        if (!urlString.isEmpty() && !urlString.contains(".pdf") && !urlString.contains(".mp4") && userProfile != null) {
            String separater = "?";
            // If a query already exists, the parameters must be joined with "&" rather than
            // starting a second "?".
            if (urlString.contains("?")) {
                separater = "&";
            }
            String firstName = userProfile.getFirstName();
            String lastName = userProfile.getLastName();
            try {
                // Encoding turns spaces into "+" and escapes reserved characters, so names cannot
                // break the query; if encoding throws, the raw names stay in place.
                firstName = URLEncoder.encode(firstName, ENCODING);
                lastName = URLEncoder.encode(lastName, ENCODING);
            } catch (IllegalCharsetNameException | UnsupportedEncodingException e) {
                Timber.e(e, "Failed to encode");
            }
            String tmp = urlString + separater + "_fn=" + firstName + "&_ln=" + lastName + "&_aid=1&_pid=" + userProfile.getId();
            Timber.d("prepped url: %s", tmp);
            return tmp;
        }
        return urlString;
    }

    /**
     * For this request code the download starts, and grantResults is not consulted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION: {
                displayPdf(url);
            }
        }
    }

    /**
     * Strips the bookmark actions from this screen's menu each time it is prepared, before the
     * superclass prepares the rest.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.removeItem(R.id.action_bookmark);
        menu.removeItem(R.id.action_unbookmark);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    /**
     * Called by PDFView once the document is parsed; only then is the view shown and the spinner
     * hidden.
     */
    @Override
    public void loadComplete(int nbPages) {
        Log.d("PIK", "load complete, page: " + nbPages);
        pdfView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Resolves the shared PDF path in the app's external Pictures folder under "pdfs", creating
     * the folder and an empty file when they are missing. It returns null when external storage is
     * not mounted, which callers treat as failure. An empty file can therefore exist before any
     * download succeeds.
     */
    private File getPrivatePdfFile() {
        if (isSDCardPresent()) {
            File file = new File(getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdfs");
            if (!file.exists()) {
                file.mkdirs();
            }
            File pdfFile = new File(file + File.separator + PDF_NAME);
            if (!pdfFile.exists()) {
                try {
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    Log.e("PIK", "failed to write file", e);
                }
            }
            return pdfFile;
        } else {
            return null;
        }
    }


    /**
     * Runs the download on the IO scheduler and returns to the main thread to touch views. The
     * boolean result is passed through as the string "true" or "false" and compared without case.
     * The web view and spinner are hidden on both outcomes; only a successful download that left a
     * file shows the PDF.
     */
    private void displayPdf(final String urlStr) {
        Observable.just(urlStr)
                .subscribeOn(Schedulers.io())
                .map(url -> downloadPdfFile(urlStr) ? "true" : "false")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    if (success.equalsIgnoreCase("true")) {

                        File pdfFile = getPrivatePdfFile();
                        if (pdfFile != null && pdfFile.exists()) {
                            pdfView.setVisibility(View.VISIBLE);
                            // Releases any previously loaded document so the view can load the
                            // newly written file.
                            pdfView.recycle();
                            // Registering this activity as the page and load listener makes
                            // loadComplete run once rendering is ready.
                            pdfView.fromFile(pdfFile)
                                    .defaultPage(0)
                                    .enableSwipe(true)
                                    .swipeHorizontal(false)
                                    .onPageChange(this)
                                    .enableDoubletap(true)
                                    .enableAnnotationRendering(true)
                                    .onLoad(this)
                                    .load();
                        } else {
                            Toast.makeText(getBaseContext(), "Failed to display pdf file", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "Failed to display pdf file", Toast.LENGTH_LONG).show();
                    }
                }, error -> {
                    Log.e("PIK", "failed to load image");
                });
    }

    /**
     * Create the PDF_NAME directory and file, then download it.
     *
     * @return true upon success
     */
    public boolean downloadPdfFile(final String downloadUrl) {
        File pdfFile = getPrivatePdfFile();
        if (pdfFile == null) {
            Timber.e("Failed to create pdfFile, not downloading pdf");
            return false;
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            Timber.d("trying to download url");
            URL myUrl = new URL(downloadUrl);
            HttpURLConnection ucon = (HttpURLConnection) myUrl.openConnection();
            // Follows redirects that the connection can handle itself; redirects it returns
            // unfollowed are handled below.
            ucon.setInstanceFollowRedirects(true);
            ucon.setRequestMethod("GET");
            ucon.setDoOutput(false);

            ucon.connect();
            if (ucon.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Timber.e("Server returned HTTP failed");
            }
            int status = ucon.getResponseCode();
            boolean redirect = false;
            // Treats 301, 302, 303 and 307 as redirects; any other non-200 status continues to the
            // read on the original connection.
            if (status != HttpURLConnection.HTTP_OK) {
                // 307 is a temporary redirect
                if (status == HttpURLConnection.HTTP_MOVED_TEMP
                        || status == HttpURLConnection.HTTP_MOVED_PERM
                        || status == 307
                        || status == HttpURLConnection.HTTP_SEE_OTHER)
                    redirect = true;
            }
            // Follows exactly one redirect manually, passing the Set-Cookie value on as a Cookie
            // header. A second redirect would be read as if it were the body.
            if (redirect) {
                // get redirect url from "location" header field
                String redirect_url = ucon.getHeaderField("Location");

                // get the cookie if need, for login
                String cookies = ucon.getHeaderField("Set-Cookie");

                // open the new connection again
                ucon = (HttpURLConnection) new URL(redirect_url).openConnection();
                ucon.setRequestProperty("Cookie", cookies);
                ucon.getResponseCode();
                // A redirect to a PDF address replaces url, so share and print use it; the
                // download then continues from that address.
                if(redirect_url.contains(".pdf")) {
                    // This write happens on the background thread, and it changes the address used
                    // afterwards by share and print.
                    url = redirect_url;
                }
            }

            inputStream = ucon.getInputStream();
            // Opening the stream truncates the shared file, so a new download fully replaces the
            // previous PDF.
            outputStream = new FileOutputStream(pdfFile);
            int read = 0;
            byte[] bytes = new byte[1024];

            // Copies in 1024-byte chunks until read returns -1 at end of stream; a partial final
            // chunk is written only up to read bytes.
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }

        } catch (FileNotFoundException e) {
            Timber.e(e, "File not found");
            return false;
        } catch (MalformedURLException e) {
            Timber.e(e, "Malformed url");
            return false;
        } catch (IOException e) {
            Timber.e(e, "invalid pdf file");
            // the download runs on a background thread, so the toast is posted to the UI thread
            runOnUiThread(() -> Toast.makeText(this, "Invalid PDF file, it maybe corrupted. Unable to load.", Toast.LENGTH_LONG).show());
            return false;
        } finally {
            // Runs on success and on failure, so both streams are closed whichever branch
            // returned; close errors are ignored.
            if (outputStream != null) {
                try {
                    // Close the streams.
                    outputStream.flush();
                    outputStream.close();

                } catch (IOException e) {
                    // Nothing we can do.
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ie) {
                    // Nothing we can do.
                }
            }
        }
        // Reached only when the copy loop finished without throwing.
        return true;
    }

    /**
     * True only for MEDIA_MOUNTED; read-only or removed media make getPrivatePdfFile return null.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Clears whatever the superclass added, so only this screen's print and share actions remain;
     * returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        menu.clear();

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.patient_education_viewer_menu, menu);
        return true;
    }

    /**
     * Shares the current url as plain text, which may include the profile parameters or a PDF
     * redirect target.
     */
    private void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                "Sharing Document");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sharingIntent, "Share URL"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle the actions for menu
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_print:

                // The same folder and file path as getPrivatePdfFile, rebuilt here without
                // creating the file.
                File file = new File(getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdfs");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File pdfFile = new File(file + File.separator + PDF_NAME);
                // The PDF path is fixed and the file stays between sessions, so PDF printing is
                // chosen only when this screen is showing a PDF rather than the web view.
                // getPrivatePdfFile may also have left it as an empty file.
                if (pdfFile.exists() && (webView.getVisibility() == View.GONE || (url != null && url.endsWith(".pdf")))) {
                    printPdfDoc();
                } else {
                    createWebPrintJob();
                }
                return true;
            case R.id.action_share:
                share();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Prints whatever the WebView currently renders, through the adapter the WebView supplies.
     */
    private void createWebPrintJob() {
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);
        String jobName = "Android Document";
        printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
    }

    /**
     * Hands the fixed PDF path to PdfDocumentAdapter, so the printed file is the last one
     * downloaded.
     */
    private void printPdfDoc() {
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        File file = new File(getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdfs");
        String path = file + File.separator + PDF_NAME;
        PrintDocumentAdapter pda = new PdfDocumentAdapter(this, path);
        printManager.print("Android Document", pda, new PrintAttributes.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Keeps the shared link handling of MyWebViewClient and adds the progress bar display, shown
     * at each page start and hidden at finish.
     */
    private class FenvaNorWebViewClient extends MyWebViewClient {

        public FenvaNorWebViewClient(AppCompatActivity activity) {
            super(activity);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows full-screen video by putting the page's custom view over the whole window, and puts
     * the window back as it was afterwards.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        /**
         * Saved in onShowCustomView and restored in onHideCustomView, so leaving full screen
         * returns the screen to its prior rotation.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is already displayed hides the current view instead
            // of stacking another.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            // Immersive full-screen flags hide the status and navigation bars until
            // onHideCustomView restores the saved flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
