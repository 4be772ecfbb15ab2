package app.ads;

import com.w.k.o.OpenManager;

import java.util.Date;

/**
 * Reacts to the full-screen ad's lifecycle callbacks and updates the static showing flag in
 * OpenManager.
 */
public class AdShowCallback extends b.f.b.b.a.i_2 {
    public final OpenManager.LoadCallback owner;

    public AdShowCallback(OpenManager.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Drops the shown ad before fetching, since an app-open ad is shown once and a new one
        // must be loaded.
        this.owner.outer.appOpenAd = null;
        OpenManager.isShowingAd=false;
        this.owner.outer.fetchAd();
        // Touches the AdManager singleton before recording the time in seconds.
        AdManager instance = AdManager.INSTANCE;
        // Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
        instance.setLastShownSeconds(System.currentTimeMillis() / 1000L);
    }

    @Override
    public void b(b.f.b.b.a.a loadAdError) {
    }

    @Override
    public void c() {
        OpenManager.isShowingAd=true;
        // Milliseconds since the epoch, unlike the seconds value stored in AdManager.
        this.owner.outer.lastShowTime = new Date().getTime();
    }
}
