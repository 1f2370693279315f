/*
 * Shows one patient-education item, either as a PDF rendered in a PDFView or as a page in a
 * WebView. onCreate marks the item read, then routes by whether the URL contains ".pdf". PDF URLs
 * go through displayPdf, which downloads on an IO thread into one shared file; when that fails it
 * falls back to a WebView showing either a URL noted in redirectedUrl or the Google Drive viewer.
 * Web URLs first fetch the user's profile so prepUrl can append name and id parameters before
 * loading. The menu prints whichever view is visible, shares the URL and toggles the bookmark
 * flag, and pressing back deletes the cached PDF file.
 */
package com.telvovel.ms;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.fenvanor.sdk.api.EvergladesInterface;
import com.fenvanor.sdk.api.EvergladesServiceGenerator;
import com.fenvanor.sdk.models.PatientEducation;
import com.fenvanor.sdk.models.UserProfile;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.telvovel.ms.activity.EducationActivity;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.analytics.POCAnalytics;
import com.telvovel.ms.application.AppStatusApplication;
import com.telvovel.ms.util.PdfDocumentAdapter;
import com.telvovel.ms.util.UserRepository;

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
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class EducationViewerActivity extends EducationActivity implements OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Request code passed to requestPermissions in onCreate; onRequestPermissionsResult only acts
     * when the returned code matches it.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 345;
    /**
     * Single file name used by download, display, print and delete, so each PDF download
     * overwrites the previous one in the same place.
     */
    private static final String PDF_NAME = "patient_app_education.pdf";
    private static final String ENCODING = "UTF-8";
    /**
     * Set once in onCreate from the education item and reused by share, the permission callback
     * and onBackPressed.
     */
    private String educationUrl = null;
    /**
     * Reset to null at the start of each download and filled only when the download finds a URL
     * worth showing in the WebView instead; displayPdf reads it after the download returns false.
     */
    private String redirectedUrl = null;

    private PDFView pdfView;
    private WebView webView;
    private View progressBar;
    private Menu menu;

    /**
     * Returns the cache file under the app's external pictures directory in a "pdfs" subfolder,
     * creating the folder and an empty file when missing; returns null when external storage is
     * not mounted, which makes downloadPdfFile give up.
     */
    private File getPrivatePdfFile() {
        if (isSDCardPresent()) {
            File pdfFileDir = new File(getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdfs");
            if (!pdfFileDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                pdfFileDir.mkdirs();
            }
            File pdfFile = new File(pdfFileDir + File.separator + PDF_NAME);
            if (!pdfFile.exists()) {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    pdfFile.createNewFile();
                } catch (IOException e) {
                    // A failed create is only logged; the File is still returned, so callers must
                    // not assume it exists.
                    Log.e("PIK", "failed to write file", e);
                }
            }
            return pdfFile;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_education_viewer);

        setGoogleAnalyticViewName("App Link URL");

        progressBar = findViewById(R.id.progressBar);
        // The progress bar stays visible until a PDF finishes loading or a WebView page finishes.
        progressBar.setVisibility(View.VISIBLE);

        pdfView = findViewById(R.id.pdfView);
        webView = findViewById(R.id.webView);

        // A URL without ".pdf" anywhere in it is treated as a web page, so a query string such as
        // "?doc=a.pdf" still takes the PDF route.
        educationUrl = education.getEducationalReadingUrl();

        // Sent before any display work, so the read flag is requested even if the content later
        // fails to show.
        setPatientEducationRead();

        if (educationUrl.contains(".pdf")) {
            // When the write permission is missing, display waits for the permission prompt;
            // onRequestPermissionsResult then starts displayPdf.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                displayPdf(educationUrl);
            }
        } else {
            displayUrl(educationUrl);
        }
    }

    /**
     * Only unread items trigger a request; the response body is ignored and a failure is only
     * logged, so the screen never waits on this call.
     */
    private void setPatientEducationRead() {
        if (education.getUnread()) {
            Integer page = 0;
            // Page 0 with a very large page size asks for everything in one page; the filter
            // narrows it to this education id for the user and app ids below.
            Integer pageSize = 9999999;

            HashMap<String, String> options = new HashMap<>();
            options.put("query[patient_education_id]", String.valueOf(education.getId()));
            options.put("p", String.valueOf(user.getId()));
            options.put("a", String.valueOf(user.getAppId()));

            Call<List<PatientEducation>> patientEducationReadCall = webService.getPatientEducations("set_one_read", page, pageSize, options);

            patientEducationReadCall.enqueue(new Callback<List<PatientEducation>>() {
                @Override
                public void onResponse(Call<List<PatientEducation>> call, Response<List<PatientEducation>> response) {
                }

                @Override
                public void onFailure(Call<List<PatientEducation>> call, Throwable t) {
                    Log.e("PIK", "failed", t);
                }
            });
        }
    }

    // true when the url contains none of the characters that would need escaping
    private static boolean isAlreadyEncoded(String url) {
        // Any space, quote, angle bracket, brace, pipe, backslash, caret, tilde or square bracket
        // makes the URL count as unencoded; for example "a b.pdf" matches and returns false, while
        // "a%20b.pdf" returns true.
        return !url.matches(".*[\\ \"\\<\\>\\{\\}|\\\\^~\\[\\]].*");
    }

    /**
     * Exactly one of the bookmark and unbookmark items is shown, chosen by the current favorite
     * flag; invalidateOptionsMenu after a successful save makes this run again.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (education.getFavorite()) {
            menu.findItem(R.id.action_bookmark).setVisible(false);
            menu.findItem(R.id.action_unbookmark).setVisible(true);
        } else {
            menu.findItem(R.id.action_bookmark).setVisible(true);
            menu.findItem(R.id.action_unbookmark).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears any items already in the menu so the inflate below leaves only this screen's
        // items.
        menu.clear();

        getMenuInflater().inflate(R.menu.patient_education_viewer_menu, menu);

        this.menu = menu;

        return true;
    }

    /**
     * Shares the raw education URL as plain text, with the item's display name in the subject.
     */
    private void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing " + education.getEducationalReadingDenormalized());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, educationUrl);
        startActivity(Intent.createChooser(sharingIntent, "Share URL"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_print:
                File pdfFileDir = new File(getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdfs");
                if (!pdfFileDir.exists())
                    //noinspection ResultOfMethodCallIgnored
                    pdfFileDir.mkdirs();
                File pdfFile = new File(pdfFileDir + File.separator + PDF_NAME);
                // While the PDF view is showing, the file prints through PdfDocumentAdapter.
                // Anything else prints what the WebView currently shows.
                if (pdfView.getVisibility() == View.VISIBLE) {
                    printPdfDoc();
                } else {
                    createWebPrintJob();
                }
                return true;
            case R.id.action_share:
                share();
                return true;
            case R.id.action_bookmark:
                // The flag is changed locally before the save; savePatientEducation refreshes the
                // menu only when the server accepts it.
                education.setFavorite(true);
                savePatientEducation();
                Toast.makeText(this, "Bookmarked", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_unbookmark:
                education.setFavorite(false);
                savePatientEducation();
                Toast.makeText(this, "Bookmark removed", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void savePatientEducation() {
        // Success redraws the menu so the bookmark icons match the new flag; an error response and
        // a network failure show the same message.
        education.update(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    invalidateOptionsMenu();
                } else {
                    Toast.makeText(EducationViewerActivity.this, "Failed to update bookmark update", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(EducationViewerActivity.this, "Failed to update bookmark update", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Called by PDFView once the file has parsed; only then is the PDF view shown and the spinner
     * hidden.
     */
    @Override
    public void loadComplete(int nbPages) {
        Log.d("PIK", "load complete, page: " + nbPages);
        pdfView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only the write-storage request code and starts the PDF flow without inspecting
        // grantResults.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                displayPdf(educationUrl);
                break;
        }
    }

    /**
     * Sets up JavaScript and PdfWebViewCallback before loading, so links stay in this WebView and
     * the spinner tracks page loads.
     */
    private void displayUrl(final String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PdfWebViewCallback());

        loadUrl(url);
    }

    /**
     * Fetches the user's profile first so the page can receive the name parameters; the WebView is
     * switched visible only inside the callback, after a load has been started.
     */
    private void loadUrl(final String url) {
        EvergladesInterface evergladesInterface = EvergladesServiceGenerator.createService(EvergladesInterface.class);
        Call<List<UserProfile>> call = evergladesInterface.getMyUserProfile("my_profile", user.getId() + "");
        call.enqueue(new Callback<List<UserProfile>>() {
            @Override
            public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                boolean loaded = false;
                // Only a 200 with a non-empty list uses the first profile; any other response
                // loads the plain URL through the loaded flag below.
                if (response.code() == HttpURLConnection.HTTP_OK && !response.body().isEmpty()) {
                    UserProfile userProfile = response.body().get(0);
                    if (userProfile != null) {
                        String newUrl = prepUrl(url, userProfile);
                        Timber.d("Loading url:" + newUrl);
                        webView.loadUrl(newUrl);
                        loaded = true;
                    }
                }

                if (!loaded){
                    Timber.d("Loading url:" + url);
                    webView.loadUrl(url);
                }

                webView.setVisibility(View.VISIBLE);
                pdfView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                Timber.e(t, "failed to get user profile for encoding");
                // A network failure still shows the page, just without the profile parameters.
                webView.loadUrl(url);
                webView.setVisibility(View.VISIBLE);
                pdfView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends profile parameters to web-page URLs only; a null URL gives an empty string, and
     * empty, ".pdf" or ".mp4" URLs are returned unchanged.
     */
    public static String prepUrl(String url, UserProfile userProfile) {
        if (url == null) {
            return "";
        } else if (!url.isEmpty() && !url.contains(".pdf") && !url.contains(".mp4")) {
            String prepedUrl = url;
            if (userProfile != null) {
                // Uses "&" when the URL already has a query, otherwise starts one with "?".
                String modifier = "?";
                if (url.contains("?")) {
                    modifier = "&";
                }
                String firstName = userProfile.getFirstName();
                String lastName = userProfile.getLastName();

                try {
                    // Names are form-encoded, so a first name "A B" becomes "A+B"; if encoding
                    // throws, the raw names are used as they are.
                    firstName = URLEncoder.encode(firstName, ENCODING);
                    lastName = URLEncoder.encode(lastName, ENCODING);
                } catch (IllegalCharsetNameException | UnsupportedEncodingException e) {
                    Timber.e(e, "Failed to encode");
                }

                prepedUrl += modifier + "_fn=" + firstName + "&_ln=" + lastName + "&_aid=1&_pid=" + userProfile.getId();
                Timber.d("prepped url: %s", prepedUrl);
            }
            return prepedUrl;
        } else {
            return url;
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void printPdfDoc() {
        // PrintManager needs API 19; older devices only get a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

            File pdfFileDir = new File(getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdfs");

            // Prints the same cached file that displayPdf downloaded, by its path in the "pdfs"
            // folder.
            PdfDocumentAdapter printAdapter = new PdfDocumentAdapter(this, pdfFileDir + File.separator + PDF_NAME);

            String jobName = "Educational Document";

            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());

        } else {
            Toast.makeText(this, "Printing is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createWebPrintJob() {
        // createPrintDocumentAdapter with a job name needs API 21, a higher floor than the PDF
        // print path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

            String jobName = education.getEducationalReadingDenormalized();

            // The adapter prints whatever page the WebView currently holds.
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());

        } else {
            Toast.makeText(this, "Printing is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }

    private void displayPdf(final String fileUrl) {
        // The download runs on an IO thread and the result, as the string "true" or "false", is
        // handled on the main thread, so views are only touched there.
        Observable.just(fileUrl)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    boolean downloaded = downloadPdfFile(fileUrl);
                    if (downloaded) {
                        return "true";
                    }
                    return "false";
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The spinner is hidden here, then shown again by the WebView callback if a
                    // fallback page loads.
                    progressBar.setVisibility(View.GONE);

                    if (s.equalsIgnoreCase("true")) {
                        // Reopens the same shared file the download wrote into.
                        File file = getPrivatePdfFile();

                        if (file != null && file.exists()) {
                            pdfView.setVisibility(View.VISIBLE);
                            // Recycling clears any document already in the view before the new
                            // file loads.
                            pdfView.recycle();
                            pdfView.fromFile(file).defaultPage(0)
                                    .enableSwipe(true)
                                    .swipeHorizontal(false)
                                    .onError(new OnErrorListener() {
                                        @Override
                                        public void onError(Throwable t) {
                                            // If the PDF cannot be rendered, the original URL is
                                            // loaded as a web page instead.
                                            displayUrl(fileUrl);
                                        }
                                    })
                                    .onPageChange(this)
                                    .enableDoubletap(true)
                                    .enableAnnotationRendering(true)
                                    .onLoad(this)
                                    .load();
                        } else {
                            Toast.makeText(getBaseContext(), "Failed to display pdf file", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // A URL noted by the download (a second-hop redirect naming a .pdf, or the
                        // encoded URL after a not-found error) is shown directly; otherwise the
                        // Drive viewer renders the original URL.
                        if (redirectedUrl != null && !redirectedUrl.isEmpty()) {
                            displayUrl(redirectedUrl);
                        } else {
                            displayUrlViaGoogle(fileUrl);
                        }
                    }
                });
    }

    /**
     * Returns true only after the whole response body has been copied into the cache file; every
     * other path returns false, and some of them set redirectedUrl for displayPdf to use.
     */
    public boolean downloadPdfFile(String fileUrl) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection c = null;
        redirectedUrl = null;
        File outputFile = getPrivatePdfFile();
        if (outputFile == null) {
            Log.e("PIK", "Failed to create pdfFile, not downloading pdf");
            return false;
        }

        Log.e("PIK", "trying to load:" + fileUrl);

        String encodedUrl = fileUrl;

        // Only URLs with characters that need escaping are rebuilt; the scheme prefix is kept and
        // the rest is encoded.
        if (!isAlreadyEncoded(fileUrl)) {
            StringBuilder stringBuilder = new StringBuilder();
            int start = 0;
            if (fileUrl.startsWith("http://")) {
                stringBuilder.append("http://");
                start = 7;
            } else if (fileUrl.startsWith("https://")) {
                stringBuilder.append("https://");
                start = 8;
            }

            // With no http or https prefix, start stays 0 and the whole string is encoded.
            String tmp = fileUrl.substring(start);

            try {
                stringBuilder.append(URLEncoder.encode(tmp, "UTF-8").replace("+", "%20")
                        .replace("%2F", "/").replace("%3A", ":").replace("%3F", "?")
                        .replace("%3D", "=").replace("%26", "&").replace("%25", "%"));
            } catch (UnsupportedEncodingException e) {
                // do nothing
            }

            encodedUrl = stringBuilder.toString();
        }

        Log.d("PIK", "trying to download: " + encodedUrl);

        try {
            URL u = new URL(encodedUrl);
            c = (HttpURLConnection) u.openConnection();
            // Redirects the connection follows by itself never reach the manual branch below,
            // which handles any 3xx code still returned.
            c.setInstanceFollowRedirects(true);
            c.setRequestMethod("GET");
            c.setDoOutput(false);

            c.connect();

            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Timber.e("Failed to download pdf file");
            }

            // Codes 301, 302, 303 and 307 count as redirects; 308 does not.
            int responseCode = c.getResponseCode();
            boolean redirect = false;

            // normally, 3xx is redirect
            if (responseCode != HttpURLConnection.HTTP_OK) {
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER
                        || responseCode == 307)
                    redirect = true;
            }

            // A 405 gives up without setting redirectedUrl, so displayPdf falls back to the Drive
            // viewer.
            if (responseCode == 405) {
                return false;
            }

            Log.d("PIK", "Response Code ... " + responseCode);

            if (redirect) {

                // get redirect url from "location" header field
                String newUrl = c.getHeaderField("Location");

                // A redirect without a Location header cannot be followed.
                if (newUrl == null || newUrl.isEmpty()) {
                    Log.d("PIK", "header location field was null, returning false");
                    return false;
                }

                // get the cookie if needed
                String cookies = c.getHeaderField("Set-Cookie");

                // open the new connection again
                c.disconnect();
                // Only one manual hop is made, carrying over any Set-Cookie value from the first
                // response as a Cookie header.
                c = (HttpURLConnection) new URL(newUrl).openConnection();
                if (cookies != null) {
                    c.setRequestProperty("Cookie", cookies);
                }

                // getResponseCode sends the request for the new connection, so no separate connect
                // call is needed.
                responseCode = c.getResponseCode();
                redirect = false;
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                            || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                            || responseCode == HttpURLConnection.HTTP_SEE_OTHER
                            || responseCode == 307)
                        redirect = true;
                }
                // When the second hop redirects again, nothing is downloaded. A location naming
                // a .pdf is kept for displayPdf to show in the WebView.
                if (redirect) {
                    String nextUrl = c.getHeaderField("Location");
                    if (nextUrl != null && nextUrl.contains(".pdf")) {
                        redirectedUrl = nextUrl;
                        Log.d("PIK", "url contains pdf, setting redirect");
                    }
                    return false;

                }

            }

            // Reaching here means a 200 or a non-redirect code; for error codes getInputStream
            // throws and the catches below decide the result.
            inputStream = c.getInputStream();
            outputStream = new FileOutputStream(outputFile);
            int read = 0;
            byte[] bytes = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }

        } catch (FileNotFoundException e) {
            Timber.e(e, "Failed to load pdf, file not found, displaying webpage");
            // The encoded URL is kept so displayPdf loads it in the WebView rather than the Drive
            // viewer.
            redirectedUrl = encodedUrl;
            return false;
        } catch (MalformedURLException e) {
            Timber.e(e, "Failed to load pdf, invalid url");
            return false;
        } catch (IOException e) {
            Timber.e(e, "Failed to load pdf, unable to load");
            return false;
        } finally {
            // Streams and the connection are closed on every path, including the early returns
            // inside the try.
            if (outputStream != null) {
                try {
                    // flushing output
                    outputStream.flush();
                    // closing output
                    outputStream.close();
                } catch (IOException ignore) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
            if (c != null) {
                c.disconnect();
            }
        }

        return true;
    }

    /**
     * Shows the PDF through the Google Drive embedded viewer, passing the file's URL as a query
     * parameter.
     */
    private void displayUrlViaGoogle(String fileUrl) {

        String encodedUrl = fileUrl;

        if (!isAlreadyEncoded(fileUrl)) {
            StringBuilder stringBuilder = new StringBuilder();
            int start = 0;
            if (fileUrl.startsWith("http://")) {
                stringBuilder.append("http://");
                start = 7;
            } else if (fileUrl.startsWith("https://")) {
                stringBuilder.append("https://");
                start = 8;
            }

            String tmp = fileUrl.substring(start);

            try {
                // Unlike the download path, slashes and other reserved characters stay encoded
                // here, so the whole address after the scheme travels as one parameter value.
                stringBuilder.append(URLEncoder.encode(tmp, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // do nothing
            }

            encodedUrl = stringBuilder.toString();
        }

        Log.d("PIK", "loading pdf into google drive: http://drive.google.com/viewerng/viewer?embedded=true&url=" + encodedUrl);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PdfWebViewCallback());

        // Zoom support is turned on above so the viewer page can be zoomed.
        webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + encodedUrl);

        webView.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
    }

    public boolean isSDCardPresent() {
        // Only a mounted state counts; read-only or removed storage makes getPrivatePdfFile return
        // null.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The cache file is deleted only when the URL ends with ".pdf", a narrower test than the
        // contains check in onCreate.
        if (educationUrl != null && educationUrl.endsWith(".pdf")) {
            File pdfFileDir = new File(getBaseContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pdfs");
            if (pdfFileDir.exists()) {
                File pdfFile = new File(pdfFileDir + File.separator + PDF_NAME);
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
            }
        }

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Keeps navigation inside this WebView and ties the spinner and analytics to each page load.
     */
    private class PdfWebViewCallback extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each navigation, including redirects and clicked links, shows the spinner again.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps clicked links inside this WebView.
            view.loadUrl(url);
            return true;
        }

        /**
         * Newer WebView versions call this overload; it does the same as the string version.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Marks the activity result as OK once any page finishes loading.
            setResult(RESULT_OK);

            progressBar.setVisibility(View.GONE);

            ((AppStatusApplication) getApplication()).sendGATrackEvent(
                    getString(R.string.ga_category_view), getString(R.string.ga_action_open), "Education URL", url, 1
            );

            // Both analytics events fire on every finished page, with the URL the WebView actually
            // reached.
            AnalyticsSender.getInstance().sendPOCAnalytics(POCAnalytics.REFRESH, url,
                    UserRepository.getUserId(getBaseContext()));

        }
    }

}
