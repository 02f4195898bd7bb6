// Substituto da foto de perfil do Facebook SDK 3 (stubs/, ver README): mostra um quadrado vazio e
// guarda o id do perfil; nenhuma foto e buscada.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {

	private String profileId;

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getProfileId() {
		return profileId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
}
