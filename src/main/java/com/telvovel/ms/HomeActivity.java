/*
 * Builds the home screen. onCreate shows a loader and requests the user's profile. Only after that
 * response does it fetch featured content, which is drawn into one of two layouts chosen by the
 * "home_screen_style" preference: 1 gives the classic layout with three fixed featured slots or a
 * WebView, and any other value gives a RecyclerView list. homeScreenStyle records the style last
 * drawn, is saved with instance state, and is compared with the preference in onResume to trigger
 * a redraw. Launch orders are requested at most once per application object and otherwise shown
 * directly, and stream subscriptions are collected in disposables.
 */
package com.telvovel.ms;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.api.patient.ApiPatientService;
import com.fenvanor.api.patient.models.FeaturedContent;
import com.fenvanor.api.patient.models.Features;
import com.fenvanor.launchorder.LaunchOrderManager;
import com.fenvanor.launchorder.LaunchOrdersService;
import com.fenvanor.launchorder.LaunchScreen;
import com.fenvanor.launchorder.data.LaunchOrdersResponse;
import com.fenvanor.sdk.models.User;
import com.fenvanor.sdk.models.UserProfile;
import com.fenvanor.ui.homemenu.HomeMenuAdapter;
import com.fenvanor.ui.homemenu.HomeMenuItem;
import com.fenvanor.ui.homemenu.HomeMenuItemType;
import com.fenvanor.ui.myqrcode.MyQrCodeActivity;
import com.fenvanor.validatedmeasures.VMListActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telvovel.ms.activity.ApiClient;
import com.telvovel.ms.activity.BaseActivity;
import com.telvovel.ms.activity.WebViewActivity;
import com.telvovel.ms.application.AppStatusApplication;
import com.telvovel.ms.application.ImageLoader;
import com.telvovel.ms.sync.LoginEvent;
import com.telvovel.ms.sync.SyncAction;
import com.telvovel.ms.sync.SyncManager;
import com.telvovel.ms.util.DeviceInfoUtils;
import com.telvovel.ms.util.ImageUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity {

    /**
     * First entry of the profile response, or null when the list was empty or has not arrived yet;
     * used only to add fn/ln query values to type-100 web content.
     */
    private UserProfile userProfile;

    /**
     * -1 until known, then 0 (list layout) or 1 (classic layout). applyHomeLayout writes only 0 or
     * 1, so a stored preference of 5 records 0, and onResume then sees 5 != 0 and re-fetches on
     * every resume.
     */
    private int homeScreenStyle = -1;

    protected ImageView gameCenterImage;

    /**
     * Tapping it opens InfoActivity with a slide-up transition, set up in onCreate.
     */
    protected ImageView profileImage;

    /**
     * Made visible by onCreate and fetchProfileAndContent; applyHomeLayout hides the same view,
     * which it looks up again by id.
     */
    private ProgressBar progressBar;
    /**
     * Receives the subscriptions from loadLaunchOrders and the featured-content request through
     * c(); g() is called on it in onDestroy.
     */
    private final f.b.m.a disposables = new f.b.m.a();

    private void onLaunchOrdersLoaded(LaunchOrdersResponse response) throws Exception {
        if (response != null) {
            StringBuilder publicRequestResponseBuilder = new StringBuilder();
            publicRequestResponseBuilder.append("RESPONSE WAS SUCCESSFUL! ");
            throw null;
        }
    }

    /**
     * Click target for the classic featured slots; the URL is passed on unchanged, even when null.
     */
    private void openFeaturedLink(String str, View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", str);
        startActivity(intent);
    }

    /**
     * Returns "" when the URL is null or empty or the map is null. Keys are appended as given and
     * values URL-encoded, in the map's iteration order, which for a HashMap is not fixed.
     */
    private String appendQueryParameters(String str, Map<String, String> map) {
        if (str == null || str.isEmpty() || map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str);
        for (String key : map.keySet()) {
            // Uses '?' only while the builder has none yet, so the first pair starts the query and
            // later pairs join with '&'. Example: "page" with {a=1, p=7} gives "page?a=1&p=7" or
            // "page?p=7&a=1", depending on map order.
            sb.append((sb.indexOf("?") >= 0 ? '&' : '?'));
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(map.get(key)));
        }
        return sb.toString();
    }

    /**
     * Fills classic featured slot i (0, 1 or 2) inside the given row. It returns false before
     * touching any view when the display size is null or empty or i is out of range, and the
     * caller advances its slot index only on true. So skipped features leave no gaps: for [size
     * missing, size "x:150"] the second feature lands in slot 0.
     */
    private boolean bindFeaturedItem(int i, LinearLayout linearLayout, Features features) {
        ImageView imageView;
        int textId;
        String imageUrl = features.getImageUrl();
        String linkUrl = features.getUrl();
        String title = features.getTitle();
        String displaySize = features.getDisplaySize();
        // Only the presence of a display size matters here; its value is not read further in this
        // method.
        if (displaySize == null || displaySize.isEmpty()) {
            return false;
        }
        // Each branch picks the container, image and text id of one slot; every branch sets
        // linearLayout2, so the lookups after the branches are always on a found slot.
        LinearLayout linearLayout2 = null;
        if (i == 0) {
            linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.featured_content_layout_one);
            imageView = (ImageView) linearLayout2.findViewById(R.id.featured_content_layout_one_img);
            textId = R.id.featured_content_layout_one_text;
        } else if (i == 1) {
            linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.featured_content_layout_two);
            imageView = (ImageView) linearLayout2.findViewById(R.id.featured_content_layout_two_img);
            textId = R.id.featured_content_layout_two_text;
        } else if (i != 2) {
            return false;
        } else {
            linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.featured_content_layout_three);
            imageView = (ImageView) linearLayout2.findViewById(R.id.featured_content_layout_three_img);
            textId = R.id.featured_content_layout_three_text;
        }
        TextView textView = (TextView) linearLayout2.findViewById(textId);
        linearLayout2.setVisibility(View.VISIBLE);
        c.t.a.a progressDrawable = new c.t.a.a(getBaseContext());
        progressDrawable.f(25.0f);
        progressDrawable.d(150.0f);
        progressDrawable.setVisible(true, true);
        progressDrawable.start();
        // Final copies so that the click lambda and the anonymous Glide listener can capture them.
        final String str = linkUrl;
        final ImageView imageView2 = imageView;
        linearLayout2.setOnClickListener(v -> openFeaturedLink(str, v));
        // The content description is set to the image URL itself.
        imageView.setContentDescription(imageUrl);
        ImageLoader.with(this).I(imageUrl).g1().p1(150).k(DiskCacheStrategy.e).h1(new RequestListener<Drawable>() {
            // Returning false lets Glide carry on with its own failure handling for the target.
            @Override
            public boolean onLoadFailed(GlideException exception, Object o, Target<Drawable> target, boolean z) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean z) {
                // Bitmap drawables are themed directly from their bitmap.
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    imageView2.setImageBitmap(ImageUtils.themeBitmap(bitmap));
                    return true;
                } else if (!(drawable instanceof c.w.a.a.i_2)) {
                    return false;
                } else {
                    c.w.a.a.i_2 vectorDrawable = (c.w.a.a.i_2) drawable;
                    Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawable.draw(canvas);
                    imageView2.setImageBitmap(ImageUtils.themeBitmap(bitmap));
                    return true;
                }
            }
        }).j0(progressDrawable).P0(imageView);
        // The title is set even when null; the image loads asynchronously, so the text usually
        // appears before the image.
        textView.setText(title);
        return true;
    }

    /**
     * Applies settings to the support action bar only when one exists. The back_arrow resource
     * must be a BitmapDrawable, or the cast throws ClassCastException. It is scaled to 115x115
     * pixels with filtering, and one scaled drawable is passed to both B and D.
     */
    private void configureActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.A(true);
            supportActionBar.x(true);
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.back_arrow)).getBitmap();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 115, 115, true));
            supportActionBar.B(bitmapDrawable);
            supportActionBar.D(bitmapDrawable);
            supportActionBar.z(true);
            supportActionBar.y(false);
            supportActionBar.v(false);
        }
    }

    private void refreshUserProfile() {
        UserProfile userProfile = this.userProfile;
    }

    private void clearPendingState() {
    }

    /**
     * If the application is an AppStatusApplication whose launch-orders flag is unset, it prepares
     * the manager, subscribes to getLaunchOrders(1, current user id, 0) and sets the flag. In
     * every other case it calls show for the HOME screen. The request path needs currentUser to be
     * non-null.
     */
    private void loadLaunchOrders() {
        if (getApplication() instanceof AppStatusApplication) {
            AppStatusApplication appStatusApplication = (AppStatusApplication) getApplication();
            if (!appStatusApplication.isLaunchOrdersLoaded()) {
                LaunchOrderManager.Companion.prepare(this);
                LaunchOrdersService launchOrdersService = LaunchOrdersService.Companion.getInstance();
                disposables.c(launchOrdersService.getLaunchOrders(1, currentUser.getId(), 0)
                        .g(f.b.r.a.a())
                        .b(f.b.l.b.a.a())
                        .e(response -> onLaunchOrdersLoaded(response), error -> {
                            // Errors from the request go to k.a.a.c with a message and do not
                            // reach onLaunchOrdersLoaded.
                            k.a.a.c(error, "Failed to get launch order");
                        })
                );
                // The flag is set right after subscribing, not when the result arrives. A later
                // HomeActivity in the same process therefore takes the show branch even if this
                // request failed.
                appStatusApplication.setLaunchOrdersLoaded(true);
            } else {
                LaunchOrderManager.Companion.show(this, 1, LaunchScreen.HOME, DeviceInfoUtils.getAppId(this), SyncManager.getInstance());
            }
        } else {
            LaunchOrderManager.Companion.show(this, 1, LaunchScreen.HOME, DeviceInfoUtils.getAppId(this), SyncManager.getInstance());
        }
    }

    private void initOptionalViews() {
    }

    /**
     * Builds the rows of the list layout. When features exist, a featured header comes first,
     * followed by one ITEM for each type-0 or type-1000 feature that has a display size. The three
     * fixed sections are always appended. With null or empty content the result is exactly those
     * eleven fixed rows.
     */
    private ArrayList<HomeMenuItem> buildFeatureItems(FeaturedContent featuredContent) {
        ArrayList<HomeMenuItem> items = new ArrayList<>();
        if (!(featuredContent == null || featuredContent.getFeatures() == null || featuredContent.getFeatures().isEmpty())) {
            // The header is always at index 0 here, which is what the type-1000 branch relies on
            // when it removes index 0.
            items.add(new HomeMenuItem(HomeMenuItemType.HEADER, "My " + getString(R.string.home_featured_activities), R.color.white, R.drawable.blue_bkg_white, -1));
            for (Features features : featuredContent.getFeatures()) {
                // Types other than 0 and 1000 are skipped, so type-100 web features never appear
                // in this list.
                int viewType = features.getType();
                if (viewType != 0) {
                    if (viewType != 1000) {
                        continue;
                    } else {
                        // Type 1000 replaces the featured section header
                        items.remove(0);
                        // Replaces the header at index 0, so with several type-1000 features the
                        // last one's title wins. Example: "%@ Resources" becomes "Patient
                        // Resources" for role "Caregiver" (case-insensitive) and "My Resources"
                        // otherwise. The title must be non-null, since replace is called on it.
                        String header = features.getTitle();
                        String title = "My";
                        User user = currentUser;
                        if (!(user == null || user.getRole() == null || !currentUser.getRole().equalsIgnoreCase("caregiver"))) {
                            title = "Patient";
                        }
                        header = header.replace("%@", title);
                        items.add(0, new HomeMenuItem(HomeMenuItemType.HEADER, header, R.color.white, R.drawable.blue_bkg_white, -1));
                    }
                }
                // After the header handling, a type-1000 feature also continues here and becomes
                // an item when its display size is set.
                final String str1 = features.getImageUrl();
                final String str = features.getUrl();
                String str2 = features.getTitle();
                String str3 = features.getDisplaySize();
                k.a.a.a("feature: " + features);
                // Features without a display size get no row, but the featured header added above
                // stays, even if no item follows it.
                if (!(str3 == null || str3.isEmpty())) {
                    String title = "My";
                    User user = currentUser;
                    if (!(user == null || user.getRole() == null)) {
                        if (currentUser.getRole().equalsIgnoreCase("caregiver"))
                            title = "Patient";
                    }
                    // Same "%@" substitution as for the header; the feature title must be non-null
                    // for any feature that reaches this line.
                    str2 = str2.replace("%@", title);
                    // Each featured row opens WebViewActivity with the feature's own URL, captured
                    // per iteration.
                    items.add(new HomeMenuItem(HomeMenuItemType.ITEM, str2, str1, -1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                            intent.putExtra("URL", str);
                            startActivity(intent);
                        }
                    }, false));
                }
            }
        }
        // Only this header gets a click handler; it opens the care team and shows instructions on
        // the first click only.
        items.add(new HomeMenuItem(HomeMenuItemType.HEADER, getString(R.string.home_current_activities), R.color.black, R.drawable.tan_bkg_green, R.color.green, new InstructionsCareTeamClickListener()));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.home_journal), R.drawable.ic_home_journal, -1, new JournalClickListener(), false));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.fatigue), R.drawable.ic_home_fatigue, -1, new FatigueClickListener(), false));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.home_measures), R.drawable.ic_home_meter, -1, new MeasuresClickListener(), false));
        items.add(new HomeMenuItem(HomeMenuItemType.HEADER, getString(R.string.home_resources_and_prog), R.color.black, R.drawable.tan_bkg_yellow, R.color.yellow));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.home_patient_education), R.drawable.ic_home_learn, -1, new PatientEducationClickListener(), false));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.my_charts), R.drawable.ic_home_charts, -1, new ChartsClickListener(), false));
        items.add(new HomeMenuItem(HomeMenuItemType.HEADER, getString(R.string.home_medical_information), R.color.black, R.drawable.tan_bkg_red, R.color.red));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.home_medications_and_treatments), R.drawable.ic_home_conditions, -1, new TreatmentClickListener(), false));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.home_care_team), R.drawable.ic_home_care, -1, new CareTeamClickListener(), false));
        items.add(new HomeMenuItem(HomeMenuItemType.ITEM, getString(R.string.home_conditions), R.drawable.ic_home_conditions, -1, new MedicalHistoryClickListener(), false));
        return items;
    }

    /**
     * Runs on every resume. If a user exists and "login_from_setup" is true, it opens
     * InfoActivity, and that check comes before the first-login dialog.
     */
    private void showFirstTimeDialogs() {
        boolean isFirstTimeLoggedIn = false;
        SharedPreferences sharedPreferences = getSharedPreferences("app_preference", 0);
        boolean loginFromSetup = sharedPreferences.getBoolean("login_from_setup", false);
        if (sharedPreferences.getBoolean("first_time_logged_in", true)) {
            isFirstTimeLoggedIn = true;
        }
        User user = currentUser;
        // "login_from_setup" is not cleared here, so InfoActivity opens again on each resume while
        // it stays true.
        if (user != null && loginFromSetup) {
            Intent intent = new Intent(getBaseContext(), InfoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_from_bottom, 0);
        } else if (user != null && isFirstTimeLoggedIn) {
            // Built only while "first_time_logged_in" is still at its default of true. The flag is
            // written false right after, so the dialog appears once per preference store.
            new AlertDialog.Builder(this, R.style.AlertDialogTheme).o(R.string.warning_title).g(R.string.warning_first_install).l(R.string.option_ok, null).r();
            sharedPreferences.edit().putBoolean("first_time_logged_in", false).apply();
        }
    }

    /**
     * Fills the classic featured row. It runs no matter which style is stored, because
     * applyHomeLayout at the end picks the visible layout, and under the list style the classic
     * root stays hidden. Null content or an empty feature list hides the row and falls back to
     * applyHomeLayout(null).
     */
    private void populateFeaturedContent(FeaturedContent featuredContent) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.main_classic_root_layout);
        if (featuredContent == null) {
            ((LinearLayout) findViewById(R.id.featured_content_layout_row)).setVisibility(View.GONE);
            showFallbackLayout();
            return;
        }
        // Container of the three fixed slots; bindFeaturedItem looks up slot views inside it.
        LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.featured_content_table_row);
        if (featuredContent.getFeatures() == null || featuredContent.getFeatures().isEmpty()) {
            ((LinearLayout) findViewById(R.id.featured_content_layout_row)).setVisibility(View.GONE);
            showFallbackLayout();
            return;
        }
        ((TextView) findViewById(R.id.featured_content_title_name)).setText("My Featured Resources");
        // Next free slot index; it advances only when bindFeaturedItem reports a bound slot, so at
        // most slots 0 to 2 are filled.
        int i = 0;
        for (Features features : featuredContent.getFeatures()) {
            // A null display size skips this log; bindFeaturedItem tolerates null as well.
            // The part after the first ':' must parse as a float or parseFloat
            // throws. The value is only logged, so "x:150" logs 1.5.
            if (features.getDisplaySize() != null && features.getDisplaySize().contains(":")) {
                String[] split = features.getDisplaySize().split(":");
                if (split.length >= 2) {
                    Log.d("HomeActivity", "featured height set to " + (Float.parseFloat(split[1]) / 100.0f));
                }
            }
            // Type 100 shows web content, type 1000 renames the section title
            int type = features.getType();
            // Type 0 binds a slot, type 1000 sets the section title and also binds a slot, type
            // 100 loads web content, and any other type is ignored.
            if (type != 0) {
                if (type != 100) {
                    if (type != 1000) {
                        continue;
                    } else {
                        String temp_featured_name = features.getTitle();
                        String featureHeader = "My";
                        if (this.currentUser != null) {
                            if (this.currentUser.getRole() != null && this.currentUser.getRole().equalsIgnoreCase("caregiver")) {
                                featureHeader = "Patient";
                            }
                        }
                        TextView textView = (TextView) findViewById(R.id.featured_content_title_name);
                        // The title must be non-null. "%@" becomes "Patient" for a caregiver role
                        // and "My" otherwise, the same rule as the list header.
                        textView.setText(temp_featured_name.replace("%@", featureHeader));
                        float scale = getResources().getDisplayMetrics().density;
                        // Converts 10dp to pixels and rounds by adding 0.5 before truncating:
                        // density 2.0 gives 20.5, so 20 px, and density 2.625 gives 26.75, so 26
                        // px.
                        textView.setPadding((int) ((10.0f * scale) + 0.5f), 0, (int) ((10.0f * scale) + 0.5f), 0);
                        if (bindFeaturedItem(i, linearLayout2, features)) {
                            i++;
                        }
                    }
                } else {
                    String title = features.getTitle();
                    if (title != null) {
                        title.isEmpty();
                    }
                    // These values feed the query string and are also passed to loadUrl as extra
                    // HTTP request headers, so the server receives them both ways.
                    HashMap<String, String> params = new HashMap<>(4);
                    params.put("a", String.valueOf(1));
                    params.put("p", String.valueOf(DeviceInfoUtils.getAppId(this)));
                    // fn and ln are sent only when userProfile is set. It is only set when the
                    // profile response held at least one entry.
                    if (this.userProfile != null) {
                        params.put("fn", this.userProfile.getFirstName());
                        params.put("ln", this.userProfile.getLastName());
                    }
                    // With a null or empty feature URL, appendQueryParameters returns "" and that
                    // empty string is loaded.
                    String url = appendQueryParameters(features.getUrl(), params);
                    k.a.a.a("Loading featured content: " + url);
                    WebView webView = (WebView) findViewById(R.id.featured_content_webview);
                    webView.setVisibility(View.VISIBLE);
                    ((LinearLayout) findViewById(R.id.featured_content_layout_row)).setVisibility(View.GONE);
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl(url, params);
                }
            } else if (bindFeaturedItem(i, linearLayout2, features)) {
                i++;
            }
        }
        linearLayout2.refreshDrawableState();
        // Runs after all features are processed, so the slot and title changes above are in place
        // before the layout is shown.
        applyHomeLayout(featuredContent);
    }

    private void showFallbackLayout() {
        applyHomeLayout(null);
    }

    /**
     * Hides both layouts, then reveals the one for the stored style and records it in
     * homeScreenStyle. Value 1 selects the classic layout; any other value, including the default
     * 0, selects the list. It always ends by hiding the progress loader.
     */
    private void applyHomeLayout(FeaturedContent featuredContent) {
        k.a.a.a("displaying login UI preference");
        SharedPreferences sharedPreferences = getSharedPreferences("UserPreferencesSettings", 0);

        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.main_modern_root_layout);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.main_classic_root_layout);

        constraintLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        ProgressBar progressBar = findViewById(R.id.progress_loader);

        if (sharedPreferences.getInt("home_screen_style", 0) != 1) {
            this.homeScreenStyle = 0;
            // The list is rebuilt with a new adapter on every call, so repeated fetches replace
            // rows rather than append to them.
            ArrayList<HomeMenuItem> items = buildFeatureItems(featuredContent);
            RecyclerView recyclerView = constraintLayout.findViewById(R.id.main_modern_recycler_view);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new HomeMenuAdapter(items));
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            this.homeScreenStyle = 1;
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = findViewById(R.id.featured_content_layout_row);
            // Under the classic style the featured row is shown whenever features exist,
            // regardless of the visibility set during populateFeaturedContent.
            if (featuredContent == null || featuredContent.getFeatures() == null || featuredContent.getFeatures().isEmpty()) {
                linearLayout2.setVisibility(View.GONE);
            } else {
                linearLayout2.setVisibility(View.VISIBLE);
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Two requests run in order. The profile is fetched first, and only on a 200 or 201 response
     * does the featured-content request start, so userProfile is set before
     * populateFeaturedContent reads it for type-100 URLs. Every failure path ends in
     * showFallbackLayout, directly or through populateFeaturedContent(null).
     */
    private void fetchProfileAndContent() {
        this.progressBar.setVisibility(View.VISIBLE);
        ApiClient.patientApi.getUserProfiles("my_profile", String.valueOf(DeviceInfoUtils.getAppId(this))).enqueue(new Callback<List<UserProfile>>() {

            // Error path of the featured-content chain: drawing with null content takes the
            // fallback branch.
            private FeaturedContent fallbackContent(Throwable th) throws Exception {
                populateFeaturedContent(null);
                return null;
            }

            private void showContent(FeaturedContent featuredContent) throws Exception {
                populateFeaturedContent(featuredContent);
            }

            @Override
            public void onFailure(Call<List<UserProfile>> call, Throwable th) {
                showFallbackLayout();
            }

            @Override
            public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                if (response.code() == 200 || response.code() == 201) {
                    List<UserProfile> body = response.body();
                    // An empty list leaves userProfile at any earlier value, which is null on a
                    // fresh activity.
                    if (body.size() >= 1) {
                        HomeActivity.this.userProfile = body.get(0);
                    }
                    refreshUserProfile();
                    // Requests featured content for app 1 and the current user id; currentUser
                    // must be non-null here.
                    HomeActivity.this.disposables.c(ApiPatientService.Companion.getInstance()
                            .getFeaturedContent(1, currentUser.getId())
                            .g(f.b.r.a.a()).b(f.b.l.b.a.a())
                            .c(th -> fallbackContent(th))
                            .d(featuredContent -> showContent(featuredContent)));
                    return;
                }
                (HomeActivity.this.findViewById(R.id.home_feature_content_layout)).setVisibility(View.GONE);
                showFallbackLayout();
            }
        });
    }

    /**
     * Replaces each of the eleven classic home icons with a themed copy of its current bitmap. An
     * icon whose bitmap comes back null keeps its image, and icons in the list layout are not
     * touched here.
     */
    private void loadHomeIcons() {
        ImageView imageView = findViewById(R.id.main_ic_myjournal);
        ImageView imageView2 = findViewById(R.id.main_ic_fatigue);
        ImageView imageView3 = findViewById(R.id.main_ic_mypatienteducation);
        ImageView imageView4 = findViewById(R.id.main_ic_graphs);
        ImageView imageView5 = findViewById(R.id.main_ic_mytreatment);
        ImageView imageView6 = findViewById(R.id.main_ic_conditions);
        ImageView imageView7 = findViewById(R.id.main_ic_mycareteam);
        ImageView imageView8 = findViewById(R.id.main_ic_food);
        ImageView imageView9 = findViewById(R.id.main_ics_idb_score);
        ImageView imageView10 = findViewById(R.id.main_ic_cognition);
        ImageView imageView11 = findViewById(R.id.main_ic_measures);
        Bitmap bitmap1 = ImageUtils.getBitmap(imageView);
        if (bitmap1 != null) {
            imageView.setImageBitmap(ImageUtils.themeBitmap(bitmap1));
        }
        Bitmap bitmap2 = ImageUtils.getBitmap(imageView2);
        if (bitmap2 != null) {
            imageView2.setImageBitmap(ImageUtils.themeBitmap(bitmap2));
        }
        Bitmap bitmap3 = ImageUtils.getBitmap(imageView3);
        if (bitmap3 != null) {
            imageView3.setImageBitmap(ImageUtils.themeBitmap(bitmap3));
        }
        Bitmap bitmap4 = ImageUtils.getBitmap(imageView4);
        if (bitmap4 != null) {
            imageView4.setImageBitmap(ImageUtils.themeBitmap(bitmap4));
        }
        Bitmap bitmap5 = ImageUtils.getBitmap(imageView5);
        if (bitmap5 != null) {
            imageView5.setImageBitmap(ImageUtils.themeBitmap(bitmap5));
        }
        Bitmap bitmap6 = ImageUtils.getBitmap(imageView6);
        if (bitmap6 != null) {
            imageView6.setImageBitmap(ImageUtils.themeBitmap(bitmap6));
        }
        Bitmap bitmap7 = ImageUtils.getBitmap(imageView7);
        if (bitmap7 != null) {
            imageView7.setImageBitmap(ImageUtils.themeBitmap(bitmap7));
        }
        Bitmap bitmap8 = ImageUtils.getBitmap(imageView8);
        if (bitmap8 != null) {
            imageView8.setImageBitmap(ImageUtils.themeBitmap(bitmap8));
        }
        Bitmap bitmap9 = ImageUtils.getBitmap(imageView9);
        if (bitmap9 != null) {
            imageView9.setImageBitmap(ImageUtils.themeBitmap(bitmap9));
        }
        Bitmap bitmap10 = ImageUtils.getBitmap(imageView10);
        if (bitmap10 != null) {
            imageView10.setImageBitmap(ImageUtils.themeBitmap(bitmap10));
        }
        Bitmap bitmap11 = ImageUtils.getBitmap(imageView11);
        if (bitmap11 != null) {
            imageView11.setImageBitmap(ImageUtils.themeBitmap(bitmap11));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_main);
        LinearLayout linearLayout = findViewById(R.id.main_classic_root_layout);
        linearLayout.setVisibility(View.GONE);
        this.progressBar = findViewById(R.id.progress_loader);
        this.progressBar.setVisibility(View.VISIBLE);

        fetchProfileAndContent();
        setScreenName("Home");
        // Still -1 on a fresh create, so the preference is copied in. Because the values then
        // match, the first onResume does not start a second fetch.
        if (this.homeScreenStyle == -1) {
            this.homeScreenStyle = getSharedPreferences("UserPreferencesSettings", 0).getInt("home_screen_style", 0);
        }
        Intent intent = getIntent();
        // Login events and the sync start happen only on a fresh start with extras. "logged_in"
        // takes precedence over "registered", and the sync is dispatched whenever extras exist,
        // even without either key.
        if (bundle == null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("logged_in")) {
                logLoginEvent(LoginEvent.LOGGED_IN);
            } else if (intent.getExtras().containsKey("registered")) {
                logLoginEvent(LoginEvent.REGISTERED);
            }
            SyncManager.getInstance().dispatch(SyncAction.INITIALIZE, syncSession, DeviceInfoUtils.getAppId(this));
        }
        this.profileImage = (ImageView) findViewById(R.id.imageProfile);
        this.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this.getBaseContext(), InfoActivity.class);
                HomeActivity.this.startActivity(intent);
                HomeActivity.this.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
            }
        });
        this.gameCenterImage = (ImageView) findViewById(R.id.imageGameCenter);

        ((LinearLayout) findViewById(R.id.home_idb_score_layout)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.home_food_layout)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.home_fatigue_layout)).setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.home_cognition_layout)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.home_measures_layout)).setVisibility(View.VISIBLE);

        configureActionBar();
        c.j.c.a.f(new c.j.b.a(this));
        initOptionalViews();
        loadHomeIcons();
        loadLaunchOrders();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy so the collected subscriptions are handed to g() while the
        // activity is still alive.
        this.disposables.g();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem findItem = menu.findItem(R.id.settings);
        if (findItem != null) {
            // The settings entry is forced visible on every menu preparation when the inflated
            // menu contains it.
            findItem.setVisible(true);
        }
        return true;
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Runs after onCreate on recreation, so the saved style overrides the preference copied
        // there. A missing key yields 0.
        this.homeScreenStyle = bundle.getInt("home_screen_style");
    }

    @Override
    public void onResume() {
        super.onResume();
        clearPendingState();
        showFirstTimeDialogs();
        // Re-fetches and redraws only when the stored style differs from the one last drawn, for
        // example after switching to the classic style elsewhere (preference 1, homeScreenStyle
        // 0).
        if (getSharedPreferences("UserPreferencesSettings", 0).getInt("home_screen_style", 0) != this.homeScreenStyle) {
            fetchProfileAndContent();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("home_screen_style", this.homeScreenStyle);
    }


    public void openAlerts(View view) {
        startActivity(new Intent(this, AlertsActivity.class));
    }


    public void openCareTeam(View view) {
        // Passes false, so care team instructions are not shown from this entry point, unlike the
        // list header's listener.
        startActivity(CareTeamActivity.Companion.newIntent(this, false));
    }


    public void openCharts(View view) {
        startActivity(new Intent(this, ChartsActivity.class));
    }


    public void openCognition(View view) {
        Intent intent = new Intent(this, VMListActivity.class);
        // currentUser must be non-null; its id is sent as "pid" together with the "PROMIS-COG"
        // code.
        intent.putExtra("pid", currentUser.getId());
        intent.putExtra("code", "PROMIS-COG");
        startActivity(intent);
    }


    public void openExacerbations(View view) {
        startActivity(new Intent(this, ExacerbationsActivity.class));
    }


    public void openFatigue(View view) {
        startActivity(new Intent(this, FatigueResultSelectionActivity.class));
    }


    public void openFood(View view) {
        startActivity(new Intent(this, FatigueResultSelectionActivity.class));
    }


    public void openIDBScore(View view) {
        startActivity(new Intent(this, FatigueResultSelectionActivity.class));
    }


    public void openJournal(View view) {
        startActivity(new Intent(this, JournalsActivity.class));
    }


    public void openLabResults(View view) {
        startActivity(new Intent(this, LabResultsActivity.class));
    }


    public void openMeasures(View view) {
        startActivity(new Intent(this, MeasurementsActivity.class));
    }


    public void openMedicalHistory(View view) {
        startActivity(new Intent(this, MedicalHistoryActivity.class));
    }


    public void openMyQrCode(View view) {
        startActivity(new Intent(this, MyQrCodeActivity.class));
    }


    public void openPatientEducation(View view) {
        startActivity(new Intent(this, PatientEducationActivity.class));
    }


    public void openSideEffects(View view) {
        startActivity(new Intent(this, SideEffectsActivity.class));
    }


    public void openTreatment(View view) {
        startActivity(new Intent(this, TreatmentsActivity.class));
    }

    /**
     * Used only as the click handler of the care team row in the list layout; it forwards to
     * openCareTeam.
     */
    private class CareTeamClickListener implements View.OnClickListener {
        private CareTeamClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openCareTeam(view);
        }
    }

    private class TreatmentClickListener implements View.OnClickListener {
        private TreatmentClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openTreatment(view);
        }
    }

    private class JournalClickListener implements View.OnClickListener {
        private JournalClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openJournal(view);
        }
    }

    private class InstructionsCareTeamClickListener implements View.OnClickListener {
        private InstructionsCareTeamClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Instructions are shown only the first time the care team is opened from here
            boolean showInstructions = false;
            SharedPreferences sharedPreferences = HomeActivity.this.getSharedPreferences("instructions_preferences", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The key defaults to true, so the first click shows instructions. The flag is written
            // false before the activity starts, so every later click passes false.
            if (sharedPreferences.getBoolean("DISPLAY_INSTRUCTIONS", true)) {
                editor.putBoolean("DISPLAY_INSTRUCTIONS", false);
                editor.apply();
                showInstructions = true;
            }
            HomeActivity.this.startActivity(CareTeamActivity.Companion.newIntent(HomeActivity.this, showInstructions));
        }
    }

    private class MedicalHistoryClickListener implements View.OnClickListener {
        private MedicalHistoryClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openMedicalHistory(view);
        }
    }

    private class PatientEducationClickListener implements View.OnClickListener {
        private PatientEducationClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openPatientEducation(view);
        }
    }

    private class ChartsClickListener implements View.OnClickListener {
        private ChartsClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openCharts(view);
        }
    }

    private class FatigueClickListener implements View.OnClickListener {
        private FatigueClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openFatigue(view);
        }
    }

    /**
     * Like the other forwarding listeners, it lets a list row reach the same open method as the
     * classic layout's entry point.
     */
    private class MeasuresClickListener implements View.OnClickListener {
        private MeasuresClickListener() {
        }

        @Override
        public void onClick(View view) {
            HomeActivity.this.openMeasures(view);
        }
    }
}
