/*
 * Reacts to full-screen ad events for the OpenManager.LoadCallback it is given. On dismissal it
 * clears the manager's stored ad, resets the static showing flag, calls fetchAd and records the
 * time; on show it sets the flag and stores a start time.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.w.k.o.OpenManager;

import java.util.Date;

public class AdShowCallback extends FullScreenContentCallback {
    public final OpenManager.LoadCallback owner;

    public AdShowCallback(OpenManager.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.manager.appOpenAd = null;
        OpenManager.isShowingAd=false;
        this.owner.manager.fetchAd();
        // Recorded in whole epoch seconds, while lastShowTime below is in milliseconds, e.g.
        // 1700000000123 ms becomes 1700000000 s.
        AdManager.INSTANCE.setLastShownSeconds(System.currentTimeMillis() / 1000L);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        OpenManager.isShowingAd=true;
        // Milliseconds since the epoch, from Date.getTime().
        this.owner.manager.lastShowTime = new Date().getTime();
    }
}
