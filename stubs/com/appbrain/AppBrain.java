// Substituto do SDK AppBrain (stubs/, ver README): nenhum anuncio e buscado nem mostrado.
package com.appbrain;

import android.content.Context;

public class AppBrain {

	private static final AdService ads = new AdService();

	public static void initApp(Context context) {
	}

	public static void getSettings() {
	}

	public static AdService getAds() {
		return ads;
	}
}
