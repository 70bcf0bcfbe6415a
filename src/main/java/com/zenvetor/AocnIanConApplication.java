/*
 * Sets up process-wide state when the app starts: onCreate builds a Setting, initializes
 * SharedPreference, clears the stored member_id when no reg_no is saved, and configures the shared
 * ImageLoader. The user ID, registration number and initSciProg flag are plain in-memory fields,
 * so they start null or false on every process start until a caller sets them.
 */
package com.zenvetor;

import android.app.Application;

import com.zenvetor.utils.Setting;
import com.zenvetor.utils.SharedPreference;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AocnIanConApplication extends Application {

    private Long userId;
    private ImageLoader imageLoader;
    private Setting settings;
    private String regNo;
    private boolean initSciProg;

    @Override
    public void onCreate() {
        super.onCreate();

        settings = new Setting(this);

        // A login without keep-me-logged-in (no saved reg_no) lasts until the app restarts.
        SharedPreference.initialize(this);
        if (SharedPreference.get("reg_no").isEmpty()) {
            SharedPreference.save("member_id", "");
        }


        // Caps decoded bitmaps kept in the memory cache at 320 pixels wide by 480 high.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(320, 480)
                .build();
        // Configures the singleton; the getInstance call below returns that same configured
        // instance for the getter.
        ImageLoader.getInstance().init(config);
        imageLoader = ImageLoader.getInstance();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }


    public Long getUserId_2() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Setting getSettings() {
        return settings;
    }


    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public boolean isInitSciProg() {
        return initSciProg;
    }

    public void setInitSciProg(boolean initSciProg) {
        this.initSciProg = initSciProg;
    }
}
