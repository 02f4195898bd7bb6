// Substituto do pedido de anuncio do Google Mobile Ads (stubs/, ver README).
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
