// Substituto do ouvinte de anuncios do Google Mobile Ads (stubs/, ver README): como nenhum anuncio e
// mostrado, nada o chama.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
