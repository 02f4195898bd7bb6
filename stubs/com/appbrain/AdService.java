// Substituto do servico de anuncios do AppBrain (stubs/, ver README): nunca ha anuncio para mostrar.
package com.appbrain;

import android.content.Context;

public class AdService {

	/** Sem anuncio: responde false, como o SDK quando nao mostra nada. */
	public boolean showInterstitial(Context context) {
		return false;
	}
}
