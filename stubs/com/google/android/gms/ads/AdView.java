// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdView (its loadAd is obfuscated as a).
// No ad server: it draws nothing, and a load reports loaded to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.f.b.b.a.b_2;
import b.f.b.b.a.e_2;

public class AdView extends View {
    private b_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    public void a(e_2 request) {
        post(() -> {
            if (adListener != null) {
                adListener.f();
                adListener.h();
            }
        });
    }
}
